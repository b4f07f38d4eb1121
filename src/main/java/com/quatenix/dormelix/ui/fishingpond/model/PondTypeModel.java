package com.quatenix.dormelix.ui.fishingpond.model;

import java.io.Serializable;

/**
 * Describes one pond type; its isChecked flag drives the selected background and color in
 * PondTypeItemAdapter.
 */
public class PondTypeModel implements Serializable {
    public String id;
    public String name;
    public String type;     // 类型

    public boolean isChecked;
}
