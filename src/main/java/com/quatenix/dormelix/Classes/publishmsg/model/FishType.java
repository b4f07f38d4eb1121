/*
 * Data model carrying fish type names and codes as two plain strings, keyed by TAG.
 */
package com.quatenix.dormelix.Classes.publishmsg.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 鱼种
 */
public class FishType extends HAModel {

    public static final String TAG = "fish_types";

    public String fishTypeNames;
    public String fishTypeCodes;
}
