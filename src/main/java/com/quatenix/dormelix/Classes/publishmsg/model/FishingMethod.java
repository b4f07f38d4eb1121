/*
 * Data model for one fishing method option with id, name and a checked flag.
 */
package com.quatenix.dormelix.Classes.publishmsg.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 钓法
 */
public class FishingMethod extends HAModel {

    public static final String TAG = "fishing_method";

    public int id;
    public String name;
    public boolean isChecked;
}
