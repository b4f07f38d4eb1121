package com.quatenix.dormelix.ui.syrinex.detail.model;

import java.io.Serializable;

/**
 * Pairs a count and a text line with the id of the shop they belong to.
 */
public class SyriNexInfoDescModel implements Serializable {

    public int total;
    public String text;
    public String shopId;
}
