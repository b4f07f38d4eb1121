package app.goods.coupon;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodsPreferentialData;

import java.util.Objects;

import mapper.ResultMapper;

import utils.GsonUtils;

/**
 * Shared stateless instance that maps a Gson element into GoodsPreferentialData.
 */
public final class GoodsPreferentialParser implements ResultMapper {
    public static final GoodsPreferentialParser instance = new GoodsPreferentialParser();

    @Override // mapper.ResultMapper
    public final Object apply(Object obj) {
        JsonObject jsonElement = (JsonObject) obj;
        // A null element fails here with a NullPointerException instead of deserialising to null.
        Objects.requireNonNull(jsonElement);
        return (GoodsPreferentialData) GsonUtils.getGson().fromJson(jsonElement, GoodsPreferentialData.class);
    }
}
