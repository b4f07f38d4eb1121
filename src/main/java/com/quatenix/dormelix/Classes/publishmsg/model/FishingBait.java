/*
 * Data model for one bait option: id, name, custom text, type and a checked flag.
 */
package com.quatenix.dormelix.Classes.publishmsg.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 钓饵
 */
public class FishingBait extends HAModel {

    public static final String TAG = "fishing_bait";

    public int id;
    public String name;
    public String custom;
    public boolean isChecked;
    public int type;
}
