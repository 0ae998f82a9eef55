// Stand-in for Tink's EngineFactory policy: picks the security provider an engine instance comes from.
package engine;

import java.security.GeneralSecurityException;

public interface EnginePolicy<T> {
    T getInstance(String algorithm) throws GeneralSecurityException;
}
