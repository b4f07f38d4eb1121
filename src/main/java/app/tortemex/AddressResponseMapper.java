/*
 * Converts a JSON exchange-info response into CoinExchangeInfo using the shared Gson instance. The
 * single static instance lets RxJava use it as a mapping Function.
 */
package app.tortemex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import mall.order.CoinExchangeInfo;
import io.reactivex.rxjava3.functions.Function;
import utils.GsonUtils;

/**
 * Turns the exchange-info response into CoinExchangeInfo, dropping an "address" field of the JsonArray
 * type before mapping.
 */
public final class AddressResponseMapper implements Function {

    public static final AddressResponseMapper instance = new AddressResponseMapper();

    @Override
    public Object apply(Object response) {
        // Any input other than a JsonObject makes this cast throw ClassCastException.
        JsonObject jsonObject = (JsonObject) response;
        if (jsonObject.has("address")) {
            JsonElement addrKey = jsonObject.get("address");
            if (addrKey instanceof JsonArray) {
                // The removal changes the caller's JsonObject in place. An address that is not an
                // array is kept and mapped.
                JsonElement key = jsonObject.remove("address");
            }
        }

        return (CoinExchangeInfo) GsonUtils.getGson().fromJson(jsonObject, CoinExchangeInfo.class);
    }
}
