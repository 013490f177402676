package app.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/** Gives a crypto engine (e.g. a Cipher) for a transformation, from the provider when one is given. */
public interface EngineSource {
    Object getCipher(String transform, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
