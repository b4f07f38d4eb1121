/*
 * One click listener serves two controls of SwitchCityActivity, chosen by the action passed in: 0
 * handles back navigation, any other value selects the current city.
 */
package app.ui.city;

import android.view.View;

import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.CitySortModel;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity;

import com.quatenix.dormelix.Const.ProjectConst;

public final class SwitchCityClickListener implements View.OnClickListener {
    public final int action;
    public final SwitchCityActivity activity;

    public SwitchCityClickListener(SwitchCityActivity switchCityActivity, int i) {
        this.action = i;
        this.activity = switchCityActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SwitchCityActivity switchCityActivity = this.activity;
                // Checked in order: an intercepted back selects the default city, an open soft
                // keyboard is only closed, and otherwise the activity finishes.
                if (switchCityActivity.interceptBackEvent) {
                    switchCityActivity.selectDefaultCity();
                } else if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(switchCityActivity)) {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(switchCityActivity);
                } else {
                    switchCityActivity.finish();
                }
                return;
            default:
                // Builds the selection from the text now shown in currentCityText and the code
                // held in ProjectConst.cityCode, then passes it to selectCity.
                CitySortModel citySortModel = new CitySortModel();
                SwitchCityActivity switchCityActivity2 = this.activity;
                citySortModel.setShort_name(switchCityActivity2.currentCityText.getText().toString());
                citySortModel.code = ProjectConst.cityCode;
                switchCityActivity2.selectCity(citySortModel);
                return;
        }
    }
}
