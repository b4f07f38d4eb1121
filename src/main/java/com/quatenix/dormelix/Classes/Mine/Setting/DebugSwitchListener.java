/*
 * Saves the switch state under HIGH_DEFINITION_KEY and copies it into
 * ProjectConst.alwaysHighDefinition. This keeps the stored preference and the in-memory flag in
 * agreement without reading the preference again.
 */
package com.quatenix.dormelix.Classes.Mine.Setting;

import android.widget.CompoundButton;

import com.quatenix.common.util.CommonUtils;

import config.AppConstants;
import com.quatenix.dormelix.Const.ProjectConst;

public final class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int initialValue = SettingActivity.initialValue;
        CommonUtils.putBoolean(AppConstants.HIGH_DEFINITION_KEY, isChecked);
        ProjectConst.alwaysHighDefinition = isChecked;
    }
}
