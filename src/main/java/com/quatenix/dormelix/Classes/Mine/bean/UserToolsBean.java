/*
 * Carries two TargetModel lists, ads and button; @Keep stops code shrinking from stripping or
 * renaming the class.
 */
package com.quatenix.dormelix.Classes.Mine.bean;

import androidx.annotation.Keep;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.ArrayList;

@Keep
public class UserToolsBean {
    public ArrayList<TargetModel> ads;
    public ArrayList<TargetModel> button;
}
