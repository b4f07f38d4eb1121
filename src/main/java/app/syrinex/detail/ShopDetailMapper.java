package app.syrinex.detail;

import com.google.gson.m_2;

import utils.GsonUtils;

import shop.model.ShopDetail;

import io.reactivex.rxjava3.functions.Function;

public final class ShopDetailMapper implements Function {

    public static final ShopDetailMapper INSTANCE = new ShopDetailMapper();


    @Override
    public final Object apply(Object obj) {
        // A non-JSON-element input fails at this cast, before the explicit null check on the next
        // line runs.
        m_2 json = (m_2) obj;
        json.getClass();
        // Parses the raw JSON element into a ShopDetail with the shared Gson instance.
        return (ShopDetail) GsonUtils.getGson().b(json, ShopDetail.class);
    }
}
