package com.quatenix.modulebase.page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.quatenix.modulebase.pagev2.ViewBindingUtil;

import titlebar.TitleBarDelegate;
import ui.titlebar.TitleBarListener;

/**
 * A QMUI activity laid out as the app's title bar above the ViewBinding its class names (VB); once laid out it
 * reads its intent's extras (initData), sets its views up (initViews) and starts its work (doBusiness). The title
 * bar's back button hides the keyboard and goes back.
 */
public abstract class VBQMUIActivity<VB extends ViewBinding> extends QMUIActivity implements TitleBarListener {
    protected VB binding;
    protected TitleBarDelegate titleBar;

    public abstract void initData(@NonNull Bundle bundle);

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void doBusiness();

    public abstract void onDebounceClick(@NonNull View view);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (VB) ViewBindingUtil.createBinding(this, getLayoutInflater());
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarDelegate(this);
        page.addView(titleBar.createTitleBarView(page));
        page.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
        Bundle extras = getIntent().getExtras();
        initData(extras != null ? extras : new Bundle());
        initViews(savedInstanceState);
        doBusiness();
    }

    @Override
    public void onTitleLeftBackImageViewClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        onBackPressed();
    }

    @Override
    public void onTitleR1BadgeImageViewClick(View view) {
    }

    @Override
    public void onTitleR2BadgeImageViewClick(View view) {
    }

    @Override
    public void onTitleRightTextViewClick(View view) {
    }
}
