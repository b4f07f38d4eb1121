/*
 * Hosts one ProjectBaseFragment in R.id.common_fragment_content. On first creation it adds the
 * subclass's fragment, tagged with its class name. When the container already holds a fragment, as
 * after recreation, nothing is created and an empty transaction is committed.
 */
package com.quatenix.common;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quatenix.dormelix.R;

/**
 * 自定义封装的BaseFragmentActivity，继承自BaseParentFragmentActivity
 * 用于管理子级Fragment
 */
public abstract class BaseFragmentActivity extends BaseParentFragmentActivity {

    private ProjectBaseFragment cf;

    protected abstract ProjectBaseFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fishfarm_activity_layout);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentById(R.id.common_fragment_content) == null) {
            cf = createFragment();
            //注意不要使用replace方法
            ft.add(R.id.common_fragment_content, cf, cf.getClass().getName()).show(cf);
        }
        ft.commitAllowingStateLoss();
    }
}
