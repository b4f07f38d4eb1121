/*
 * Inflates the subclass layout id with no parent and calls onViewCreatedInit after QMUIFragment's
 * own onViewCreated. It reports no title bar layout and no state wrapping to PageLayoutConfig. Its
 * one-argument startFragmentAndDestroyCurrent passes true as the second argument.
 */
package com.quatenix.thirdparty.qmui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.arch.QMUIFragment;

import pagelayout.PageLayoutConfig;

public abstract class BaseQMUIFragment
        extends QMUIFragment
        implements PageLayoutConfig {

    protected abstract void onViewCreatedInit(@NonNull View rootView);

    @Override
    public boolean enableWrapperMultiStateView() {
        return false;
    }

    @Override
    public int getTopBarLayoutResId() {
        // 不需要 titleBar
        return 0;
    }

    @Override
    protected View onCreateView() {
        // Inflating with a null parent means the XML root's layout params are not applied to the
        // returned view.
        return LayoutInflater.from(getActivity()).inflate(getLayoutResId(), null);
    }

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        onViewCreatedInit(rootView);
    }

    @Override
    public int startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        return startFragmentAndDestroyCurrent(fragment, true);
    }
}
