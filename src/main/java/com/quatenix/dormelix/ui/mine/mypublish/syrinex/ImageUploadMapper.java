/*
 * An Rx mapping step that rewrites an upload result in place. Url/path entries under "imgs" become
 * two JSON-text properties, "imgs" is removed, and the same JsonObject is returned.
 */
package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.functions.Function;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ImageUploadMapper implements Function {
    @Override
    public final Object apply(Object result) {
        JsonObject apiResult = (JsonObject) result;
        if (apiResult.has("imgs")) {
            final JsonElement element = apiResult.get("imgs");
            if (element instanceof JsonArray) {
                // imagesName collects urls in array order, even though it is later stored under
                // local_image_path_list. serverAndLocalPath maps url to path, and a repeated url
                // keeps the last path seen.
                ArrayList<String> imagesName = new ArrayList<>();
                HashMap<String, String> serverAndLocalPath = new HashMap<>();
                List<HashMap<String, String>> serverAndLocalImageList = (List<HashMap<String, String>>) GsonUtils.getGson().fromJson(element, new ImageListTypeToken().getType());
                for (HashMap<String, String> item : serverAndLocalImageList) {
                    // Entries that lack either key are skipped, so an array of such entries yields
                    // an empty map and an empty list.
                    if (item.containsKey("url") && item.containsKey("path")) {
                        imagesName.add(item.get("url"));
                        serverAndLocalPath.put(item.get("url"), item.get("path"));
                    }
                }

                // Both values are stored as JSON strings, not as nested objects or arrays.
                apiResult.addProperty("upload_image_result", GsonUtils.toJson(serverAndLocalPath));
                apiResult.addProperty("local_image_path_list", GsonUtils.toJson(imagesName));
            }

            // "imgs" is removed even when it is not an array, and in that case neither new
            // property is added.
            apiResult.remove("imgs");
        }

        return apiResult;
    }
}
