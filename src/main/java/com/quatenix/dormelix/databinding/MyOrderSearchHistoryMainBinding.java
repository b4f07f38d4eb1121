/*
 * Binds the views of the my_order_search_history_main layout to typed fields, so callers can reach
 * them without their own lookups. A caller can inflate the layout through either inflate overload,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * twelve required descendants by id in a fixed order and builds the instance only if every one is
 * found. If one is absent, the first missing id is reported by resource name in a
 * NullPointerException. The instance holds only final references, so it keeps the same view
 * objects for its whole life.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import com.xw.repo.XEditText;

public final class MyOrderSearchHistoryMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; its type is
     * fixed by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout appbarContentLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView completeText;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView deleteAllText;

    @NonNull
    public final FrameLayout headerLayout;

    /**
     * Bound from R.id.et_keyword. Field names here differ from the layout ids, so bind is where
     * each pairing is defined.
     */
    @NonNull
    public final XEditText keywordEditText;

    /**
     * Bound from R.id.rv.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.rl_his_clear_layout.
     */
    @NonNull
    public final RelativeLayout historyClearLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final ShapeLinearLayout searchLayout;

    private MyOrderSearchHistoryMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout appbarContentLayout,
            @NonNull LinearLayout actionLayout, @NonNull TextView completeText, @NonNull ImageView deleteIcon,
            @NonNull TextView deleteAllText, @NonNull FrameLayout headerLayout, @NonNull XEditText keywordEditText,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout historyClearLayout, @NonNull ImageView backIcon,
            @NonNull TextView searchText, @NonNull ShapeLinearLayout searchLayout) {
        this.rootView = rootView;
        this.appbarContentLayout = appbarContentLayout;
        this.actionLayout = actionLayout;
        this.completeText = completeText;
        this.deleteIcon = deleteIcon;
        this.deleteAllText = deleteAllText;
        this.headerLayout = headerLayout;
        this.keywordEditText = keywordEditText;
        this.recyclerView = recyclerView;
        this.historyClearLayout = historyClearLayout;
        this.backIcon = backIcon;
        this.searchText = searchText;
        this.searchLayout = searchLayout;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, narrowing the ViewBinding return
     * type so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, leaving the caller to add getRoot to a
     * container.
     */
    @NonNull
    public static MyOrderSearchHistoryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static MyOrderSearchHistoryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout parameters from
        // parent without attaching it. Attachment is done by hand below, so bind always receives
        // the layout's own root instead of the parent that attachToRoot true would return.
        View root = inflater.inflate(R.layout.my_order_search_history_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOrderSearchHistoryMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup writes its id into id before checking the result, so a break leaves id
        // holding exactly the missing one. The order of lookups decides which id is named when
        // several are missing.
        missingId: {
            id = R.id.et_keyword;
            XEditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
            if (keywordEditText == null) {
                break missingId;
            }

            id = R.id.fl_header;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.ll_action_layout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.ll_search_layout;
            ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.rl_appbar_content_layout;
            RelativeLayout appbarContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarContentLayout == null) {
                break missingId;
            }

            id = R.id.rl_his_clear_layout;
            RelativeLayout historyClearLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyClearLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView completeText = ViewBindings.findChildViewById(rootView, id);
            if (completeText == null) {
                break missingId;
            }

            id = R.id.tv_delete_all;
            TextView deleteAllText = ViewBindings.findChildViewById(rootView, id);
            if (deleteAllText == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // bind must be given a root of type ConstraintLayout; any other type fails this cast
            // with ClassCastException.
            return new MyOrderSearchHistoryMainBinding((ConstraintLayout) rootView, appbarContentLayout,
                    actionLayout, completeText, deleteIcon, deleteAllText, headerLayout, keywordEditText,
                    recyclerView, historyClearLayout, backIcon, searchText, searchLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
