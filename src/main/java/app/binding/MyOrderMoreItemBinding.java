/*
 * Holds typed references to the my_order_more_item layout: a SimpleDraweeView icon and a name
 * TextView under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * both ids in order and wraps them with the root, or reports the first id that fails through
 * Failures.throwNullPointer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class MyOrderMoreItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SimpleDraweeView menuIcon;

    @NonNull
    public final TextView menuNameText;

    public MyOrderMoreItemBinding(
            @NonNull
                    LinearLayout root,
            @NonNull
                    SimpleDraweeView menuIcon,
            @NonNull
                    TextView menuNameText
    ) {
        this.root = root;
        this.menuIcon = menuIcon;
        this.menuNameText = menuNameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MyOrderMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyOrderMoreItemBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is never told to attach; a true attachToParent is honoured by addView below
        // and then needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.my_order_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MyOrderMoreItemBinding.bind(root);
    }

    @NonNull
    public static MyOrderMoreItemBinding bind(@NonNull android.view.View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        missingId:
        {
            // Checked first, so when both views are absent the message names iv_menu_icon.
            id = R.id.iv_menu_icon;
            SimpleDraweeView menuIcon = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView menuNameText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (menuNameText == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root throws
            // ClassCastException here.
            return new MyOrderMoreItemBinding((LinearLayout) rootView, menuIcon, menuNameText);
        }
        android.content.res.Resources res = rootView.getResources();
        // Turns the failing id into its resource name for the message.
        String idName = res.getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: "
                .concat(idName));
        return null;
    }
}
