// Stand-in for the native cipher of the Baidu security module (mshield, shipped inside Baidu's LBS AARs, not served
// and native): AES (ECB, PKCS5 padding; inferred) of the data under the given key, through the JDK.
package com.baidu.xclient.gdid;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GH {

    public static byte[] ac(byte[] data, byte[] key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] dc(byte[] data, byte[] key) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
