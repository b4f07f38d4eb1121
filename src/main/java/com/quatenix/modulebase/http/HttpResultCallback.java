/*
 * Turns untyped Rx values into typed callbacks. onNext finds the type a subclass fixes for T by
 * walking the generic superclass chain, converts the value to it with convert, and then calls
 * _onNext. Conversion failures and stream errors are reduced to a message for _onError.
 * onSubscribe may open a ProgressDialog and keep it in the dialog field. onNext, onError and
 * onComplete each close that dialog first, so it is gone before either callback runs.
 */
package com.quatenix.modulebase.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;
import com.quatenix.modulebase.util.ExceptionUtils;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 接口结果的回调：把收到的 HttpResult（或 data 对象）转成子类声明的类型 T 交给 _onNext，
 * code 小于 0 或请求失败时把提示文字交给 _onError。传入页面时，请求期间显示加载框。
 */
public abstract class HttpResultCallback<T> implements Observer<Object> {

    /**
     * One Gson instance is shared by every callback; convert uses it both to build JSON trees and
     * to parse them into T.
     */
    private static final Gson GSON = new Gson();

    protected final Context context;
    private final String loadingText;
    /**
     * Only onSubscribe sets this field, and dismiss clears it, so null means no dialog is open.
     */
    private ProgressDialog dialog;

    /**
     * With a null context no dialog is ever shown, even if showDialog is overridden to return
     * true, because null fails the Activity check in onSubscribe.
     */
    public HttpResultCallback() {
        this(null, null);
    }

    public HttpResultCallback(Context context) {
        this(context, null);
    }

    /**
     * If loadingText is null or empty, the dialog shows the default text instead.
     */
    public HttpResultCallback(Context context, String loadingText) {
        this.context = context;
        this.loadingText = loadingText;
    }

    protected abstract void _onNext(T result);

    protected abstract void _onError(String message);

    /** 是否显示加载框，有页面时默认显示 */
    protected boolean showDialog() {
        // Overriding this to return true still needs an Activity context that is neither finishing
        // nor destroyed.
        return context != null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A non-Activity context, such as the application context, passes showDialog but gets no
        // dialog.
        if (!showDialog() || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // A page that is going away gets no dialog, and its request runs without one.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage(TextUtils.isEmpty(loadingText) ? "加载中..." : loadingText);
        dialog.setCanceledOnTouchOutside(false);
        // 返回键取消加载即取消请求
        dialog.setOnCancelListener(x -> d.dispose());
        dialog.show();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        // Closing the dialog before conversion means it is already closed whether _onNext or
        // _onError follows.
        dismiss();
        T result;
        try {
            // When resultType returns null, convert hands the value back unchanged and the cast to
            // the erased T cannot fail here.
            result = (T) convert(value, resultType());
        } catch (DYException e) {
            _onError(e.getMessage());
            return;
        } catch (RuntimeException e) {
            _onError(ExceptionUtils.getErrorMessage(e));
            return;
        }
        // This call sits outside the try, so an exception thrown by the subclass's own handler is
        // not turned into _onError.
        _onNext(result);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        _onError(ExceptionUtils.getErrorMessage(e));
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    /**
     * Clearing the field lets this run more than once; for example, onNext followed by onComplete
     * dismisses only once.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /** 子类（多为匿名类）声明的 T；取不到时为 null */
    private Type resultType() {
        // Example: if Foo extends HttpResultCallback<Bar> and an anonymous class extends Foo, the
        // first superclass seen is the plain Foo, so the loop moves up and returns Bar.
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType
                    && HttpResultCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) sup).getRawType())) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                // A type variable or wildcard stops the search and yields null; for example, new
                // MyCallback<T>() inside generic code makes convert pass values through.
                return arg instanceof Class || arg instanceof ParameterizedType || arg instanceof GenericArrayType
                        ? arg : null;
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /**
     * Reduces a type to a class usable for isInstance: List<User> gives List, a generic User array
     * gives User[].class, and anything else gives Object.
     */
    private static Class<?> rawOf(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Class<?> component = rawOf(((GenericArrayType) type).getGenericComponentType());
            return Array.newInstance(component, 0).getClass();
        }
        return Object.class;
    }

    /**
     * Works in a fixed order: null pass-through, then a direct instance, then choosing a JSON
     * source, then either returning that JSON element or parsing it with Gson.
     */
    static Object convert(Object value, Type type) throws DYException {
        if (type == null || value == null) {
            return value;
        }
        Class<?> raw = rawOf(type);
        // Parameterized types are excluded because isInstance cannot check element types, so a
        // List value asked for as List<User> is re-parsed through Gson.
        if (raw.isInstance(value) && !(type instanceof ParameterizedType)) {
            return value;
        }
        JsonElement source;
        if (value instanceof HttpResult) {
            HttpResult result = (HttpResult) value;
            // Any negative code fails with the server message; zero and positive codes go on.
            if (result.code < 0) {
                throw new DYException(result.message);
            }
            // For example, T = List<User> or User[] reads dataJsonArray, while T = User reads
            // data.
            boolean wantsList = Collection.class.isAssignableFrom(raw) || raw.isArray();
            source = wantsList ? result.dataJsonArray : result.data;
        } else if (value instanceof JsonElement) {
            // A JsonObject asked for as HttpResult is wrapped with only data set; every other
            // field keeps what a new HttpResult holds.
            if (raw == HttpResult.class && ((JsonElement) value).isJsonObject()) {
                HttpResult wrapped = new HttpResult();
                wrapped.data = (JsonObject) value;
                return wrapped;
            }
            source = (JsonElement) value;
        } else {
            // Other objects, such as a Map, go through a JSON tree so Gson can rebuild them as T.
            source = GSON.toJsonTree(value);
        }
        // When T is JsonElement or JsonObject, the chosen tree is returned as it is; for example,
        // an HttpResult asked for as JsonObject yields its data.
        if (raw.isInstance(source)) {
            return source;
        }
        return GSON.fromJson(source, type);
    }
}
