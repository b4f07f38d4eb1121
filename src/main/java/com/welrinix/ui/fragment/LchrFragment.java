/*
 * Base fragment that lets a subclass supply its view through a hook and forwards lifecycle events
 * to an immersion-bar proxy. onCreateView stores the inflater and container, then calls the
 * one-argument onCreateView hook, in which a subclass calls setContentView. If the hook sets no
 * view, Fragment's own onCreateView is used instead. onDestroyView drops the view and inflater
 * references, so a recreated view goes through the hook again. Of the title-bar callbacks, the
 * back-button ones are delegated to a TitleClickInterface set from outside, and the rest do
 * nothing.
 */
package com.welrinix.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.welrinix.ui.support.TitleClickInterface;

/**
 * 父Fragment
 */
public abstract class LchrFragment extends Fragment implements TitleClickInterface, SimpleImmersionOwner {

    private Context context;
    private View contentView;
    protected ViewGroup container;
    protected LayoutInflater inflater;
    /**
     * Wall-clock time in milliseconds taken when onCreate runs.
     */
    protected long onCreateTime;
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateTime = System.currentTimeMillis();
        // Needs an attached activity; the application context is kept rather than the activity.
        context = getActivity().getApplicationContext();
        isOnCreate = true;
    }

    /**
     * Subclass hook; inflater and container are set only while it runs inside onCreateView.
     */
    protected void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        if (contentView == null) {
            // Passes a null container to the default Fragment view creation.
            return super.onCreateView(inflater, null, savedInstanceState);
        } else {
            return contentView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the next onCreateView rebuild the view through the hook instead of
        // reusing a detached one.
        contentView = null;
        container = null;
        inflater = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    public void setContentView(int layoutResID) {
        // Only valid while inflater is set, that is, during or after the hook and before
        // onDestroyView; the layout's root must be a ViewGroup for the cast to succeed.
        setContentView((ViewGroup) inflater.inflate(layoutResID, container, false));
    }

    /**
     * override the back func
     */
    @Override
    public boolean onBackClick() {
        return false;
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public <T extends View> T findViewById(int id) {
        if (contentView != null) {
            // Unchecked cast: the caller's T decides the type, and a mismatch fails where the
            // result is used.
            return (T) contentView.findViewById(id);
        }
        // Returns null when the hook has set no view, or after onDestroyView.
        return null;
    }


    public Context getApplicationContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning false turns immersion-bar handling off for every subclass that doesn't
        // override it.
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void displayRightBtn1(int res) {
    }

    @Override
    public void setRight_btn_1_bg(int res) {
    }

    @Override
    public void onRight1Click(View v) {
    }

    @Override
    public void displayRightBtn2(int res) {
    }

    @Override
    public void setRight_btn_2_bg(int res) {
    }

    @Override
    public void onRight2Click(View v) {
    }

    @Override
    public void onRightTextClick(View v) {
    }

    @Override
    public void setRight_btn_text_bg(int res) {
    }

    @Override
    public void displayRightBtnText(int res) {
    }

    @Override
    public void setRight_btn_text_bg(String text) {
    }

    @Override
    public void setLeft_btn_text(String text) {
    }

    @Override
    public void setLeft_btn_bg(int res) {
    }

    protected TitleClickInterface titleClickInterface;
    /**
     * Needed before any back-button display method is called, since those delegate here without a
     * null check.
     */
    public void setTitleClickInterface(TitleClickInterface titleClickInterface) {
        this.titleClickInterface = titleClickInterface;
    }

    @Override
    public void displayBackBtn(int res) {
        titleClickInterface.displayBackBtn(res);
    }

    @Override
    public void displayBackCancelBtn() {
        titleClickInterface.displayBackCancelBtn();
    }

    @Override
    public void displayBackCloseBtn() {
        titleClickInterface.displayBackCloseBtn();
    }

    /**
     * Starts true and is set true again in onCreate.
     */
    protected boolean isOnCreate = true;

}
