/*
 * Abstract page whose action bar shows the custom layout sys_title_layout in place of the default
 * home, up and title items. The bar spans the full width and sits below the status bar. The
 * inflated view goes to initActionBarViews, so its back, title and right buttons get
 * ParentActivity's lookups and click routing. ParentActivity gives these pages the theme with an
 * action bar, which the setup here needs.
 */
package com.welrinix.ui.activity;

import android.app.Service;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.TitleBarFragment;

public abstract class ProjectTitleBarActivity extends BaseActivity {

    public TitleBarFragment titleBarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar none of this runs, and the title-bar fields stay unset.
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            //初始化titlebar
            LayoutInflater li = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; setCustomView later attaches it to the bar.
            View titleView = li.inflate(R.layout.sys_title_layout, null);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            actionBar.setCustomView(titleView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // After setCustomView the title view's parent is the support Toolbar, whose insets are
            // zeroed so the view reaches both edges.
            androidx.appcompat.widget.Toolbar parent = (androidx.appcompat.widget.Toolbar) titleView.getParent();
            parent.setContentInsetsAbsolute(0, 0);
            // The bar starts below the status-bar strip, as the page under it does (NightModeActivity).
            com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(parent);

            // The custom view must contain every title-bar id that initActionBarViews looks up.
            initActionBarViews(titleView);
        }
    }
}
