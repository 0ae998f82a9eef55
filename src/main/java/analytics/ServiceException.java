/*
 * SdkException subtype built from a message, so it takes part in the sampled error reporting.
 */
package analytics;

public final class ServiceException extends SdkException {
    public ServiceException(String message) {
        super(message);
    }
}
