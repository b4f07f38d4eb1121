/*
 * Defines the hooks a page implements to supply its inflated view binding, state view and app bar
 * view, and to react once its view exists and to load data.
 */
package com.ixvatec.scaffold.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import multistate.MultiStateView3;
import androidx.viewbinding.ViewBinding;

public interface ScaffoldView {

    ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container,boolean attachToRoot);
    public MultiStateView3 onCreateMultiStateView();

    public View onCreateAppBarView();

    public void onPageViewCreated(Bundle privateBundle);

    public void loadData();
}
