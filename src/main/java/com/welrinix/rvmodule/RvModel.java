package com.welrinix.rvmodule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.drake.net.NetConfig;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.network.ApiPlatform;
import com.quatenix.modulebase.network.HttpMethod;
import com.quatenix.modulebase.network.HttpRequest;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.AsyncSubject;

/**
 * One request to the app's API (a site path, or a full address), built in a chain and sent by execute (or request,
 * which also hands back the result as an Observable); toObservable sends it on each subscription instead. While it
 * runs its state goes START, then SUCCESS (result holds the response) or FAILURE, then FINISH; each state is told to
 * the blocks registered with RVHttpTaskObserver under the request's taskId or taskKey, and to its RequestListener.
 * A download request (download) saves the file under the save path and answers a result whose data.path is the file.
 */
public class RvModel {

    public static final int STATE_START = 2;
    public static final int STATE_SUCCESS = 4;
    public static final int STATE_FAILURE = 8;
    public static final int STATE_FINISH = 32;

    /** How the request is sent; the app's requests go over OkHttp. */
    public enum MODEL_TYPE {
        OKHTTP
    }

    private static final AtomicInteger nextTaskId = new AtomicInteger(1);
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Object owner;
    public final int taskId;
    /** The key its observers register under: the one given at creation, else one of its own. */
    public final String taskKey;
    public final String key;
    public final Object tag;
    public String path;
    public HashMap<String, String> params = new HashMap<>();
    public String method = RequestMethod.GET;
    public ClientTypeEnum clientType = ClientTypeEnum.DORMELIX;
    public MODEL_TYPE modelType = MODEL_TYPE.OKHTTP;
    /** The state last told (STATE_*); status and messageType are the same value. */
    public int state;
    public int status;
    public int messageType;
    /** The response (on failure, code -1 and the error as message); response is the same object. */
    public HttpResult result;
    public HttpResult response;
    /** Whatever the caller keeps with the request for its observers. */
    public Object extra;

    private boolean showLoading = true;
    private boolean showToast = true;
    private boolean cacheable;
    private boolean fullUrl;
    private boolean download;
    private String savePath;
    private String loadingText;
    private Dialog indicator;
    private RequestListener<HttpResult> requestListener;
    private volatile boolean cancelled;

    protected RvModel(Object owner, String path, String taskKey) {
        this.owner = owner;
        this.path = path;
        this.taskId = nextTaskId.getAndIncrement();
        this.taskKey = taskKey != null ? taskKey : "RvModel#" + taskId;
        this.key = this.taskKey;
        this.tag = this.taskKey;
    }

    public static RvModel create(Object owner, String path) {
        return new RvModel(owner, path, null);
    }

    public static RvModel create(Object owner, String path, String taskKey) {
        return new RvModel(owner, path, taskKey);
    }

    public static RvModel with(Object owner, String path) {
        return create(owner, path);
    }

    public static RvModel withContext(Object owner, String path) {
        return create(owner, path);
    }

    public static RvModel newInstance(Object owner, String path) {
        return create(owner, path);
    }

    /** A request that saves the file at url under the save path. */
    public static RvModel download(Context context, String url) {
        RvModel model = new RvModel(context, url, null);
        model.download = true;
        model.fullUrl = true;
        return model;
    }

    public RvModel setPath(String path) {
        this.path = path;
        return this;
    }

    public RvModel withUrl(String path) {
        return setPath(path);
    }

    /** The request's parameters: the caller's map itself when it is a HashMap of strings, so later changes to it are sent. */
    @SuppressWarnings("unchecked")
    public RvModel setParams(Map<String, ?> params) {
        if (params instanceof HashMap && allStrings(params)) {
            this.params = (HashMap<String, String>) params;
        } else {
            this.params = new HashMap<>();
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    this.params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
        }
        return this;
    }

    private static boolean allStrings(Map<String, ?> params) {
        for (Object value : params.values()) {
            if (value != null && !(value instanceof String)) {
                return false;
            }
        }
        return true;
    }

    public RvModel params(Map<String, ?> params) {
        return setParams(params);
    }

    public RvModel withParams(Map<String, ?> params) {
        return setParams(params);
    }

    /** RequestMethod.GET or RequestMethod.POST. */
    public RvModel setMethod(String method) {
        this.method = method;
        return this;
    }

    public RvModel method(String method) {
        return setMethod(method);
    }

    public RvModel setRequestMethod(String method) {
        return setMethod(method);
    }

    public RvModel setClientType(ClientTypeEnum clientType) {
        this.clientType = clientType;
        return this;
    }

    public RvModel clientType(ClientTypeEnum clientType) {
        return setClientType(clientType);
    }

    public RvModel setModelType(MODEL_TYPE modelType) {
        this.modelType = modelType;
        return this;
    }

    /** Whether the path is a full address rather than a site path. */
    public RvModel fullUrl(boolean fullUrl) {
        this.fullUrl = fullUrl;
        return this;
    }

    /** Whether a cached response (up to a day old) may answer instead of the network. */
    public RvModel setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    public RvModel useCache(boolean cacheable) {
        return setCacheable(cacheable);
    }

    /** Whether the indicator shows while the request runs. */
    public RvModel setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /** Whether a failed request shows its error as a toast. */
    public RvModel setShowToast(boolean showToast) {
        this.showToast = showToast;
        return this;
    }

    public RvModel showToast(boolean showToast) {
        return setShowToast(showToast);
    }

    /** The dialog shown while the request runs. */
    public RvModel indicator(Dialog indicator) {
        this.indicator = indicator;
        return this;
    }

    /** The text of a progress dialog indicator. */
    public RvModel loadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public RvModel setRequestListener(RequestListener<HttpResult> listener) {
        this.requestListener = listener;
        return this;
    }

    /** The directory a download is saved in. */
    public RvModel setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public RvModel saveTo(String savePath) {
        return setSavePath(savePath);
    }

    /** Sends the request; its states and result reach the observers and the listener on the main thread. */
    public RvModel execute() {
        send(null);
        return this;
    }

    public RvModel start() {
        return execute();
    }

    /** Sends the request and hands back its result (or error) as an Observable. */
    public Observable<HttpResult> request() {
        AsyncSubject<HttpResult> subject = AsyncSubject.create();
        send(subject);
        return subject.asObservable();
    }

    /** The request, sent on each subscription; the result comes on the main thread. */
    public Observable<HttpResult> toObservable() {
        return Observable.fromCallable(this::call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult> observable() {
        return toObservable();
    }

    public Observable<HttpResult> asObservable() {
        return toObservable();
    }

    public Observable<HttpResult> observe() {
        return toObservable();
    }

    /** Stops telling this request's result; its observers are only told it finished. */
    public void cancel() {
        cancelled = true;
    }

    private void send(AsyncSubject<HttpResult> subject) {
        cancelled = false;
        result = null;
        response = null;
        setState(STATE_START);
        if (requestListener != null) {
            requestListener.onStart();
        }
        if (showLoading && indicator != null) {
            if (loadingText != null && indicator instanceof ProgressDialog) {
                ((ProgressDialog) indicator).setMessage(loadingText);
            }
            indicator.show();
        }
        executor.execute(() -> {
            HttpResult response = null;
            Exception error = null;
            try {
                response = call();
                if (download && response != null && response.code == -1) {
                    throw new IOException(response.message);
                }
            } catch (Exception e) {
                error = e;
            }
            HttpResult finalResponse = response;
            Exception finalError = error;
            mainHandler.post(() -> finish(finalResponse, finalError, subject));
        });
    }

    private void finish(HttpResult response, Exception error, AsyncSubject<HttpResult> subject) {
        if (showLoading && indicator != null) {
            indicator.dismiss();
        }
        if (cancelled) {
            setState(STATE_FINISH);
            if (subject != null) {
                subject.onCompleted();
            }
            return;
        }
        if (error == null) {
            result = response;
            this.response = response;
            setState(STATE_SUCCESS);
            if (requestListener != null) {
                requestListener.onSuccess(response);
            }
        } else {
            result = new HttpResult();
            result.code = -1;
            result.message = error.getMessage();
            this.response = result;
            setState(STATE_FAILURE);
            if (showToast && context() != null && !TextUtils.isEmpty(result.message)) {
                Toast.makeText(context(), result.message, Toast.LENGTH_SHORT).show();
            }
            if (requestListener != null) {
                requestListener.onFailure(error);
            }
        }
        setState(STATE_FINISH);
        if (requestListener != null) {
            requestListener.onFinish();
        }
        if (subject != null) {
            if (error == null) {
                subject.onNext(response);
                subject.onCompleted();
            } else {
                subject.onError(error);
            }
        }
    }

    private void setState(int state) {
        this.state = state;
        this.status = state;
        this.messageType = state;
        RVHttpTaskObserver.getInstance().dispatch(this);
    }

    private Context context() {
        if (owner instanceof Context) {
            return (Context) owner;
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getContext();
        }
        return null;
    }

    /** Sends the request on the calling thread and reads the response. */
    HttpResult call() throws IOException {
        if (download) {
            return downloadFile();
        }
        HttpRequestBuilder<HttpResult> builder = HttpRequestBuilder.create(path)
                .method(RequestMethod.POST.equalsIgnoreCase(method) ? HttpMethod.POST : HttpMethod.GET)
                .platform(clientType == ClientTypeEnum.MALL ? ApiPlatform.REDIAO : ApiPlatform.DORMELIX)
                .params(params == null ? new HashMap<String, String>() : params);
        if (cacheable) {
            builder.cacheMode(HttpRequest.CACHE_FIRST);
        }
        return builder.build().call();
    }

    /** A failed download answers a result with code -1 and the error as its message. */
    private HttpResult downloadFile() {
        try {
            return saveFile();
        } catch (IOException e) {
            HttpResult failed = new HttpResult();
            failed.code = -1;
            failed.message = e.getMessage();
            return failed;
        }
    }

    private HttpResult saveFile() throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        File dir = new File(savePath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        Request request = new Request.Builder().url(path).build();
        try (Response response = NetConfig.INSTANCE.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        HttpResult result = new HttpResult();
        result.code = 1;
        result.data.addProperty("path", file.getAbsolutePath());
        return result;
    }
}
