package com.quatenix.dormelix.ui.fishingpond.model;

import java.io.Serializable;

/**
 * Describes one fish species with its id, name, creation time and type as strings, plus an
 * isChecked selection flag.
 */
public class PondFishModel implements Serializable {
    public String fish_id;
    public String name;
    public String create_time;
    public String type;

    public boolean isChecked;
}
