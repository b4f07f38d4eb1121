/*
 * Serializable pond detail bundling pond types, tips, charge groups and fish options.
 */
package app.pond.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PondDetail implements Serializable {
    public ArrayList<PondType> pond_type;
    public PondTips tips;
    public ArrayList<ChargeGroup> charge_model;
    public ArrayList<FishOption> fish;
}
