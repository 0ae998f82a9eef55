// Stand-in for the analytics SDK's token refresh callback, a type RequestContext holds.
package analytics;

public interface CompletionCallback {
}
