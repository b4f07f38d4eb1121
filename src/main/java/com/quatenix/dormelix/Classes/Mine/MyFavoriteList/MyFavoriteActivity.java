/*
 * Hosts the favourites screen by placing a MyFavoriteFragment into the common content container.
 */
package com.quatenix.dormelix.Classes.Mine.MyFavoriteList;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;

/**
 * 收藏列表页
 */
public class MyFavoriteActivity extends ProjectNoTitleBarFragmentActivity {
    private MyFavoriteFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfavorite);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        // The field is empty on each new activity instance, so every onCreate, including after
        // recreation, makes and places a fresh fragment.
        if (fragment == null) {
            fragment = MyFavoriteFragment.newInstance();
        }
        t.replace(R.id.common_fragment_content, fragment);
        // Lets the commit go ahead even after state has been saved, accepting that it may then be
        // lost.
        t.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
