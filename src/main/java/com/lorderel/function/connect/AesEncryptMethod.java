package com.lorderel.function.connect;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES encoding of the V5 protocol (mobileService2024.ashx): the request's joined name=value
 * text travels encoded in the actionfun query value, and the server's answer comes back encoded
 * the same way. AES/CBC/PKCS5Padding over UTF-8 text, Base64 (standard alphabet, padded, one line).
 * The key is no part of the code: it is the setting v5.aes.key (a system property, else the
 * environment variable V5_AES_KEY), 16, 24 or 32 characters; its first 16 bytes are the IV.
 */
public final class AesEncryptMethod {
    public static final String KEY_PROPERTY = "v5.aes.key";
    public static final String KEY_ENV = "V5_AES_KEY";

    private AesEncryptMethod() {
    }

    public static String AES_Encode(String plain) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encode failed", e);
        }
    }

    public static String AES_Decode(String encoded) {
        try {
            byte[] in = Base64.getDecoder().decode(encoded.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("AES decode failed", e);
        }
    }

    /** Lower-case hexadecimal digits of the bytes, two a byte. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        String key = System.getProperty(KEY_PROPERTY);
        if (key == null || key.isEmpty()) {
            key = System.getenv(KEY_ENV);
        }
        if (key == null || key.isEmpty()) {
            throw new IllegalStateException("No V5 key: set " + KEY_PROPERTY + " or " + KEY_ENV);
        }
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        System.arraycopy(keyBytes, 0, iv, 0, Math.min(16, keyBytes.length));
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
