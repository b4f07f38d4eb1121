/*
 * Binds the plaza multi-image layout, whose root is a MutiImagesView. inflate builds
 * R.layout.plaza_muti_images, and bind checks nine children in order: two LinearLayouts, six
 * SimpleDraweeViewEx images and the ImageView muti_video_id. None of them is stored, so the
 * binding holds only the root. The first missing id goes to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class PlazaMutiImagesBinding implements ViewBinding {
    /**
     * The only field; the checked children have to be reached through this root, for example with
     * findViewById, because bind keeps no references to them.
     */
    public final MutiImagesView rootView;

    public PlazaMutiImagesBinding(MutiImagesView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlazaMutiImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlazaMutiImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.plaza_muti_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlazaMutiImagesBinding bind(@NonNull View rootView) {
        // i is set to each id right before its lookup, so the failing id is already in i when a
        // check fails. For example, if imageview1 to imageview3 are found but imageview4 is not,
        // the message reports imageview4.
        int i = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildView(i, rootView);
        if (bottomLayout != null) {
            i = R.id.imageview1;
            SimpleDraweeViewEx imageview1 = (SimpleDraweeViewEx) ViewFinder.findChildView(i, rootView);
            if (imageview1 != null) {
                i = R.id.imageview2;
                SimpleDraweeViewEx imageview2 = (SimpleDraweeViewEx) ViewFinder.findChildView(i, rootView);
                if (imageview2 != null) {
                    i = R.id.imageview3;
                    SimpleDraweeViewEx imageview3 = (SimpleDraweeViewEx) ViewFinder.findChildView(i, rootView);
                    if (imageview3 != null) {
                        i = R.id.imageview4;
                        SimpleDraweeViewEx imageview4 = (SimpleDraweeViewEx) ViewFinder.findChildView(i, rootView);
                        if (imageview4 != null) {
                            i = R.id.imageview5;
                            SimpleDraweeViewEx imageview5 = (SimpleDraweeViewEx) ViewFinder.findChildView(i, rootView);
                            if (imageview5 != null) {
                                i = R.id.imageview6;
                                SimpleDraweeViewEx imageview6 = (SimpleDraweeViewEx) ViewFinder.findChildView(i, rootView);
                                if (imageview6 != null) {
                                    i = R.id.muti_video_id;
                                    ImageView mutiVideoId = (ImageView) ViewFinder.findChildView(i, rootView);
                                    if (mutiVideoId != null) {
                                        i = R.id.top_layout;
                                        LinearLayout topLayout = (LinearLayout) ViewFinder.findChildView(i, rootView);
                                        if (topLayout != null) {
                                            // All nine lookups passed; the cast requires the
                                            // layout's root element to be a MutiImagesView,
                                            // otherwise it throws ClassCastException.
                                            return new PlazaMutiImagesBinding((MutiImagesView) rootView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the id in i; if Failures.fail returns, the
        // caller receives null.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
