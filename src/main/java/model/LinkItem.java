package model;

import java.io.Serializable;

/**
 * Serializable link entry with an icon, title and a target plus its value.
 */
public class LinkItem implements Serializable {
    public String icon;
    public String target;
    public String target_val;
    public String title;
}
