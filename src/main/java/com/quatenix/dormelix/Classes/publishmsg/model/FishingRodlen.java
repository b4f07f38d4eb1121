/*
 * Data model for one rod length option with id, name and a checked flag.
 */
package com.quatenix.dormelix.Classes.publishmsg.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class FishingRodlen extends HAModel {
    public static final String TAG = "rods_length";
    public int id;
    public String name;
    public boolean isChecked;
}
