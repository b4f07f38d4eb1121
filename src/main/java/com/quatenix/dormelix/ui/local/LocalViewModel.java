/*
 * Holds a single untyped MutableLiveData for the local page, which starts empty.
 */
package com.quatenix.dormelix.ui.local;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LocalViewModel extends ViewModel {

    public final MutableLiveData liveData = new MutableLiveData();

    public LocalViewModel() {
    }
}
