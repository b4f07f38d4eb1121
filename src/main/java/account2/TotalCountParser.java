/*
 * Maps a Gson JsonObject to its integer "total" member for an RxJava map step, returning 0 when
 * the member is absent or not numeric.
 */
package account2;

import com.baidu.platform.comapi.map.AppHelpers;
import com.google.gson.JsonObject;

import app.common.ResultBox;

import io.reactivex.rxjava3.functions.Function;

public final class TotalCountParser implements Function {

  public static final TotalCountParser INSTANCE = new TotalCountParser();

  @Override
  public final Object apply(Object json) {
    JsonObject asJsonObject = (JsonObject) json;
    Object tmp0;

    // A null input throws here, outside the try, so it propagates instead of giving 0.
    asJsonObject.getClass();

    // Gson's get returns null for a missing member, so getAsInt throws and the failure branch
    // leads to 0.
    try {
      tmp0 = ResultBox.constructor_impl(asJsonObject.get("total").getAsInt());
    } catch (Throwable e) {
      tmp0 = AppHelpers.failure(e);
    }

    return ResultBox.isSuccess_impl(tmp0) ? ((Number) tmp0).intValue() : 0;
  }
}
