package com.quatenix.common.util;

import android.webkit.MimeTypeMap;

/**
 * MIME type of a file from its extension, e.g. "a.jpg" gives "image/jpeg"; unknown extensions give
 * "application/octet-stream".
 */
public final class GetFileContentType {

    private GetFileContentType() {
    }

    public static String getContentType(String fileName) {
        String ext = "";
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                ext = fileName.substring(dot + 1).toLowerCase();
            }
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "application/octet-stream";
    }
}
