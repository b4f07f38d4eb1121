/*
 * Scrolls the city list of a SwitchCityActivity to the section for the letter touched on a
 * SideBar.
 */
package app.ui.city;

import com.quatenix.common.customview.SideBar;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity;

public final class SideBarLetterListener implements SideBar.OnTouchingLetterChangedListener {
    public final SwitchCityActivity activity;

    public SideBarLetterListener(SwitchCityActivity switchCityActivity) {
        this.activity = switchCityActivity;
    }

    @Override
    public final void onTouchingLetterChanged(String str) {
        SwitchCityActivity switchCityActivity = this.activity;
        // Returns early while either the adapter or the list view is still null.
        Object[] os = {switchCityActivity.cityAdapter, switchCityActivity.countryListView};
        for (int i = 0; i < 2; i++) {
            if (os[i] == null) {
                return;
            }
        }
        // Only the first character is used, so an empty string throws; -1 means no section matches
        // and the list stays put.
        int positionForSection = switchCityActivity.cityAdapter.getPositionForSection(str.charAt(0));
        if (positionForSection != -1) {
            switchCityActivity.countryListView.setSelection(positionForSection);
        }
    }
}
