// Stand-in for the analytics SDK's Graph request builder.
package helpers;

import analytics.Request;
import analytics.RequestCallback;

import core.Session;

public final class RequestFactory {
    /** A GET of graphPath; no caller passes a token or a callback. */
    public static Request newRequest(Session session, String graphPath, RequestCallback callback) {
        return new Request(graphPath);
    }
}
