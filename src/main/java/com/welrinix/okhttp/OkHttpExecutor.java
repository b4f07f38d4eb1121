/*
 * Builds and runs one HTTP request from the module, method and params held by the base executor,
 * over a single OkHttp client shared by every instance, whose cookie jar saves cookies per URL.
 * buildRequest has to run first, because it fills requestBuilder and url, which execute and both
 * Observable builders then turn into a Call. execute either blocks and calls the listener on the
 * calling thread, or enqueues the call and posts outcomes to the main thread through
 * ListenerHandle. asObservable runs the call blocking inside a deferred Observable, either parsing
 * JSON or streaming a download to downloadDir, and wraps every outcome in an HttpResult.
 */
package com.welrinix.okhttp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.FileUtil;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.HttpReultRequest;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.okhttp.o3cookie.PersistentCookieStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func0;

/**
 * okhttp的请求类，同步或异步请求。
 */

public class OkHttpExecutor extends RequestExecutor {
    /**
     * Filled by buildRequest with headers, tag and any POST body; the URL is attached later from
     * the url field.
     */
    Request.Builder requestBuilder;
    /**
     * The latest Call, replaced on each run and read by cancelRequest and
     * RvModuleDispatcher.cancelByTag; null until a request has run.
     */
    private Call call;
    /**
     * Composed by buildRequest from the domain plus an encoded query string.
     */
    String url = null;
    /**
     * Bound to the main looper so that listener and progress callbacks run on the UI thread even
     * when OkHttp delivers on a worker thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public Call getCall(){
        return call;
    }

    /**
     * Built in the static initializer, so ProjectApplication.mContext must already be set when
     * this class is first loaded, because the cookie store is created here.
     */
    private static OkHttpClient sharedClient = new OkHttpClient.Builder()
            .cookieJar(new CookieJar() {

                private final PersistentCookieStore cookieStore = new PersistentCookieStore(ProjectApplication.mContext);
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    // Each cookie is stored under the URL of the response that set it; a null or
                    // empty list stores nothing.
                    if(cookies != null && cookies.size() >0){
                        for (Cookie itemCookie : cookies) {
                            cookieStore.add(url, itemCookie);
                        }
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url);
                    return cookies;
                }
            })
            .hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Hostname checks defer to the platform default verifier, so they match
                    // HttpsURLConnection behaviour.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            })
            .build();

    public static OkHttpClient getSharedClient()
    {
        return sharedClient;
    }

    public Object getTag(){
        return tag;
    }

    /**
     * Registers with the dispatcher so cancelByTag can reach it; the Activity becomes the tag only
     * when the context is one.
     */
    @Deprecated
    public OkHttpExecutor(Context context, ClientTypeEnum clientType) {
        this(context);
        if (context instanceof Activity) setTag((Activity) context);
        RvModuleDispatcher.register(this);
        setClientType(clientType);
    }

    /**
     * Tagged by the fragment, so RvModuleDispatcher.cancelByTag(fragment) cancels and unregisters
     * its requests.
     */
    public OkHttpExecutor(Fragment fragment, ClientTypeEnum clientType){
        this(fragment.getContext());
        setTag(fragment);
        RvModuleDispatcher.register(this);
        setClientType(clientType);
    }

    /**
     * Neither registers with the dispatcher nor sets a client type, so cancelByTag never sees
     * executors built this way.
     */
    public OkHttpExecutor(Context context) {
        super(context);
    }

    /**
     * Throws IllegalArgumentException before onStart when module or requestMethod is missing.
     * onStart fires before the URL is composed, so a later failure still reaches the listener
     * through execute's catch.
     */
    private void buildRequest() {
        //check param
        if (module == null) throw new IllegalArgumentException("module must be not null");
        if (requestMethod == null) throw new IllegalArgumentException("requestMethod must be not null");
        if (listener != null) listener.onStart();
        // Page modules skip common params and signing and carry only platform and api_version as
        // extra params.
        if(module.startsWith("html/")){
            //如果是html页面请求
            setUseCommonParams(false);
            setUseSign(false);
            params.put("platform","android");
            params.put("api_version", Const.apiVersion);
        }
        String domain = Const.buildAppUrl(module, getClientType());
        //get check url domain
        if(module.contains("http://") || module.contains("https://")){
            domain = module.split("\\?")[0];
            Map<String,String> tmpParams = CommTool.parseQueryParams(module);
            addParams(tmpParams);
        }
        //init data
        HashMap getParams = buildQueryParams(domain);
        MediaType.a("application/json; charset=utf-8");
        requestBuilder = new Request.Builder();

        if(tag != null){
            requestBuilder.tag(tag);
        }
        //设置User-Agent
        if (userAgent != null){
            requestBuilder.a("User-Agent", userAgent);
        }else{
            requestBuilder.a("User-Agent", "fishing/"+ Const.clientVersion+" HttpComponents/1.1 "+ System.getProperties().getProperty("http.agent") + Const.getUserAgentSuffix());
        }
        requestBuilder.b("dyr_log_analysis", ProjectConst.emptyValue);
        // Only POST and GET assign url; any other method keeps whatever url an earlier run left.
        switch (requestMethod){
            case "POST":
                // For POST the URL carries the buildQueryParams map, while params travel in the
                // multipart body below.
                this.url = domain + "?" + encodeParams(getParams,"utf-8");
                break;
            case "GET":
                // A download keeps the bare domain, so getLastPathSegment yields a file name
                // without a query string.
                if (downloadDir == null) {
                    if(params.size()>0){
                        this.url = domain + "?" + encodeParams(params,"utf-8");
                    }else{
                        this.url = domain;
                    }
                }else{
                    this.url = domain;
                }
                break;
        }
        DLog.log(OkHttpExecutor.class.getName(), this.url);
        //get + post data
        if(requestMethod.equals("POST")) {
            MultipartBody.Builder multBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // With files, each one becomes a part named by its key and file name, followed by the
            // text params; without files, only the text params are sent.
            if (fileParams != null && fileParams.size() > 0) {
                for (Map.Entry<String, String> formEntry : fileParams.entrySet()) {
                    File file = new File(formEntry.getValue());
                    multBuilder.setType(MultipartBody.FORM).addFormDataPart(formEntry.getKey(), file.getName(), RequestBody.create(null, file));
                }
                for (Map.Entry<String, String> textEntry : params.entrySet()) {
                    multBuilder.addFormDataPart(textEntry.getKey(), textEntry.getValue());
                }
            } else {
                for (Map.Entry<String, String> textEntry : params.entrySet()) {
                    multBuilder.addFormDataPart(textEntry.getKey(), textEntry.getValue());
                }
            }
            requestBuilder.post(multBuilder.build());
        }

    }

    @Override
    public HttpReultRequest execute() {
        Object result = null;
        try {
            buildRequest();
            Request request = requestBuilder.url(url).build();
            result = executeRequest(request);
        } catch (Exception e) {
            mainHandler.post(new ListenerHandle(this.listener, e));
        }
        return new HttpReultRequest(result, this.listener);
    }

    /**
     * The sync branch returns the filled HttpResult; the async branch returns null and reports
     * only through the listener.
     */
    private Object executeRequest(Request request) {
        call = sharedClient.newCall(request);
        final HttpResult result = new HttpResult();
        Object rm = null;
        // Sync path: listener methods are invoked directly on the calling thread, and onFinish is
        // not called here.
        if (async == false) {
            //同步
            Response response = null;
            ResponseBody body = null;
            try {
                response = call.execute();
                //请求成功
                if(response.isSuccessful()){
                    body = response.body();
                    // A successful body is read as a JsonObject and parsed into the shared
                    // HttpResult before onSuccess.
                    JsonObject jsonObject = ProjectConst.getGson().fromJson(body.f(), JsonObject.class);
                    result.parse(jsonObject);
                    result.headers = response.a("Set-Cookie");
                    listener.onSuccess(result);
                }else{
                    // A non-2xx status leaves result marked failed and reports a fixed
                    // RuntimeException.
                    result.message = "请求失败";
                    this.listener.onFailure(new RuntimeException("网络失败"));
                }
            } catch (Exception e) {
                this.listener.onFailure(e);
            } finally {
                try {
                    // The response is closed whether or not its body was read.
                    if (response != null && response.body() != null) {
                        response.body().close();
                    }
                } catch (Exception e) {
                }
                // Runs after success or failure alike, so the dispatcher drops this executor once
                // the call is finished.
                RvModuleDispatcher.unregister(OkHttpExecutor.this);
            }
            rm = result;
        } else {
            //异步
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Parsing happens on the OkHttp worker thread; only the listener dispatch is
                    // posted to the main thread.
                    try {
                        if (response.isSuccessful()) {
                            JsonObject jo = ProjectConst.getGson().fromJson(response.body()
                                    .f(), JsonObject.class);
                            result.parse(jo);
                            result.headers = response.a("Set-Cookie");
                            mainHandler.post(new ListenerHandle(listener, result));
                        } else {
                            result.message = "请求失败";
                            mainHandler.post(new ListenerHandle(listener ,new RuntimeException("网络失败")));
                        }
                    } catch (Exception e) {
                        mainHandler.post(new ListenerHandle(OkHttpExecutor.this.listener, e));
                    } finally {
                        try {
                            // The body is closed and the executor unregistered after the outcome
                            // has been posted.
                            response.body().close();
                            RvModuleDispatcher.unregister(OkHttpExecutor.this);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport errors such as timeouts or cancellation arrive here;
                    // ListenerHandle also unregisters the executor.
                    mainHandler.post(new ListenerHandle(OkHttpExecutor.this.listener, e));
                }
            });
        }

        return rm;
    }

    @Override
    public void cancelRequest(String tag) {
        try{
            call.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Setting downloadDir switches the Observable from a JSON request to a file download.
     */
    public Observable<HttpResult> asObservable(){
        if (downloadDir == null){
            return buildObservable();
        } else {
            return buildDownloadObservable();
        }
    }

    public Observable<HttpResult> buildObservable(){
        // Deferred, so buildRequest and the blocking execute happen on each subscription, on
        // whatever thread subscribes.
        return Observable.defer(new Func0<Observable<HttpResult>>() {
            @Override
            public Observable<HttpResult> call() {
                HttpResult result = new HttpResult();
                Response response = null;
                try {
                    buildRequest();
                    call = sharedClient.newCall(requestBuilder.url(url).build());
                    response = call.execute();
                    // In raw mode the body is not parsed as JSON; it is wrapped under a "body"
                    // property with code 1, and the Response is kept.
                    if(rawResponse){
                        String json = response.body().g().toString();
                        result.code = 1;
                        result.message = "success!";
                        result.headers = response.a("Set-Cookie");
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("body",json);
                        result.data = jsonObject;
                        result.response = response;
                    }else{
                        // A 404 leaves the result at its defaults; every other status, including
                        // server errors, is parsed as JSON.
                        if(response.code() != 404){
                            JsonObject jsonObject = ProjectConst.getGson().fromJson(response.body().f(), JsonObject.class);
                            result.parse(jsonObject);
                            result.headers = response.a("Set-Cookie");
                            result.response = response;
                        }
                    }
                }catch (Exception e){
                    // Any build, network or parse failure is turned into code -10001 instead of an
                    // Observable error.
                    result.code = -10001;
                    result.message = "网络异常...";
                    result.response = response;
                    e.printStackTrace();
                } finally {
                    try {
                        response.body().close();
                        RvModuleDispatcher.unregister(OkHttpExecutor.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Observable.just(result);
            }
        });
    }

    public Observable<HttpResult> buildDownloadObservable(){
        // Always emits exactly one HttpResult: code 1 with the saved path, or code -1 with an
        // empty path.
        return Observable.defer(new Func0<Observable<HttpResult>>() {
            @Override
            public Observable<HttpResult> call() {
                HttpResult result = new HttpResult();
                Response response = null;
                try {
                    buildRequest();
                    call = sharedClient.newCall(requestBuilder.url(url).build());
                    response = call.execute();
                    InputStream input = null;
                    byte[] buffer = new byte[2048];
                    FileOutputStream out = null;
                    try {
                        input = response.body().byteStream();
                        long length = response.body().contentLength();
                        // Without a successful status and a known Content-Length (-1), nothing is
                        // written and code -1 is returned.
                        if(length != -1 && response.isSuccessful()){
                            // The body is written to name + ".tmp" and renamed only after it is
                            // flushed. For example, ".../a.zip" is first saved as "a.zip.tmp" and
                            // then as "a.zip".
                            File file = new File(downloadDir,getLastPathSegment(url) + ".tmp");
                            File folder = file.getParentFile();
                            if (!folder.exists())
                                folder.mkdirs();
                            else {
                                // If the target folder exists as a plain file, it is deleted and
                                // recreated as a directory.
                                if (folder.isFile()) {
                                    FileUtil.deleteFile(folder.getAbsolutePath());
                                    folder.mkdirs();
                                }
                            }
                            out = new FileOutputStream(file);
                            // progress is reported about every tenth of the length
                            long total = 0,temp = length/10;
                            // Step between reports. For length 1000, reports fire at 100, 200 and
                            // so on up to 1000; for a length under 10 the step is 0, so every
                            // chunk reports.
                            long permil = length/10;
                            int count = 0;
                            while ((count = input.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                                total += count;
                                if(null != progressCallback && (total >= temp || total == length)){
                                    // Copied into a final local because the posted Runnable runs
                                    // later, after total has moved on.
                                    final long progress = total;
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressCallback.onProgress(progress,length);
                                        }
                                    });
                                    temp += permil;
                                }
                            }
                            out.flush();
                            File destFile = new File(downloadDir,getLastPathSegment(url));
                            file.renameTo(destFile);
                            result.code = 1;
                            result.message = "下载成功!";
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("path", destFile.getAbsolutePath());
                            result.data = jsonObject;
                        }else{
                            // Reached on a non-2xx status or when the server sends no
                            // Content-Length.
                            result.code = -1;
                            result.message = "文件不存在!";
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("path", "");
                            result.data = jsonObject;
                        }
                    }catch (IOException e){
                        // Read and write errors keep the exception message as result.message.
                        result.code = -1;
                        result.message = e.getMessage();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("path", "");
                        result.data = jsonObject;
                    }finally {
                        try {
                            if(input != null){
                                input.close();
                            }
                        }catch (IOException e){

                        }
                        try {
                            if(out != null){
                                out.close();
                            }
                        }catch (IOException e){

                        }
                    }
                }catch (Exception e){
                    // Failures outside the stream handling, such as buildRequest or execute
                    // throwing, also end as code -1.
                    result.code = -1;
                    result.message = e.getMessage();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("path", "");
                    result.data = jsonObject;
                    e.printStackTrace();
                } finally {
                    try {
                        if (response != null) {
                            response.body().close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Unregisters on every outcome, after the body is closed.
                    RvModuleDispatcher.unregister(OkHttpExecutor.this);
                }
                return Observable.just(result);
            }
        });
    }

    private String getLastPathSegment(String url){
        int index = url.lastIndexOf("/");
        if(index < 0){
           return url;
        }
        return url.substring(index + 1, url.length());
    }

    /**
     * Posted to the main thread to deliver one outcome. It routes by the result's type, then calls
     * onFinish and unregisters the executor; with a null listener it does nothing.
     */
    class ListenerHandle implements Runnable {
        private RequestListener listener;
        private Object result;

        public ListenerHandle(RequestListener listener, Object result) {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public void run() {
            if (this.listener != null) {
                if (this.result instanceof Exception) {
                    listener.onFailure((Exception) result);
                } else if (this.result instanceof HttpResult) {
                    listener.onSuccess(result);
                } else {
                    // Any other value, including null, is passed to onFailure cast as an
                    // Exception.
                    listener.onFailure((Exception) result);
                }
                listener.onFinish();
                RvModuleDispatcher.unregister(OkHttpExecutor.this);
            }
        }
    }

}
