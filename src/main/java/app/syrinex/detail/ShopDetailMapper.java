/*
 * A stateless RxJava mapping function that turns a raw JsonObject response into a ShopDetail with
 * the shared Gson instance; a null input fails at getClass.
 */
package app.syrinex.detail;

import com.google.gson.JsonObject;

import utils.GsonUtils;

import shop.model.ShopDetail;

import io.reactivex.rxjava3.functions.Function;

public final class ShopDetailMapper implements Function {

    public static final ShopDetailMapper INSTANCE = new ShopDetailMapper();


    @Override
    public final Object apply(Object obj) {
        JsonObject json = (JsonObject) obj;
        json.getClass();
        return GsonUtils.getGson().fromJson(json, ShopDetail.class);
    }
}
