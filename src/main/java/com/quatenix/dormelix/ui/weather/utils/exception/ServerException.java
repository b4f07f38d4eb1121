/*
 * Wraps a caught Throwable together with a numeric code, a user-facing message and a category
 * string. handleException maps the throwable's class to one of these triples through an instanceof
 * chain in which the first match wins. Anything unmatched gets code 1000 and type "error". Callers
 * read the result through getCode, getMessage and getType.
 */
package com.quatenix.dormelix.ui.weather.utils.exception;

import com.google.gson.JsonParseException;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ServerException extends Exception {
    /**
     * 错误码
     */
    private int code;
    /**
     * 错误消息
     */
    private String message;

    /**
     * Category label, "timeout", "httpcode" or "error" when set by handleException. It stays null
     * with the one-argument constructor and in the ConnectException and UnknownHostException
     * branches.
     */
    private String type;

    public ServerException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        // Starts from the cause's message; handleException then overwrites it in every branch, and
        // the IllegalStateException branch overwrites it with the same value.
        this.message = throwable.getMessage();
    }

    /**
     * Leaves code 0 and message and type null, so getMessage returns null here rather than the
     * cause's text.
     */
    public ServerException(Throwable throwable) {
        super(throwable);
    }

    public int getCode() {
        return code;
    }

    /**
     * Overrides Throwable.getMessage to return only this field, never the superclass message built
     * from the cause.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    /**
     * 对异常进行分类处理
     */
    public static ServerException handleException(Throwable e) {
        // e must not be null: null matches no instanceof test and reaches the last branch, whose
        // constructor calls getMessage on it.
        ServerException httpException;
        if (e instanceof SocketTimeoutException) {
            httpException = new ServerException(e, 1001);
            httpException.message = "网络连接超时，请检查您的网络状态，稍后重试！";
            httpException.type = "timeout";
            return httpException;
        } else if (e instanceof ConnectException) {
            httpException = new ServerException(e, 1001);
            httpException.message = "网络连接异常，请检查您的网络状态，稍后重试！";
            return httpException;
        } else if (e instanceof ConnectTimeoutException) {
            httpException = new ServerException(e, 1001);
            httpException.message = "网络连接超时，请检查您的网络状态，稍后重试！";
            httpException.type = "timeout";
            return httpException;
        } else if (e instanceof UnknownHostException) {//连接错误
            httpException = new ServerException(e, 1001);
            httpException.message = "网络连接异常，请检查您的网络状态，稍后重试！";
            return httpException;
        } else if (e instanceof NullPointerException) {//空指针错误
            httpException = new ServerException(e, 1002);
            httpException.message = "空指针异常";
            httpException.type = "httpcode";
            return httpException;
        } else if (e instanceof SSLHandshakeException) {//证书验证失败
            httpException = new ServerException(e, 1003);
            httpException.message = "证书验证失败";
            httpException.type = "httpcode";
            return httpException;
        } else if (e instanceof ClassCastException) {
            //类型转换错误
            httpException = new ServerException(e, 1004);
            httpException.message = "类型转换错误";
            httpException.type = "httpcode";
            return httpException;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof NotSerializableException
                || e instanceof ParseException) {
            httpException = new ServerException(e, 1005);
            httpException.message = "解析错误";
            httpException.type = "error";
            return httpException;
        } else if (e instanceof IllegalStateException) {
            // This is the only branch that passes the throwable's own message through as the
            // user-facing text.
            httpException = new ServerException(e, 1006);
            httpException.message = e.getMessage();
            httpException.type = "httpcode";
            return httpException;
        } else {
            httpException = new ServerException(e, 1000);
            httpException.message = "未知错误";
            httpException.type = "error";
            return httpException;
        }
    }
}
