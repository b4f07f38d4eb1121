/*
 * Base fragment for content under a title bar. Its display requests go to the TitleClickInterface
 * set on it, and its click hooks are empty for subclasses to override. Subclasses supply the
 * content view by calling setContentView from the one-argument onCreateView hook, and findViewById
 * searches only that view. Lifecycle and visibility callbacks are forwarded to a
 * SimpleImmersionProxy built in the constructor.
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

import com.welrinix.ui.support.TitleClickInterface;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

/**
 * Fragment通过外部Activity处理事件
 */
public abstract class TitleBarFragment extends Fragment implements TitleClickInterface, SimpleImmersionOwner {

    protected long                 onCreateTime;
    private   Context              context;
    private   SimpleImmersionProxy mSimpleImmersionProxy;
    protected TitleClickInterface  titleClickInterface;
    protected LayoutInflater       inflater;
    protected ViewGroup            container;
    private   View                 contentView;
    protected boolean              isOnCreate            = true;

    public TitleBarFragment() {
        mSimpleImmersionProxy = new SimpleImmersionProxy(this);
    }

    public void setTitleClickInterface(TitleClickInterface titleClickInterface) {
        this.titleClickInterface = titleClickInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateTime = System.currentTimeMillis();
        // This needs an attached activity; only the application context is kept.
        context = getActivity().getApplicationContext();
        isOnCreate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Subclasses build their view here and pass it to setContentView; without that, the
        // default Fragment view is returned.
        onCreateView(savedInstanceState);
        if (contentView == null) {
            return super.onCreateView(inflater, null, savedInstanceState);
        }
        return contentView;
    }

    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so findViewById returns null until a new view is set.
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

    public boolean immersionBarEnabled() {
        return false;
    }

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar() {
    }

    /**
     * True tells the host activity that back was handled; false lets it pop its back stack or
     * close.
     */
    public boolean onBackClick() {
        return false;
    }

    @Override
    public void displayBackCloseBtn() {
        // These three throw if no TitleClickInterface was set; the activity sets itself right
        // after creating the fragment.
        titleClickInterface.displayBackCloseBtn();
    }

    @Override
    public void displayBackBtn(int text) {
        titleClickInterface.displayBackBtn(text);
    }

    @Override
    public void displayBackCancelBtn() {
        titleClickInterface.displayBackCancelBtn();
    }

    /**
     * The right- and left-button setters below do nothing unless overridden.
     */
    @Override
    public void displayRightBtnText(int text) {

    }

    @Override
    public void setRight_btn_text_bg(int bgID) {

    }

    @Override
    public void setRight_btn_text_bg(String text) {

    }

    @Override
    public void displayRightBtn1(int imgID) {

    }

    @Override
    public void setRight_btn_1_bg(int bgID) {

    }

    @Override
    public void displayRightBtn2(int imgID) {

    }

    @Override
    public void setRight_btn_2_bg(int bgID) {

    }

    public void onRightTextClick(View v) {

    }

    public void onRight1Click(View v) {

    }

    public void onRight2Click(View v) {

    }

    @Override
    public void setLeft_btn_text(String left_btn_text) {

    }

    @Override
    public void setLeft_btn_bg(int leftID) {

    }

    /**
     * Returns null before setContentView or after onDestroyView.
     */
    public <T extends View> T findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    public Context getApplicationContext() {
        return context;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }
}
