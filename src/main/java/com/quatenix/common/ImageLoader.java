/*
 * Every public method ends in loadImageUri. The String versions first turn a null or empty url
 * into a null uri, so the aliases below all behave the same way.
 */
package com.quatenix.common;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片加载：Fresco 控件交给 Fresco，其余 ImageView 交给 Glide；空地址清空图片
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImageUri(ImageView view, Uri uri) {
        if (view == null) {
            return;
        }
        // A SimpleDraweeView always goes to Fresco, even when the uri is null.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(uri);
        } else if (uri == null) {
            // For a plain ImageView, a null uri clears the current drawable instead of starting a
            // Glide request.
            view.setImageDrawable(null);
        } else {
            // Glide.with(view) ties the request to the lifecycle of the view's host activity or
            // fragment.
            Glide.with(view).load(uri).into(view);
        }
    }

    public static void loadImage(ImageView view, String url) {
        // TextUtils.isEmpty treats null and "" alike.
        loadImageUri(view, TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * Only a name over loadImage: it adds no Fresco-specific handling beyond the type check in
     * loadImageUri.
     */
    public static void loadDraweeImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void load(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void displayImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void display(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadIntoImageView(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadBannerImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void setImageUri(ImageView view, Uri uri) {
        loadImageUri(view, uri);
    }

    public static void loadDraweeUri(ImageView view, Uri uri) {
        loadImageUri(view, uri);
    }
}
