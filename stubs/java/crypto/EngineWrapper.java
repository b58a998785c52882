// Stand-in for the crypto engine-wrapper interface (not the real library): makes a key pair generator for an
// algorithm, from the given provider or the default lookup.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface EngineWrapper {
    Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
