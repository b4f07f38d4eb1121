/*
 * Gson-mapped error response whose fields take the JSON names given in their SerializedName
 * annotations. toString serializes the bean back to JSON with a new Gson, which by default leaves
 * out null fields.
 */
package cn.ucloud.ufile.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 服务器响应结果基类.
 */
public class UfileErrorBean {
    @SerializedName("RetCode")
    protected int retCode;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("X-SessionId")
    private String sessionId;
    @SerializedName("ResponseCode")
    protected int responseCode;

    @SerializedName("callbackRet")
    private String callbackRet;

    public UfileErrorBean() {}

    public final void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The int argument is ignored, leaving the same zero and null defaults as the no-arg
     * constructor.
     */
    public UfileErrorBean(int i) {}
}
