// Stand-in for the Easemob kefu SDK's image helpers (com.hyphenate.util.ImageUtils, kefu-sdk), which is not served:
// the sizes, names and scaled copies of the images a chat message sends.
package com.hyphenate.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageUtils {

    /** The longest side a sent image keeps unless the original is asked for. */
    private static final int MAX_SIDE = 1280;

    /** The image's bounds, read without decoding its pixels. */
    public static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static long getFileLength(Context context, String url) {
        String path = UriUtils.getFilePath(context, url);
        if (path != null) {
            return new File(path).length();
        }
        try (android.content.res.AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(Uri.parse(url), "r")) {
            return fd == null ? 0 : fd.getLength();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getFilename(Context context, String url) {
        Uri uri = UriUtils.getLocalUriFromString(url);
        return uri == null ? null : uri.getLastPathSegment();
    }

    /**
     * A JPEG copy in the chat's image folder whose longest side is at most MAX_SIDE; the URL itself when the image
     * is that small already or cannot be read.
     */
    public static String getScaledImageByUri(Context context, String url) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, url, options);
            int side = Math.max(options.outWidth, options.outHeight);
            if (side <= MAX_SIDE) {
                return url;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = (int) Math.ceil(side / (double) MAX_SIDE);
            Bitmap bitmap = decode(context, url, options);
            if (bitmap == null) {
                return url;
            }
            File scaled = new File(PathUtil.getInstance().getImagePath(), "scaled_" + getFilename(context, url));
            try (FileOutputStream out = new FileOutputStream(scaled)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            }
            return scaled.getAbsolutePath();
        } catch (Exception e) {
            return url;
        }
    }

    private static Bitmap decode(Context context, String url, BitmapFactory.Options options) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(UriUtils.getLocalUriFromString(url))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
