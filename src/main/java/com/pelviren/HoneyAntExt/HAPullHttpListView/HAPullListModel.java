/*
 * List model for the pull list view that by default always allows pull-down and pull-up and
 * ignores both notifications.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import com.pelviren.HoneyAnt.MVC.HAHttpListModel;

public class HAPullListModel extends HAHttpListModel {
    public boolean canPullDown() {
        return true;
    }

    public boolean canPullUp() {
        return true;
    }

    public void didPullDown() {
    }

    public void didPullUp() {
    }
}
