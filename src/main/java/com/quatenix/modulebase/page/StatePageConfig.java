package com.quatenix.modulebase.page;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

/** What a state page is built from: its background, its title bar and the state view over its content. */
public interface StatePageConfig {
    boolean enableCreateTitleBar();

    TitleBarController onCreateTitleBarDelegate();

    boolean enableWrapperMultiStateView();

    View onCreateMultiStateView();

    ColorDrawable getBackgroundColor();
}
