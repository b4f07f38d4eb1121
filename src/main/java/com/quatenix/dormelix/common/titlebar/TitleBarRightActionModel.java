/*
 * Gson-mapped config entry: show_style chooses the slot, action selects share or more, need_login
 * "2" requires login, and target routes other clicks.
 */
package com.quatenix.dormelix.common.titlebar;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class TitleBarRightActionModel extends HAModel {
    public String action;
    public String icon;
    public String need_login;
    public String show_style;
    public String target;
    public String target_val;
    public String text;
    public String textColor;
}
