package com.quatenix.dormelix.ui.local;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.x0_2;

/**
 * View model holding a single live data instance for the local page.
 */
public final class LocalViewModel extends x0_2 {

    public final e0_2 liveData = new e0_2();

    public LocalViewModel() {
    }
}
