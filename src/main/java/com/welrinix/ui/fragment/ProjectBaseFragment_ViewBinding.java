/*
 * Extends the base fragment binding with the shared header views of a ProjectBaseFragment,
 * attaching debounced click handlers to six of them. Three back-style controls all call backClick,
 * while each right-side control calls its own handler. The base constructor runs first and binds
 * multiStateView. unbind chains to the base, then clears the header fields and listeners that this
 * class added.
 */
package com.welrinix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class ProjectBaseFragment_ViewBinding<T extends ProjectBaseFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * These hold the views that received listeners, so unbind can detach them; each stays null
     * when its view is missing from the layout.
     */
    private View backBtnImgView;

    private View titleBackCloseImgView;

    private View titleLeftBtnTextView;

    private View rightBtn1View;

    private View rightBtn2View;

    private View rightBtnTextView;

    /**
     * Each lookup tolerates a missing view: findViewById gives null, castView passes null through,
     * and the listener step is skipped.
     */
    public ProjectBaseFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.normalHeader = Utils.findOptionalViewAsType(
            source, R.id.normal_headerL, "field 'normalHeader'", RelativeLayout.class);
        View view = source.findViewById(R.id.back_btn_img);
        target.back_btn = Utils.castView(view, R.id.back_btn_img, "field 'back_btn'", ImageView.class);
        if (view != null) {
            backBtnImgView = view;
            // The back image, the close image and the left text button share backClick, so all
            // three act the same way.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.backClick();
                }
            });
        }
        view = source.findViewById(R.id.title_back_close_img);
        target.back_close_btn = Utils.castView(view, R.id.title_back_close_img, "field 'back_close_btn'", ImageView.class);
        if (view != null) {
            titleBackCloseImgView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.backClick();
                }
            });
        }
        view = source.findViewById(R.id.title_left_btn_text);
        target.title_left_btn_text = Utils
            .castView(view, R.id.title_left_btn_text, "field 'title_left_btn_text'", TextView.class);
        if (view != null) {
            titleLeftBtnTextView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.backClick();
                }
            });
        }
        view = source.findViewById(R.id.right_btn_1);
        target.right_btn_1 = Utils.castView(view, R.id.right_btn_1, "field 'right_btn_1'", ImageView.class);
        if (view != null) {
            rightBtn1View = view;
            // Unlike the back controls, each right-side control passes the clicked view to its own
            // handler.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onRight1Click(v);
                }
            });
        }
        view = source.findViewById(R.id.right_btn_2);
        target.right_btn_2 = Utils.castView(view, R.id.right_btn_2, "field 'right_btn_2'", ImageView.class);
        if (view != null) {
            rightBtn2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onRight2Click(v);
                }
            });
        }
        view = source.findViewById(R.id.right_btn_text);
        target.right_btn_text = Utils
            .castView(view, R.id.right_btn_text, "field 'right_btn_text'", TextView.class);
        if (view != null) {
            rightBtnTextView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onRightTextClick(v);
                }
            });
        }
        // Title and refresh indicator are bound without listeners.
        target.title_text = Utils.findOptionalViewAsType(
            source, R.id.normal_header_title, "field 'title_text'", TextView.class);
        target.indicator = Utils
            .findOptionalViewAsType(source, R.id.refresh_indicator, "field 'indicator'", HARefreshIndicator.class);
    }

    /**
     * Reads target before calling super, because super.unbind sets this.target to null; super also
     * throws on a second call, so this method stops before touching any fields.
     */
    @Override public void unbind() {
        T target = this.target;

        super.unbind();

        target.normalHeader = null;
        target.back_btn = null;
        target.back_close_btn = null;
        target.title_left_btn_text = null;
        target.right_btn_1 = null;
        target.right_btn_2 = null;
        target.right_btn_text = null;
        target.title_text = null;
        target.indicator = null;

        // Listeners are detached only for views that were found, then the references are dropped.
        if (backBtnImgView != null) {
            backBtnImgView.setOnClickListener(null);
            backBtnImgView = null;
        }
        if (titleBackCloseImgView != null) {
            titleBackCloseImgView.setOnClickListener(null);
            titleBackCloseImgView = null;
        }
        if (titleLeftBtnTextView != null) {
            titleLeftBtnTextView.setOnClickListener(null);
            titleLeftBtnTextView = null;
        }
        if (rightBtn1View != null) {
            rightBtn1View.setOnClickListener(null);
            rightBtn1View = null;
        }
        if (rightBtn2View != null) {
            rightBtn2View.setOnClickListener(null);
            rightBtn2View = null;
        }
        if (rightBtnTextView != null) {
            rightBtnTextView.setOnClickListener(null);
            rightBtnTextView = null;
        }
    }
}
