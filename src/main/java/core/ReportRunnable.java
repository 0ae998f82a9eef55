/*
 * Saves a message as a small JSON error report in the app cache's instrument directory, but only
 * after a feature check answers enabled. The checker calls onCompleted with its answer, and each
 * enabled call writes a new file.
 */
package core;

import analytics.Environment;

import internal.FeatureChecker;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Kind 2: once the error report feature answers, saves the message as an error report in the
 * cache directory.
 */
public final class ReportRunnable implements FeatureChecker.Callback {
    public final String message;
    public final int kind;

    public ReportRunnable(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (!enabled) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            File dir = new File(Environment.getApplicationContext().getCacheDir(), "instrument");
            dir.mkdirs();
            // The timestamp is whole seconds by integer division, so a now of 12345 ms is stored
            // as 12.
            String report = new JSONObject().put("error_message", message).put("timestamp", now / 1000).toString();
            // The nanoTime suffix gives each report its own file name, so later reports are added
            // beside earlier ones rather than replacing them.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "error_log_" + System.nanoTime() + ".json"))) {
                out.write(report.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Any failure here, such as a missing context, an unwritable directory or a JSON
            // error, is only printed and the report is lost.
            e.printStackTrace();
        }
    }
}
