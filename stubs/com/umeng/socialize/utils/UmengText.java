// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx), not served and bound to the WeChat client and Umeng's servers:
// the log messages its image cache uses.
package com.umeng.socialize.utils;

public class UmengText {

    public static class IMAGE {
        public static final String READ_IMAGE_ERROR = "image file could not be read";
        public static final String CLOSE = "image stream could not be closed";
    }
}
