/*
 * Plain holder for a JSON parameter object and its display text.
 */
package com.quatenix.dormelix.Classes.mall.selectfreight;

import com.google.gson.JsonObject;

public final class FreightSelectionData {
    public JsonObject params;
    public String text;
}
