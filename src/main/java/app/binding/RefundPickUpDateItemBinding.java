/*
 * Binds a pick-up date item for the after-sales return flow. Its layout,
 * refund_pick_up_date_recycle_item, has a single ShapeTextView as its root. bind does no ID
 * lookups: the root itself serves as both rootView and textView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

/**
 * @Description : 申请售后模块，选择上门取货 获取时间
 */
public final class RefundPickUpDateItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    /**
     * Refers to the same object as rootView, so text or style changes made through either field
     * affect the one view.
     */
    @NonNull
    public final ShapeTextView textView;

    public RefundPickUpDateItemBinding(@NonNull ShapeTextView rootView,
                                       @NonNull ShapeTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundPickUpDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundPickUpDateItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.refund_pick_up_date_recycle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundPickUpDateItemBinding bind(@NonNull View rootView) {
        // A null root would pass the cast below and be stored, because casting null does not
        // throw. This check is the only null guard in bind.
        if (rootView == null) {
            Failures.throwNullPointer("rootView");
            return null;
        }

        // Throws ClassCastException if the inflated root is not a ShapeTextView.
        ShapeTextView textView = (ShapeTextView) rootView;

        return new RefundPickUpDateItemBinding((ShapeTextView) rootView, textView);
    }
}
