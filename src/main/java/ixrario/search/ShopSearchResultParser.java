/*
 * Turns a shop search response object into one flat list for its dialog base class. An optional
 * Integer total comes first, then ShopModel entries deserialized through Gson.
 */
package ixrario.search;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import app.shop.model.ShopModel;

import dialog.ActionSheetDialog;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ShopSearchResultParser extends ActionSheetDialog {
    // A positive total is added first, followed by the parsed shops.
    @Override
    public final List parseList(JsonObject json) {
        ArrayList list = new ArrayList();
        LinkedTreeMap members = (LinkedTreeMap) json.asMap();
        // A zero or negative total is dropped, so the first element is an Integer only when total
        // > 0. For example {"total":3,"shops":[a,b,c]} gives [3, a, b, c], while a total of 0
        // gives [a, b, c].
        if (members.containsKey("total") && json.get("total").getAsInt() > 0) {
            list.add(Integer.valueOf(json.get("total").getAsInt()));
        }
        if (members.containsKey("shops")) {
            JsonElement shops = json.get("shops");
            // A shops value that is not an array, such as JSON null or an object, is skipped,
            // leaving only the total if there is one.
            if (shops instanceof JsonArray) {
                Object shopList = GsonUtils.getGson().fromJson(json.get("shops"), GsonUtils.getListType(ShopModel.class));
                list.addAll((Collection) shopList);
            }
        }
        return list;
    }

    /**
     * The type is only handed to the dialog base class.
     */
    public ShopSearchResultParser(int type) {
        super(type);
    }
}
