/*
 * Abstract factory; each subclass decides how createSession produces a session.
 */
package app.push.core;

import sessions.Session;

public abstract class SessionFactory {
    public abstract Session createSession();
}
