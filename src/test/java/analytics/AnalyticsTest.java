/*
 * Robolectric tests of the analytics settings fetch and of SDK error sampling. Before each test a
 * local HTTP server starts on a free port, records every request URI and answers /app with
 * auto_event_setup_enabled true, and any other path with codeless_events_enabled taken from the
 * codeless field. Environment is pointed at that server and initialized with an app id, and it is
 * marked uninitialized again after each test.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the server's handler thread reads it while the test thread changes it
     * between fetches.
     */
    private volatile boolean codeless;
    private HttpServer graph;

    @Before
    public void serveGraphApi() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build graphUrl.
        graph = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        graph.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            String body = exchange.getRequestURI().getPath().equals("/app")
                    ? "{\"auto_event_setup_enabled\":true}" : "{\"codeless_events_enabled\":" + codeless + "}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        graph.start();
        // Sends the SDK's graph requests to the local server's port.
        Environment.graphUrl = "http://127.0.0.1:" + graph.getAddress().getPort();
        Environment.sdkInitialize(context, "1234");
        // Clearing the cached flag makes each test start with no auto-event setting held in
        // memory.
        FeatureSettingsManager.autoEventSetupSetting.autoEventSetupEnabled = null;
    }

    @After
    public void stop() {
        graph.stop(0);
        // Resetting initialized keeps one test's SDK state from carrying into the next.
        Environment.initialized.set(false);
    }

    private void fetch() {
        // fetching is set first, and the task must clear it when it ends, whether or not it stored
        // a value.
        FeatureSettingsManager.fetching.set(true);
        // The 42 passed in becomes the stored fetchedAt, as the final assertions check.
        new AutoEventSetupTask(42L).run();
        assertFalse(FeatureSettingsManager.fetching.get());
    }

    @Test
    public void autoEventSetupFetchStoresTheFlagOnlyWhenEnabledWithAnAdvertiserId() {
        codeless = false;
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", "ad-1");
        fetch();
        // With codeless off, only the app-id request goes out, it asks only for
        // codeless_events_enabled, and nothing is stored.
        assertEquals(List.of("/1234?fields=codeless_events_enabled"), requests);
        assertNull(FeatureSettingsManager.autoEventSetupSetting.autoEventSetupEnabled);

        codeless = true;
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", null);
        requests.clear();
        fetch();
        // Codeless is on but there is no advertising id, so there is still only one request: the
        // /app query needs an id.
        assertEquals(1, requests.size());
        assertNull(FeatureSettingsManager.autoEventSetupSetting.autoEventSetupEnabled);

        Settings.Secure.putString(context.getContentResolver(), "advertising_id", "ad-1");
        requests.clear();
        fetch();
        // With both conditions met, the second request is the /app query carrying the advertiser
        // id, and the true answer is kept both in memory and in the analytics.settings preferences
        // with its fetch time.
        assertTrue(requests.get(1).startsWith("/app?"));
        assertTrue(requests.get(1).contains("advertiser_id=ad-1"));
        assertTrue(FeatureSettingsManager.autoEventSetupSetting.isEnabled());
        assertEquals(42L, context.getSharedPreferences("analytics.settings", 0).getLong("auto_event_setup_enabled.fetchedAt", 0));
        assertTrue(context.getSharedPreferences("analytics.settings", 0).getBoolean("auto_event_setup_enabled", false));
    }

    @Test
    public void sdkExceptionReportsAboutHalfOfItsMessagesOnceInitialised() {
        File reports = new File(context.getCacheDir(), "instrument");
        // While the SDK is uninitialized, creating an SdkException writes no report, so the
        // instrument directory is never created.
        Environment.initialized.set(false);
        for (int i = 0; i < 100; i++) {
            new SdkException("early");
        }
        assertFalse(reports.exists());

        Environment.initialized.set(true);
        // Once initialized, each message is saved only some of the time, and the wide 40 to 160
        // window allows for that randomness.
        for (int i = 0; i < 200; i++) {
            new GraphException("failed " + i);
        }
        // Each saved message is one file, so the file count equals the number sampled.
        int saved = reports.list().length;
        assertTrue(String.valueOf(saved), saved > 40 && saved < 160);
    }
}
