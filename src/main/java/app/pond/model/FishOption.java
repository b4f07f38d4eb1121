/*
 * Serializable fish entry with id, creation time, name, type and checked flag.
 */
package app.pond.model;

import java.io.Serializable;

public class FishOption implements Serializable {
    public String fish_id;
    public String create_time;
    public String name;
    public String type;


    public boolean isChecked;
}
