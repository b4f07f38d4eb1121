/*
 * Turns a JSON object into GoodsPreferentialData with the shared Gson, as an RxJava mapping step.
 */
package app.goods.coupon;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodsPreferentialData;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Function;

import utils.GsonUtils;

public final class GoodsPreferentialParser implements Function {
    /**
     * The parser holds no state, so one shared instance serves every stream.
     */
    public static final GoodsPreferentialParser instance = new GoodsPreferentialParser();

    @Override // mapper.Function
    public final Object apply(Object obj) {
        JsonObject jsonElement = (JsonObject) obj;
        // A null object fails here with NullPointerException rather than inside Gson.
        Objects.requireNonNull(jsonElement);
        return (GoodsPreferentialData) GsonUtils.getGson().fromJson(jsonElement, GoodsPreferentialData.class);
    }
}
