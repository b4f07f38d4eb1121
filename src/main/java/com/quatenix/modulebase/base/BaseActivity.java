package com.quatenix.modulebase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 旧版页面基类：页面由可选的标题栏与 getLayoutResId 给出的内容布局上下排成
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 内容区（getLayoutResId 的布局所在），列表页在其中查找列表控件 */
    public View mCoreContentView;

    /** 是否接收 EventBus 事件，由子类决定在何时注册 */
    public boolean enableEventBus() {
        return false;
    }

    /** 内容布局，0 表示没有 */
    public int getLayoutResId() {
        return 0;
    }

    /** 标题栏，返回 null 表示不要标题栏 */
    public View getTitleView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /** 在内容区上加多状态视图（加载、空、错误），默认不加 */
    public void addMultiStateView(ViewGroup parentView, RelativeLayout.LayoutParams lp) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View titleView = getTitleView(inflater, root);
        if (titleView != null) {
            root.addView(titleView);
        }
        RelativeLayout content = new RelativeLayout(this);
        content.setId(android.R.id.widget_frame);
        mCoreContentView = content;
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            inflater.inflate(layoutResId, content, true);
        }
        addMultiStateView(content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }
}
