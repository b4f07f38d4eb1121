/*
 * A FrameLayout title bar that pads itself below the status bar and inflates the app's title bar
 * layout. It hands that layout to a CommonTitleBar delegate and registers itself as the delegate's
 * click listener. Each title bar click callback (back image, right text, first and second right
 * images) passes the clicked view to its own settable OnClickListener. A callback does nothing
 * while its listener is null.
 */
package com.quatenix.modulebase.pagev2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import org.jetbrains.annotations.Nullable;

import com.quatenix.dormelix.R;
import ui.titlebar.CommonTitleBar;
import ui.titlebar.TitleBarListener;

public class TitleBarView extends FrameLayout implements TitleBarListener {

    /**
     * Set by initTitleBar during construction, so it is assigned before the constructor returns
     * even though getDelegate is marked nullable.
     */
    public CommonTitleBar titleBarDelegate;

    @Nullable
    public View.OnClickListener onRTextClickListener;

    @Nullable
    public View.OnClickListener onBackClickListener;

    @Nullable
    public View.OnClickListener onRightImage1ClickListener;

    @Nullable
    public View.OnClickListener onRightImage2ClickListener;

    public void initTitleBar() {
        // attachToRoot is false, so the inflated view itself is returned, with layout params built
        // from this parent, and it is added by hand below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_titlebar_layout, this, false);
        // Passing this makes the delegate report its clicks to the onTitle callbacks of this
        // class.
        this.titleBarDelegate = new CommonTitleBar(view, this);
        addView(view);
    }

    public TitleBarView(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Top padding equals the status bar height so the bar's content sits below it; left, right
        // and bottom padding are set to 0.
        setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0);
        initTitleBar();
    }

    @Nullable
    public final CommonTitleBar getDelegate() {
        return this.titleBarDelegate;
    }

    @Nullable
    public final View.OnClickListener getOnRTextClickListener() {
        return this.onRTextClickListener;
    }

    public final void setOnRTextClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onRTextClickListener = onClickListener;
    }

    @Override
    public final void onTitleLeftBackImageViewClick(View view) {
        View.OnClickListener onClickListener = this.onBackClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Nullable
    public final View.OnClickListener getOnBackClickListener() {
        return this.onBackClickListener;
    }

    @Nullable
    public final View.OnClickListener getOnRightImage1ClickListener() {
        return this.onRightImage1ClickListener;
    }

    @Nullable
    public final View.OnClickListener getOnRightImage2ClickListener() {
        return this.onRightImage2ClickListener;
    }

    @Override
    public final void onTitleR1BadgeImageViewClick(View view) {
        View.OnClickListener onClickListener = this.onRightImage1ClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public final void onTitleR2BadgeImageViewClick(View view) {
        View.OnClickListener onClickListener = this.onRightImage2ClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public final void setOnBackClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onBackClickListener = onClickListener;
    }

    @Override
    public final void onTitleRightTextViewClick(View view) {
        View.OnClickListener onClickListener = this.onRTextClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public final void setOnRightImage1ClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onRightImage1ClickListener = onClickListener;
    }

    public final void setOnRightImage2ClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onRightImage2ClickListener = onClickListener;
    }
}
