/*
 * RxJava mapping function whose kind picks the output: 0 turns a JsonObject into SKU data through
 * GoodsTypeUtils.parseSkuInfo with 2, and any other kind deserializes a PostAward; the two shared
 * instances cover both.
 */
package app.response;

import io.reactivex.rxjava3.functions.Function;
import utils.GsonUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.mall.goods.GoodsTypeUtils;
import com.quatenix.dormelix.ui.post.PostAward;

public final class ResponseMapper implements Function {

    public final static ResponseMapper GOODS_MAPPER = new ResponseMapper(0);

    public final static ResponseMapper AWARD_MAPPER = new ResponseMapper(1);

    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return GoodsTypeUtils.parseSkuInfo((JsonObject) input, 2);
            default:
                // Input must be a JsonObject or the cast throws; it is serialized back to a string
                // before Gson parses it.
                JsonElement jsonElement = (JsonObject) input;
                return (PostAward) GsonUtils.getGson().fromJson(jsonElement.toString(), PostAward.class);
        }
    }
}
