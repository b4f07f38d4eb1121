package request;

import app.layout2.ApiRequestHelper;

import com.drake.net.NetConfig;
import com.quatenix.modulebase.network.HttpRequest;
import com.quatenix.modulebase.network.HttpResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to one URL for the Rx callers: the Observable that build() gives sends it over the app's OkHttp
 * client (drake Net's NetConfig.okHttpClient) each time it is subscribed, and emits the response read as
 * HttpResult.
 */
public abstract class BaseRequest {
    public final String url;
    public Object tag;
    public int cacheMode;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** The method and body of the request. */
    protected abstract Request.Builder prepare(Request.Builder builder);

    public Observable<HttpResult> build() {
        return Observable.fromCallable(() -> {
            Request.Builder builder = new Request.Builder().url(url)
                    .header("User-Agent", ApiRequestHelper.getUserAgent());
            if (tag != null) {
                builder.tag(tag);
            }
            if (cacheMode == HttpRequest.CACHE_NETWORK_ONLY) {
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            } else if (cacheMode == HttpRequest.CACHE_FIRST) {
                builder.cacheControl(new CacheControl.Builder().maxStale(1, TimeUnit.DAYS).build());
            }
            try (Response response = NetConfig.INSTANCE.getOkHttpClient().newCall(prepare(builder).build()).execute()) {
                HttpResult result = new HttpResult();
                result.parseWithoutTryCatch(response);
                return result;
            }
        });
    }

    public Observable<HttpResult> toObservable() {
        return build();
    }
}
