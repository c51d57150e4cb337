// Backend stand-in: the V5 protocol's AES encoding, server side: requests carry name=value pairs AES-encoded in the
// actionfun query value, answers go back AES-encoded. AES/CBC/PKCS5Padding over UTF-8, Base64; the key is the
// setting v5.aes.key (as the app's AesEncryptMethod reads it), its first 16 bytes the IV.
package stubserver.v5;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class V5Codec {
    static final String KEY_PROPERTY = "v5.aes.key";

    private V5Codec() {
    }

    static String encode(String plain) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Decodes one value; a '+' turned into a space on the way (an unencoded query) is put back. */
    static String decode(String encoded) throws GeneralSecurityException {
        byte[] in = Base64.getDecoder().decode(encoded.trim().replace(' ', '+'));
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        String key = System.getProperty(KEY_PROPERTY, System.getenv().getOrDefault("V5_AES_KEY", ""));
        if (key.isEmpty()) throw new GeneralSecurityException("no V5 key: set " + KEY_PROPERTY);
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[16];
        System.arraycopy(k, 0, iv, 0, Math.min(16, k.length));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return c;
    }
}
