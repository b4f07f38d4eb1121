// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx), not served and bound to the WeChat client and Umeng's servers:
// the bytes given back when an image cannot be read: none.
package com.umeng.socialize.utils;

public class DefaultClass {

    public static byte[] getBytes() {
        return new byte[0];
    }
}
