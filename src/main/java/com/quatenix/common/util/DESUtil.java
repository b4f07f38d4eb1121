/*
 * Encrypts and decrypts with DES. Strings are hex-encoded on the way out. The constructor builds
 * one encrypt cipher and one decrypt cipher from the same key, so encryptToHex output fed to
 * decryptFromHex on an instance with that key round-trips. Strings go to and from bytes in the
 * platform default charset.
 */
package com.quatenix.common.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 实现了DES加密的cipher方法
 */
public class DESUtil {

    private static String DEFAULT_KEY = "YOUR_DES_KEY";

    private Cipher encryptCipher = null;

    private Cipher decryptCipher = null;

    public DESUtil() throws Exception {
        this(DEFAULT_KEY);
    }

    public DESUtil(String strKey) throws Exception {

        Key key = getKey(strKey.getBytes());

        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);

        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * Negative bytes are shifted into 0 to 255 and small values are zero-padded: -1 gives "ff", 10
     * gives "0a".
     */
    public static String bytesToHex(byte[] b) throws Exception {
        int n = b.length;
        StringBuffer sb = new StringBuffer(n * 2);

        for (int i = 0; i < n; i++) {
            int j = b[i];

            while (j < 0)
                j += 256;

            if (j < 16)
                sb.append("0");

            sb.append(Integer.toString(j, 16));
        }

        return sb.toString();
    }

    /**
     * Reads two hex characters per byte, so "0aff" gives {10, -1}. Odd-length input fails on the
     * last read.
     */
    public static byte[] hexToBytes(String s) throws Exception {
        byte[] b = s.getBytes();
        int n = b.length;
        byte[] result = new byte[n / 2];

        for (int i = 0; i < n; i += 2) {
            String item = new String(b, i, 2);
            result[i / 2] = (byte) Integer.parseInt(item, 16);
        }

        return result;
    }

    public byte[] encrypt(byte[] b) throws Exception {
        return encryptCipher.doFinal(b);
    }

    public String encryptToHex(String s) throws Exception {
        byte[] b = encrypt(s.getBytes());
        return bytesToHex(b);
    }

    public byte[] decrypt(byte[] b) throws Exception {
        return decryptCipher.doFinal(b);
    }

    public String decryptFromHex(String hex) throws Exception {
        byte[] b = hexToBytes(hex);
        byte[] result = decrypt(b);

        return new String(result);
    }

    private Key getKey(byte[] b) throws Exception {

        // Only the first 8 key-string bytes are used; bytes past the string's end stay zero.
        byte[] keyBytes = new byte[8];

        for (int i = 0; i < b.length && i < keyBytes.length; i++) {
            keyBytes[i] = b[i];
        }

        Key key = new SecretKeySpec(keyBytes, "DES");

        return key;
    }
}
