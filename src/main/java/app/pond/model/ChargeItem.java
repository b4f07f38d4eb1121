/*
 * Serializable charge option holding an id, name and price string.
 */
package app.pond.model;

import java.io.Serializable;

public class ChargeItem implements Serializable {
    public String id;
    public String name;
    public String price;
}
