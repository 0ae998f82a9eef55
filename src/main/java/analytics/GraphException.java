/*
 * SdkException subtype with no extra state, built either empty or with a message.
 */
package analytics;

public final class GraphException extends SdkException {
    public GraphException() {
    }

    public GraphException(String message) {
        super(message);
    }
}
