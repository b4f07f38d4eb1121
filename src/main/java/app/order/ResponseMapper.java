/*
 * Serves as an RxJava flatMap function whose mode picks the work. Mode 0 waits 200 ms on the
 * calling thread and re-emits a JSON object. Any other mode turns an HttpResult into either an
 * error or parsed SKU info. The two shared instances cover both modes.
 */
package app.order;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.mall.goods.GoodsTypeUtils;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class ResponseMapper implements Function {

  public static final ResponseMapper delayMapper = new ResponseMapper(0);
  public static final ResponseMapper resultMapper = new ResponseMapper(1);
  public final int mode;

  public ResponseMapper(int mode) {
    this.mode = mode;
  }

  public final Object apply(Object input) {
    Object output;
    switch (mode) {
      case 0:
        JsonObject json = (JsonObject) input;
        json.getClass();

        try {
          Thread.sleep(200L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }

        output = Observable.just(json);
        return output;
      default:
        HttpResult result = (HttpResult) input;
        result.getClass();
        // A negative code, e.g. -1, becomes an error Observable carrying a DYException with the
        // server message; zero and positive codes count as success.
        if (result.code < 0) {
          DYException exception = new DYException(result.message);
          output = Observable.error(exception);
          return output;
        } else {
          output = GoodsTypeUtils.parseSkuInfo(result.data, 1);
          return Observable.just(output);
        }
    }
  }
}
