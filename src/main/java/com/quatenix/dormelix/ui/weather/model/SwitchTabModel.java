/*
 * Carries one mutable tab index; @Keep stops code shrinking from removing or renaming the class
 * and its members.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

@Keep
public class SwitchTabModel {
    private int switchTabPos;

    public SwitchTabModel(int switchTabPos) {
        this.switchTabPos = switchTabPos;
    }

    public int getSwitchTabPos() {
        return switchTabPos;
    }

    public void setSwitchTabPos(int switchTabPos) {
        this.switchTabPos = switchTabPos;
    }
}
