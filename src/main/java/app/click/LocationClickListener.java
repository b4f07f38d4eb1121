/*
 * Handles taps on a pond location row on behalf of a DetailItemProvider. When needUpgrade is
 * false, action 0 opens the map through the static openIxraRioMap. Every other action reads tel:
 * an empty value does nothing, and a single number is called directly. A comma-separated value
 * such as "123,456" is split into two entries and shown in a bottom menu, which MultiListener
 * handles.
 */
package app.click;

import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailLocModel;

import utils.AppUtils;

/**
 * Action 0 hands the location to DetailItemProvider, any other action dials its phone number(s).
 */

public final class LocationClickListener implements View.OnClickListener {

  public final int action;
  public final DetailItemProvider callback;
  public final boolean needUpgrade;
  public final int leeViewStatus;
  public final PondDetailLocModel location;

  public LocationClickListener(DetailItemProvider callback, boolean needUpgrade, int leeViewStatus, PondDetailLocModel location, int action) {
    this.action = action;
    this.callback = callback;
    this.needUpgrade = needUpgrade;
    this.leeViewStatus = leeViewStatus;
    this.location = location;
  }

  @Override
  public final void onClick(View v) {
    // The branch is chosen only by action, which is fixed at construction.
    switch (action) {
      case 0:
        // With needUpgrade set, both actions only report the lee-view status to the callback.
        if (needUpgrade) callback.handleLeeViewAction(leeViewStatus);
        else DetailItemProvider.openIxraRioMap(location);
        break;
      default :
        DetailItemProvider helper2 = callback;
        if (needUpgrade) {
          helper2.handleLeeViewAction(leeViewStatus);
        } else {
          PondDetailLocModel telLoc = location;
          if (!TextUtils.isEmpty(telLoc.tel)) {
            if (telLoc.tel.contains(",")) {
              // split(",") keeps any spaces around each number as part of the menu entry.
              String[] items = telLoc.tel.split(",");
              BottomMenu.show(items)
                  .setOnMenuItemClickListener(new MultiListener(helper2, items));
            } else {
              AppUtils.callPhone(telLoc.tel);
            }
          }
        }
        break;
    }
  }
}
