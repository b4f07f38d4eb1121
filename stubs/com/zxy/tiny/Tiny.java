// Stand-in for Tiny (com.zxy.android:tiny), which the registry does not serve: the callers only keep a file
// compression options object (Tiny.FileCompressOptions).
package com.zxy.tiny;

public final class Tiny {
    private Tiny() {
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public float size;
    }
}
