/*
 * Provides hex-encoded AES/CBC/PKCS5 encryption and decryption keyed by a hex string, plus
 * instance methods that chain it with the client's encrypt provider. encryptBase64String runs the
 * provider's encrypt on UTF-8 bytes and then AES-encodes the result to hex; decryptBase64String
 * undoes the two layers in reverse order. initAES must run first, because both instance methods
 * use the provider it stores, and failures are caught and turned into a null return.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.baidu.platform.comapi.map.AppHelpers;
import com.hyphenate.util.EMLog;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    private static final String TAG = CryptoUtils.class.getSimpleName();

    private static final String sKey = "YOUR_HEX_KEY";

    /**
     * Null until initAES runs; the instance methods then fail inside their try blocks and return
     * null.
     */
    private EMEncryptProvider mEncryptProvider;

    /**
     * AES 解密
     *
     * @param text      十六进制字符串
     * @param keyString 密钥 非空
     */
    public static String AES256Decrypt(String text, String keyString) {
        // An empty or null key or text returns null at once; later errors such as bad hex, a wrong
        // key or bad padding are caught and also give null.
        if (TextUtils.isEmpty(keyString)) {
            AppHelpers.logDebug("AES256Decrypt TextUtils.isEmpty(keyString) = ", keyString, TAG);
            return null;
        }

        if (TextUtils.isEmpty(text)) {
            AppHelpers.logDebug("AES256Decrypt TextUtils.isEmpty(text) = ", text, TAG);
            return null;
        }

        try {
            SecretKeySpec key = getKey(keyString);
            byte[] bytes = new byte[16];
            Arrays.fill(bytes, (byte) 0x00);
            // Built the same way in AES256Encode, so text from that method decrypts here with the
            // same key.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
            byte[] byFromString = toByte(text); //转换为二进制

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);

            byte[] result = cipher.doFinal(byFromString);
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e(TAG, "AES256Decrypt error = " + e.toString());
        }
        return null;
    }

    /**
     * AES 加密
     *
     * @param src       字节数组
     * @param keyString 密钥 非空
     */
    public static String AES256Encode(byte[] src, String keyString) throws NullPointerException {
        if (TextUtils.isEmpty(keyString)) {
            return null;
        }

        if (src == null) {
            return null;
        }

        try {
            SecretKeySpec key = getKey(keyString);
            byte[] bytes = new byte[16];
            Arrays.fill(bytes, (byte) 0x00);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            byte[] result = cipher.doFinal(src);
            return bytes2Hex(result);
        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e(TAG, "AES256Encode error = " + e.toString());
        }
        return null;
    }

    public static String bytes2Hex(byte[] src) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < src.length; n++) {
            // Masking with 0xFF reads the byte as unsigned: byte -1 gives "ff", while 10 gives
            // "a", padded to "0a" so each byte takes two chars.
            stmp = (java.lang.Integer.toHexString(src[n] & 0XFF));
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
        }
        return hs;
    }

    private static SecretKeySpec getKey(String keyString) throws UnsupportedEncodingException {
        // 创建一个空的字节数组，存放密钥
        byte[] keybyte = new byte[32];
        Arrays.fill(keybyte, (byte) 0x00);
        byte[] bytes = toByte(keyString);
        int arraycopyLength = 0;
        // The key is always 32 bytes for AES-256: longer input is cut at 32 and shorter input is
        // zero-padded, so 10 key bytes leave 22 zero bytes.
        if (bytes.length >= 32) {
            arraycopyLength = 32;
        } else {
            arraycopyLength = bytes.length;
        }
        System.arraycopy(bytes, 0, keybyte, 0, arraycopyLength);
        return new SecretKeySpec(keybyte, "AES");
    }

    private static byte[] toByte(String hexString) {
        // An odd trailing character is ignored, and non-hex pairs throw NumberFormatException;
        // "0aff" gives bytes 10 and -1, since 255 narrows to -1.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public String decryptBase64String(String str) {
        try {
            EMLog.e(TAG, "decryptBase64String tempPwd = ***********");
            String tempPwd = CryptoUtils.AES256Decrypt(str, sKey);
            // A null from AES256Decrypt makes this throw, which the catch turns into a null
            // return.
            byte[] decryptByte = mEncryptProvider.decrypt(tempPwd.getBytes("UTF-8"), "");
            return new String(decryptByte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e(TAG, "decryptBase64String error = " + e.toString());
        }
        return null;
    }

    public String encryptBase64String(String str) {
        try {
            byte[] srcdata = str.getBytes("UTF-8");
            byte[] encryptData = mEncryptProvider.encrypt(srcdata, "");
            // Provider encryption comes first, matching the reverse order in decryptBase64String.
            return CryptoUtils.AES256Encode(encryptData, sKey);
        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e(TAG, "encryptBase64String error = " + e.toString());
        }
        return null;
    }

    public void initAES() {
        mEncryptProvider = EMClient.getInstance().getEncryptProvider();
    }

}
