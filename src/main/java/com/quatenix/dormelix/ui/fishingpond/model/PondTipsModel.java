package com.quatenix.dormelix.ui.fishingpond.model;

import java.io.Serializable;

/**
 * Holds a tip's title and description text.
 */
public class PondTipsModel implements Serializable {
    public String title;
    public String desc;
}
