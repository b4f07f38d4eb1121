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
  public final boolean index;
  public final int position;
  public final PondDetailLocModel o;

  public LocationClickListener(DetailItemProvider callback, boolean index, int position, PondDetailLocModel o, int action) {
    this.action = action;
    this.callback = callback;
    this.index = index;
    this.position = position;
    this.o = o;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        // With index set, both actions only report the position to the callback.
        if (index) callback.handleLeeViewAction(position);
        else DetailItemProvider.openIxraRioMap(o);
        break;
      default :
        DetailItemProvider helper2 = callback;
        if (index) {
          helper2.handleLeeViewAction(position);
        } else {
          PondDetailLocModel telLoc = o;
          // An empty number does nothing.
          if (!TextUtils.isEmpty(telLoc.tel)) {
            // Several comma-separated numbers open a bottom menu to pick one; a single number is
            // dialed directly.
            if (telLoc.tel.contains(",")) {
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
