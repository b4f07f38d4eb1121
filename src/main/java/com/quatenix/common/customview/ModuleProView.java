package com.quatenix.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load state of one section of a detail page, laid over the section: a spinner while it loads, a
 * "tap to retry" line when it failed (a tap hands the view to the reload listener), and nothing once it
 * has loaded.
 */
public class ModuleProView extends FrameLayout {

    public interface OnModuleReloadListener {
        void onModelReload(View model);
    }

    private final ProgressBar progressBar;
    private final TextView errorView;
    private OnModuleReloadListener reloadListener;

    public ModuleProView(Context context) {
        this(context, null);
    }

    public ModuleProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onModelReload(this);
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        errorView.setVisibility(GONE);
    }

    public void setOnModuleReloadListener(OnModuleReloadListener listener) {
        reloadListener = listener;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showError() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public void dimiss() {
        setVisibility(GONE);
    }
}
