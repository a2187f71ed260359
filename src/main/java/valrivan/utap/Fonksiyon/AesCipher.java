/*
 * Encrypts and decrypts strings with AES in CBC mode, using PKCS5 padding and a fresh random IV
 * for each encryption. Both static methods share the private cipher helper. Each packs its result,
 * or null on any exception, into an instance read back through toString().
 */
package valrivan.utap.Fonksiyon;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with the master key. Text format: Base64 of the 16-character hex IV followed by the ciphertext.
 * A call that cannot be carried out (no key yet, text not in that format) gives an AesCipher whose toString() is null.
 */
public class AesCipher {
    /**
     * AES needs a 16-byte IV. The IV is built as 16 ASCII hex characters, so it is both the byte
     * length of the IV and the number of leading bytes that decrypt splits off.
     */
    private static final int INIT_VECTOR_LENGTH = 16;
    private final String data;

    private AesCipher(String data) {
        this.data = data;
    }

    public static AesCipher encrypt(String secretKey, String plainText) {
        try {
            // Eight random bytes are each printed as two lowercase hex digits. For example, byte
            // 0x0a becomes "0a", giving 8 × 2 = 16 characters, which as UTF-8 are exactly 16
            // bytes.
            byte[] random = new byte[INIT_VECTOR_LENGTH / 2];
            new SecureRandom().nextBytes(random);
            StringBuilder initVector = new StringBuilder();
            for (byte b : random) {
                initVector.append(String.format("%02x", b));
            }
            byte[] iv = initVector.toString().getBytes("UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(iv);
            // The IV is written first and the ciphertext right after it, so decrypt can split them
            // by position alone.
            out.write(cipher(Cipher.ENCRYPT_MODE, secretKey, iv).doFinal(plainText.getBytes("UTF-8")));
            return new AesCipher(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            return new AesCipher(null);
        }
    }

    public static AesCipher decrypt(String secretKey, String cipherText) {
        try {
            // Everything after the first 16 decoded bytes is ciphertext. Input that is not Base64,
            // or shorter than 16 bytes, throws and is turned into a null result by the catch.
            byte[] all = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] iv = new byte[INIT_VECTOR_LENGTH];
            System.arraycopy(all, 0, iv, 0, INIT_VECTOR_LENGTH);
            byte[] plain = cipher(Cipher.DECRYPT_MODE, secretKey, iv)
                    .doFinal(all, INIT_VECTOR_LENGTH, all.length - INIT_VECTOR_LENGTH);
            return new AesCipher(new String(plain, "UTF-8"));
        } catch (Exception e) {
            return new AesCipher(null);
        }
    }

    private static Cipher cipher(int mode, String secretKey, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is the UTF-8 bytes of secretKey used directly. It must come to 16, 24 or 32
        // bytes, or init throws and the caller receives a null result.
        cipher.init(mode, new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    @Override
    public String toString() {
        return data;
    }
}
