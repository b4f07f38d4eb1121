package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.m_2;

import io.reactivex.rxjava3.functions.Function;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the "imgs" array into two JSON strings: URLs in order, and a map from URL to local path.
 */
public final class ImageUploadMapper implements Function {
    @Override
    public final Object apply(Object result) {
        m_2 apiResult = (m_2) result;
        if (apiResult.a.containsKey("imgs")) {
            final k_2 element = apiResult.k("imgs");
            // If "imgs" is not a JSON array, no result keys are added, but "imgs" is still
            // removed.
            if (element instanceof j_2) {
                ArrayList<String> imagesName = new ArrayList<>();
                HashMap<String, String> serverAndLocalPath = new HashMap<>();
                List<HashMap<String, String>> serverAndLocalImageList = (List<HashMap<String, String>>) GsonUtils.getGson().c(element, new ImageListTypeToken().getType());
                for (HashMap<String, String> item : serverAndLocalImageList) {
                    // Entries missing either "url" or "path" are skipped; a repeated URL keeps
                    // only the last path in the map.
                    if (item.containsKey("url") && item.containsKey("path")) {
                        imagesName.add(item.get("url"));
                        serverAndLocalPath.put(item.get("url"), item.get("path"));
                    }
                }

                apiResult.j("upload_image_result", GsonUtils.toJson(serverAndLocalPath));
                apiResult.j("local_image_path_list", GsonUtils.toJson(imagesName));
            }

            // "imgs" is always removed when present, so callers only see the derived keys.
            apiResult.a.remove("imgs");
        }

        return apiResult;
    }
}
