/*
 * The constructor derives a 256-bit AES key from the password and salt with PBKDF2 over HMAC-SHA1
 * in 1024 rounds. It sets up one encrypting and one decrypting CBC cipher with a fixed IV.
 * Encoding puts a header before the text, encrypts it and returns unwrapped Base64; decoding
 * reverses these steps and checks the header. Both methods are synchronized because the two Cipher
 * objects are shared between calls.
 */
package tiny.lib.billing.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes stored strings with AES under a key made from a salt and a password. The same text
 * always gives the same code (the stored order id is a row's key); null stays null. A code made
 * under another key, or no code at all, raises ValidationException.
 */
public class AESObfuscator {

    /**
     * A wrong key usually fails on padding, and the header check catches the rest. Changing this
     * string makes every stored value fail to decode.
     */
    private static final String HEADER = "tiny.lib.billing.AESObfuscator-1|";
    private static final byte[] IV = {16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};

    private final Cipher encryptor;
    private final Cipher decryptor;

    public AESObfuscator(byte[] salt, String password) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1024, 256);
            SecretKey secret = new SecretKeySpec(factory.generateSecret(keySpec).getEncoded(), "AES");
            encryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Initialised once. doFinal returns each cipher to this state, so every call starts
            // from the same IV and equal inputs give equal outputs.
            encryptor.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(IV));
            decryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptor.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(IV));
        } catch (GeneralSecurityException e) {
            // An algorithm missing from the platform surfaces as an unchecked exception from the
            // constructor.
            throw new RuntimeException("Invalid environment", e);
        }
    }

    public synchronized String obfuscate(String original) {
        if (original == null) {
            return null;
        }
        try {
            // NO_WRAP keeps the result on one line; decoding uses DEFAULT, which also accepts it.
            return Base64.encodeToString(encryptor.doFinal((HEADER + original).getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    public synchronized String unobfuscate(String obfuscated) throws ValidationException {
        if (obfuscated == null) {
            return null;
        }
        try {
            // Invalid Base64 throws IllegalArgumentException, which the general catch below turns
            // into ValidationException.
            String result = new String(decryptor.doFinal(Base64.decode(obfuscated, Base64.DEFAULT)), "UTF-8");
            if (!result.startsWith(HEADER)) {
                throw new ValidationException("Header not found: " + obfuscated);
            }
            return result.substring(HEADER.length());
        } catch (ValidationException e) {
            // Rethrown unchanged so that the general catch does not wrap the header message a
            // second time.
            throw e;
        } catch (Exception e) {
            throw new ValidationException(e.getMessage() + ": " + obfuscated);
        }
    }

    public static class ValidationException extends Exception {
        public ValidationException(String message) {
            super(message);
        }
    }
}
