// Stand-in for the analytics SDK's token refresh result, a type RequestContext holds.
package analytics;

public final class RequestConfig {
}
