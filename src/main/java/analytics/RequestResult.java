/*
 * Pairs a Request with an untyped result object.
 */
package analytics;

public final class RequestResult {
    public final Request request;
    public final Object result;

    public RequestResult(Request request, Object result) {
        this.request = request;
        this.result = result;
    }
}
