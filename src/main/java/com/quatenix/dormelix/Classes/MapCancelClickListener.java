/*
 * Dialog button handler that sets CityStore.enabled to false; it does not use the dialog or button
 * arguments.
 */
package com.quatenix.dormelix.Classes;

import android.content.DialogInterface;

import com.quatenix.dormelix.map.CityStore;

public final class MapCancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int tabIndex = MainActivity.defaultTabIndex;
        CityStore.enabled = false;
    }
}
