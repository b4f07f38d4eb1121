package com.lantavel.utils.imageloader;

/** Where an emoticon image is loaded from, written as a uri such as "assets://face/static/cai.png". */
public class ImageBase {

    public enum Scheme {
        ASSETS("assets"),
        DRAWABLE("drawable");

        private final String prefix;

        Scheme(String scheme) {
            this.prefix = scheme + "://";
        }

        /** The uri of a path (assets) or a resource name (drawable) under this scheme. */
        public String toUri(String path) {
            return prefix + path;
        }
    }
}
