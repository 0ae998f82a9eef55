// Stand-in for Tink's EngineWrapper: gets an engine (such as a Cipher) for an algorithm from a provider, or the default one for null.
package engine;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
