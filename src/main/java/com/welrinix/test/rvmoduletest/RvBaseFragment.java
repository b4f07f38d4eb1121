/*
 * Gives fragments a template in which the content view is built once and then reused. The first
 * onCreateView() runs readArguments(), initViews() and initData() in that order. Later calls
 * return the same cached rootView after detaching it from its old parent. Subclasses build the
 * view through inflateLayout(), reach its children with findView(), and are told through
 * onFragmentVisible() each time the fragment is marked visible.
 */
package com.welrinix.test.rvmoduletest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quatenix.dormelix.ProjectApplication;

/**
 * fragment基类
 *
 */
public abstract class RvBaseFragment extends Fragment {
    /**
     * Application context, used for inflation and toasts instead of the attached activity.
     */
    protected Context context = ProjectApplication.mContext;
    protected View rootView;
    protected String tag;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Simple class name of the concrete subclass; it is set only once the fragment is
        // attached.
        tag = this.getClass().getSimpleName();
    }

    // fragment可见时自动加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs every time the hint is set to visible, so the callback can fire more than once.
        if (isVisibleToUser) {
            onFragmentVisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In this class rootView is assigned only through inflateLayout(), so if a subclass does
        // not set it during these calls, null is returned.
        if (rootView == null) {
            readArguments(savedInstanceState);
            initViews();
            initData(savedInstanceState);
        } else {
            // A view can have only one parent, so the cached view is removed from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

        }
        return rootView;
    }

    protected abstract void readArguments(Bundle savedInstanceState);

    // 在readArguments之后、initData之前调用
    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    // fragment可见时自动加载
    protected abstract void onFragmentVisible();

    // 通过layout文件生成View
    protected void inflateLayout(@LayoutRes int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the view comes back detached and is attached by whichever
        // container receives it.
        rootView = inflater.inflate(layoutId, null);
    }

    @SuppressWarnings("unchecked")
    protected <VT extends View> VT findView(@IdRes int viewId) {
        // The cast is unchecked: a wrong target type fails with ClassCastException where the
        // result is used, and rootView must already be inflated.
        return (VT) rootView.findViewById(viewId);
    }


    protected void showToast(String msg) {
        Toast.makeText(ProjectApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
