/*
 * Serializable named group of charge items, with a type and tips text.
 */
package app.pond.model;

import java.io.Serializable;
import java.util.List;

public class ChargeGroup implements Serializable {
    public String name;
    public String type;
    public String tips;

    public List<ChargeItem> data;
}
