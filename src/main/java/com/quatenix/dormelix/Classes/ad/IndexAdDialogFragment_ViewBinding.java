/*
 * Binds the ad dialog's image and close button into the fragment's fields, and unbind clears them.
 */
package com.quatenix.dormelix.Classes.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public class IndexAdDialogFragment_ViewBinding<T extends IndexAdDialogFragment> implements Unbinder {
    protected T target;

    public IndexAdDialogFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", SimpleDraweeView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ad_image = null;
        target.iv_close = null;

        this.target = null;
    }
}
