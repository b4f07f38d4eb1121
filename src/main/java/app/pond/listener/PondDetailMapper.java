/*
 * RxJava mapping function that deserializes a JsonObject into a PondDetailModel with the shared
 * Gson instance. One stateless instance is kept in a static field.
 */
package app.pond.listener;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModel;

import io.reactivex.rxjava3.functions.Function;

import utils.GsonUtils;

public final class PondDetailMapper implements Function {
    public static final PondDetailMapper instance = new PondDetailMapper();

    @Override // mapper.Function
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        return (PondDetailModel) GsonUtils.getGson().fromJson(jsonObject, PondDetailModel.class);
    }
}
