/*
 * Holds the gift_draw_icon config that CoinActivity reads with Gson. A status of 2 makes the icon
 * visible.
 */
package com.quatenix.dormelix.Classes.Mine.coin;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class GiftDrawIconModel extends HAModel {

    public int status;
    public String img;
    public String name;
    public String target;
    public String target_val;
}
