// Stand-in for the Easemob kefu SDK's URI helpers (com.hyphenate.util.UriUtils, kefu-sdk), which is not served:
// a message body's local URL is a file path, a file:// URI or a content:// URI.
package com.hyphenate.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class UriUtils {

    /** A URI for the string: content:// and file:// strings as they are, a plain path as a file URI. */
    public static Uri getLocalUriFromString(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith(ContentResolver.SCHEME_CONTENT + "://") || url.startsWith(ContentResolver.SCHEME_FILE + "://")) {
            return Uri.parse(url);
        }
        return Uri.fromFile(new File(url));
    }

    /** The file path behind the string; null for a content URI or an empty string. */
    public static String getFilePath(Context context, String url) {
        Uri uri = getLocalUriFromString(url);
        if (uri == null || ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        return uri.getPath();
    }

    /** Whether the URI names a readable file or a content entry that opens. */
    public static boolean isFileExistByUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        File file = new File(uri.getPath());
        return file.exists() && file.canRead();
    }
}
