/*
 * Callback that receives the Response once a request completes.
 */
package analytics;

public interface RequestCallback {
    void onCompleted(Response response);
}
