package response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.functions.Function;

/**
 * Reads the answer of /appv2/order/isExpressDispatch (the data object) as the notice shown under the chosen express:
 * its "msg" text, empty when there is nothing to tell.
 */
public final class ResultMapper implements Function<Object, String> {

    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public String apply(Object data) {
        JsonElement msg = ((JsonObject) data).get("msg");
        return msg == null || msg.isJsonNull() ? "" : msg.getAsString();
    }
}
