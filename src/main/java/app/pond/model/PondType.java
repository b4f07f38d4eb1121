/*
 * Serializable pond type option with id, name, type and checked flag.
 */
package app.pond.model;

import java.io.Serializable;

public class PondType implements Serializable {

    public String id;
    public String name;
    public String type;


    public boolean isChecked;
}
