package com.quatenix.dormelix.module.order.comment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

import java.util.HashMap;

public final class OrderCommentViewModel extends ViewModel {
    /**
     * Holds the result for observers; the map serves as the view model's cache.
     */
    public final e0_2 resultLiveData = new e0_2();
    public final HashMap cache = new HashMap();

}
