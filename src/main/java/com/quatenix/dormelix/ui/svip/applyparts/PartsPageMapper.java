/*
 * Turns the JSON object of the parts page response into a PartsPageModel with the shared Gson from
 * GsonUtils, for use as an RxJava mapping function.
 */
package com.quatenix.dormelix.ui.svip.applyparts;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.svip.applyparts.bean.PartsPageModel;

import io.reactivex.rxjava3.functions.Function;
import utils.GsonUtils;

// Parses the parts page response into its model
public final class PartsPageMapper implements Function {
    /**
     * Keeps no state, so this one instance can be shared by every stream.
     */
    public static final PartsPageMapper instance = new PartsPageMapper();

    @Override
    public Object apply(Object o) {
        // Input that is not a JsonObject fails this cast.
        JsonObject jsonObject = (JsonObject) o;
        return (PartsPageModel) GsonUtils.getGson().fromJson(jsonObject, PartsPageModel.class);
    }
}
