/*
 * ViewModel holding a raw HashMap cache, created with it and kept across configuration changes.
 */
package com.quatenix.dormelix.module.order.maintenance;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class GoodsMaintenanceViewModel extends ViewModel {
    public final HashMap cache;

    public GoodsMaintenanceViewModel() {
        cache = new HashMap();
    }
}
