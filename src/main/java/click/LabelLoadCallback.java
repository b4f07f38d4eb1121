package click;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.BackgroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads;
import com.quatenix.dormelix.ui.local.view.BannerTitleView;

import util.SpanTextBuilder;
import utils.AppUtils;

/**
 * Finishes a banner title whose label has a background image: once the image is loaded the label (the builder's
 * open piece) is drawn in white on the image's middle colour, and the thread's title follows it. Without the image
 * the label stays plain text before the title.
 */
public final class LabelLoadCallback extends CustomTarget<Bitmap> {
    public final BannerTitleView view;
    public final SpanTextBuilder builder;
    public final LocalDigestThreads threads;

    public LabelLoadCallback(BannerTitleView view, SpanTextBuilder builder, LocalDigestThreads threads) {
        this.view = view;
        this.builder = builder;
        this.threads = threads;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        int labelColor = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        builder.setTextColor(Color.WHITE).setSpans(new BackgroundColorSpan(labelColor));
        appendTitle();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        appendTitle();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    private void appendTitle() {
        builder.appendSpace(AppUtils.dpToPx(4f)).append(threads.getTitle()).create();
    }
}
