// Stand-in for the analytics SDK's Graph API response: the JSON body.
package analytics;

import org.json.JSONObject;

public final class Response {
    public final JSONObject jsonObject;

    public Response(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
