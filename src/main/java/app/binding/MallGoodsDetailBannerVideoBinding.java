/*
 * Binds the mall goods detail banner video item and exposes only its FrameLayout root. bind
 * requires a prepare_view child and reports it by resource name when absent, but does not keep it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import xyz.doikki.videocontroller.component.PrepareView;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MallGoodsDetailBannerVideoBinding implements ViewBinding {
    public final FrameLayout rootView;

    public MallGoodsDetailBannerVideoBinding(final FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallGoodsDetailBannerVideoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallGoodsDetailBannerVideoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent only lends layout parameters here, and the view is added to it afterwards when
        // requested. That needs a non-null parent.
        final View root = inflater.inflate(R.layout.mall_goods_detail_item_banner_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallGoodsDetailBannerVideoBinding bind(@NonNull final View rootView) {
        // The cast comes before the child check, so a root that is not a FrameLayout throws
        // ClassCastException before any missing-view report.
        final FrameLayout rootView_ = (FrameLayout) rootView;

        // The PrepareView cast does not affect the null test. The lookup result is compared with
        // null and then dropped.
        if ((PrepareView) ViewFinder.findChildViewById(R.id.prepare_view, rootView) == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.prepare_view);
            Failures.fail("Missing required view with ID: ".concat(missingId));
            return null;
        }

        return new MallGoodsDetailBannerVideoBinding(rootView_);
    }
}
