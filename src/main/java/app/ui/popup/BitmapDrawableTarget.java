/*
 * Glide target that, once a bitmap loads, sets it as the top compound drawable of a
 * DrawableTextView, drawn in a square of size pixels.
 */
package app.ui.popup;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.quatenix.modulebase.view.DrawableTextView;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public final class BitmapDrawableTarget extends SimpleTarget {
    public final int size;
    public final DrawableTextView textView;
    public final AddMorePopup popup;

    public BitmapDrawableTarget(AddMorePopup addMorePopup, int i, DrawableTextView textViewPlus) {
        this.size = i;
        this.textView = textViewPlus;
        this.popup = addMorePopup;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // Wrapped with the popup activity's resources so the drawable takes that context's display
        // density.
        Drawable drawable = new BitmapDrawable(this.popup.activity.getResources(), (Bitmap) obj);
        // setCompoundDrawables draws with these bounds, so without them the drawable has no
        // visible area.
        drawable.setBounds(0, 0, this.size, this.size);
        this.textView.setCompoundDrawables(null, drawable, null, null);
    }
}
