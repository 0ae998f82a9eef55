// Stand-in for Tink's EngineWrapper: makes a JCE engine (Cipher, Mac, ...) of an algorithm from a provider.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.NoSuchPaddingException;

public interface ProviderEngine {
    /** A null provider means the default one. */
    Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
