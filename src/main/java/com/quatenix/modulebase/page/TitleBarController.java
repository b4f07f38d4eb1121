package com.quatenix.modulebase.page;

import android.view.View;
import android.view.ViewGroup;

/** The title bar of a page: builds its view for the page layout and shows the page's title. */
public interface TitleBarController {
    View createTitleBarView(ViewGroup parent);

    void setTitle(String title);
}
