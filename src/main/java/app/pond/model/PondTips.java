/*
 * Serializable tip holding a title and its description text.
 */
package app.pond.model;

import java.io.Serializable;

public class PondTips implements Serializable {

    public String title;
    public String desc;
}
