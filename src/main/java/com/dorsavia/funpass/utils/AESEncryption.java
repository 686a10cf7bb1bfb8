/*
 * Encrypts and decrypts strings with AES in CBC mode under a key derived by PBKDF2 from a fixed
 * passphrase. encrypt draws a fresh salt and IV on each call, derives the key and returns the IV,
 * salt and ciphertext in Base64, joined by colons. decrypt splits that form, derives the same key
 * again from the stored salt and reverses the steps. Both return null instead of throwing on any
 * failure, including a null input.
 */
package com.dorsavia.funpass.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {
    private final static String encryptionKey = "ENCRYPTION_PASSPHRASE";
    private static final String AES_MODE = "AES/CBC/PKCS5Padding";
    private static final int SALT_LENGTH_BYTES = 8;

    private static final int IV_LENGTH_BYTES = 16;

    private static SecretKeySpec getSecretKey(byte[] finalKey) throws Exception {
        return new SecretKeySpec(finalKey, "AES");
    }

    public static String encrypt(String pass) {
        String encryptString = null;
        try {
            // getBytes here and new String in decrypt both use the platform default charset, so
            // non-ASCII text round-trips only when both sides share it.
            byte[] prePassByteArray = pass.getBytes();
            byte[] salt = randomBytes(SALT_LENGTH_BYTES);
            byte[] iv = randomBytes(IV_LENGTH_BYTES);
            // The iteration count must match decrypt, which also passes 2000; a new random salt
            // per call gives a different key each time.
            byte[] finalKey = deriveKeyFromPassphrase(encryptionKey, salt, 2000);
            SecretKeySpec secretKey = getSecretKey(finalKey);
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            iv = cipher.getIV();
            Log.e("base 64 encoded iv",Base64.encodeToString(iv,Base64.DEFAULT));
            byte[] encryptedByteArray = cipher.doFinal(prePassByteArray);
            String encryptedString = Base64.encodeToString(encryptedByteArray, Base64.DEFAULT);
            String ivString = Base64.encodeToString(iv, Base64.DEFAULT);
            String saltString = Base64.encodeToString(salt, Base64.DEFAULT);
            // Base64 never emits a colon, so the separator is unambiguous. DEFAULT mode adds line
            // breaks, which decode skips. An 8-byte salt encodes to 12 characters and a 16-byte IV
            // to 24.
            encryptString = ivString + ":" + saltString + ":" + encryptedString;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptString;
    }

    private static byte[] deriveKeyFromPassphrase(String passphrase, byte[] salt, int iterationCount) throws NoSuchAlgorithmException, InvalidKeySpecException {
        final int keyLength = 256;
        // 256 bits gives 32 key bytes, for AES-256.
        int keyLengthBytes = keyLength / Byte.SIZE;
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // Asks for 384 bits (48 bytes); only the first 32 are copied out as the key and the rest
        // are dropped.
        PBEKeySpec pbeKeySpec = new PBEKeySpec(passphrase.toCharArray(), salt, iterationCount, 384);

        Key secretKey = factory.generateSecret(pbeKeySpec);
        byte[] key = new byte[keyLengthBytes];
        System.arraycopy(secretKey.getEncoded(), 0, key, 0, keyLengthBytes);
        return key;
    }


    public static String decrypt(String pass) {
        String decryptPass = null;
        try {
            String[] splitOfEncrypted = pass.split(":");
            // Anything that does not split into exactly three parts returns null without
            // decrypting.
            if (splitOfEncrypted.length == 3) {
                byte[] iv = Base64.decode(splitOfEncrypted[0], Base64.DEFAULT);
                byte[] salt = Base64.decode(splitOfEncrypted[1], Base64.DEFAULT);
                byte[] encrypted = Base64.decode(splitOfEncrypted[2], Base64.DEFAULT);
                byte[] decrypted;
                byte[] finalKey = deriveKeyFromPassphrase(encryptionKey, salt, 2000);
                SecretKeySpec secretKey = getSecretKey(finalKey);
                Cipher cipher = Cipher.getInstance(AES_MODE);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                // A wrong key, a wrong IV or damaged data usually fails the padding check here;
                // the exception is caught, which gives null.
                decrypted = cipher.doFinal(encrypted);
                decryptPass = new String(decrypted);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptPass;
    }


    private static byte[] randomBytes(int length) throws GeneralSecurityException {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }
}
