/*
 * Serializable holder of an icon, a title, and a target with its value.
 */
package com.quatenix.dormelix.Classes.video.model;

import java.io.Serializable;

public class MoreData implements Serializable {
    public String icon;
    public String target;
    public String target_val;
    public String title;
}
