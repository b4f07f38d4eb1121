package com.lantavel.utils.imageloader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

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

    /** Shows the image of an "assets://" uri; any other uri leaves the view as it is. */
    public static void displayImage(String uri, ImageView imageView) {
        Context context = imageView.getContext();
        String assets = Scheme.ASSETS.toUri("");
        if (uri != null && uri.startsWith(assets)) {
            try (InputStream in = context.getAssets().open(uri.substring(assets.length()))) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                imageView.setImageDrawable(null);
            }
        }
    }
}
