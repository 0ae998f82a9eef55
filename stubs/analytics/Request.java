// Stand-in for the analytics SDK's Graph API request: a GET of its path on Environment.graphUrl.
package analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class Request {
    public static final String TAG = "Request";
    public final String graphPath;
    public Bundle parameters = new Bundle();

    public Request(String graphPath) {
        this.graphPath = graphPath;
    }

    /** Sends the request and waits; a failed request or a body that is not a JSON object gives a null jsonObject. */
    public final Response execute() {
        StringBuilder url = new StringBuilder(Environment.graphUrl).append('/').append(graphPath);
        char separator = '?';
        for (String key : parameters.keySet()) {
            url.append(separator).append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(parameters.get(key)), StandardCharsets.UTF_8));
            separator = '&';
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new Response(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            return new Response(null);
        }
    }
}
