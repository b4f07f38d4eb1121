// Stand-in for the Easemob kefu SDK's request signer (com.hyphenate.helpdesk.util.AESUtils, kefu-sdk), which is not
// served: the sign is encrypted under the vendor's key for the vendor's kefu server, neither of which is here, so
// signing fails and the caller reports the failure through its callback.
package com.hyphenate.helpdesk.util;

public class AESUtils {

    public static String aesEncrypt(String text) {
        throw new IllegalStateException("the kefu sign key is the vendor's and is not held here");
    }
}
