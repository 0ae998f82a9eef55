// Stand-in for Tink's EngineFactory policy: picks the security provider an engine comes from.
package crypto;

import java.security.GeneralSecurityException;

public interface CipherEngineSource {
    Object getCryptoProvider(String algorithm) throws GeneralSecurityException;
}
