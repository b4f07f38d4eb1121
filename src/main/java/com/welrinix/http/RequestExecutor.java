package com.welrinix.http;

import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;

import java.util.Map;

/**
 * A request built in a chain (path, method, parameters, listener) and sent by build().execute(): an RvModel of the
 * owner whose start, result or error and finish reach the listener on the main thread.
 */
public final class RequestExecutor {
    private final RvModel model;

    private RequestExecutor(Object owner, ClientTypeEnum clientType) {
        model = RvModel.create(owner, null).setClientType(clientType);
    }

    public static RequestExecutor with(Object owner) {
        return new RequestExecutor(owner, ClientTypeEnum.DORMELIX);
    }

    public static RequestExecutor with(Object owner, ClientTypeEnum clientType) {
        return new RequestExecutor(owner, clientType);
    }

    public static RequestExecutor create(Object owner, ClientTypeEnum clientType) {
        return new RequestExecutor(owner, clientType);
    }

    /** The site path (or full address) asked for. */
    public RequestExecutor path(String path) {
        model.setPath(path);
        return this;
    }

    public RequestExecutor url(String path) {
        return path(path);
    }

    public RequestExecutor setUrl(String path) {
        return path(path);
    }

    /** RequestMethod.GET or RequestMethod.POST. */
    public RequestExecutor method(String method) {
        model.setMethod(method);
        return this;
    }

    public RequestExecutor setMethod(String method) {
        return method(method);
    }

    public RequestExecutor params(Map<String, ?> params) {
        model.setParams(params);
        return this;
    }

    public RequestExecutor setParams(Map<String, ?> params) {
        return params(params);
    }

    public RequestExecutor listener(RequestListener<HttpResult> listener) {
        model.setRequestListener(listener);
        return this;
    }

    public RequestExecutor setListener(RequestListener<HttpResult> listener) {
        return listener(listener);
    }

    public RequestExecutor showLoading(boolean showLoading) {
        model.setShowLoading(showLoading);
        return this;
    }

    /** Whether a failed request shows its error as a toast. */
    public RequestExecutor showErrorToast(boolean showErrorToast) {
        model.setShowToast(showErrorToast);
        return this;
    }

    public RequestExecutor build() {
        return this;
    }

    /** Sends the request; the model it runs as is returned. */
    public RvModel execute() {
        return model.execute();
    }
}
