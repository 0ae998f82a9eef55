/*
 * Base unchecked exception for the analytics package. Only the message-only constructor may queue
 * an error report, through FeatureChecker under the ErrorReport feature, and only for a non-null
 * message once Environment is initialized. toString returns the bare message, or an empty string
 * when there is none.
 */
package analytics;

import core.ReportRunnable;

import internal.Feature;
import internal.FeatureChecker;

import java.util.Random;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
        // nextInt(100) returns 0 to 99, and only 51 to 99 pass the test below: 49 chances in 100.
        Random random = new Random();
        // Roughly half of the messages are sent as error reports once initialized
        if (message != null && Environment.initialized.get() && random.nextInt(100) > 50) {
            FeatureChecker checker = FeatureChecker.INSTANCE;
            Feature feature = Feature.ErrorReport;
            FeatureChecker.check(new ReportRunnable(message, 2), feature);
        }
    }

    @Override
    public String toString() {
        String message = this.getMessage();
        if (message == null) {
            return "";
        }
        return message;
    }

    public SdkException() {
    }

    public SdkException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public SdkException(Throwable throwable) {
        super(throwable);
    }
}
