// Stand-in for the analytics SDK's access token, a type RequestContext and RequestFactory take.
package core;

public final class Session {
}
