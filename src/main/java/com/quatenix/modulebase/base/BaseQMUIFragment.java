package com.quatenix.modulebase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.quatenix.modulebase.pagev2.ViewBindingUtil;

/**
 * A QMUI page whose view is the ViewBinding its class names (VB, inflated through the binding's inflate); once the
 * view exists the page reads its arguments (initData), sets its views up (initViews) and starts its work
 * (doBusiness).
 */
public abstract class BaseQMUIFragment<VB extends ViewBinding> extends QMUIFragment {
    protected FragmentActivity mActivity;
    protected VB mViewBinding;
    private Bundle savedState;

    public abstract void initData(@NonNull Bundle bundle);

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void doBusiness();

    public abstract void onDebounceClick(@NonNull View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        savedState = savedInstanceState;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected View onCreateView() {
        LayoutInflater inflater = getLayoutInflater();
        mViewBinding = ViewBindingUtil.createViewBinding(this, bindingClass -> {
            // A type argument that is not a binding is skipped.
            if (!ViewBinding.class.isAssignableFrom(bindingClass)) {
                throw new ClassCastException(bindingClass.getName());
            }
            try {
                return (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return mViewBinding.getRoot();
    }

    /** Taps on the views (one at a time across the app) go to onDebounceClick. */
    protected void applyDebounceClickListener(View... views) {
        ClickUtils.applyGlobalDebouncing(views, this::onDebounceClick);
    }

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        Bundle arguments = getArguments();
        initData(arguments != null ? arguments : new Bundle());
        initViews(savedState);
        doBusiness();
    }
}
