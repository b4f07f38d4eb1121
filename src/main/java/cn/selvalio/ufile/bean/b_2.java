package cn.selvalio.ufile.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 服务器响应结果基类.
 */
public class b_2 {
    /**
     * Gson maps these fields by the serialized names, so the JSON keys must stay as written.
     */
    @SerializedName("RetCode")
    protected int b;
    @SerializedName("ErrMsg")
    private String c;
    @SerializedName("X-SessionId")
    private String d;
    @SerializedName("ResponseCode")
    protected int a;

    @SerializedName("callbackRet")
    private String e;

    public b_2() {}

    public final void a(String c) {
        this.c = c;
    }

    public final void c(String d) {
        this.d = d;
    }

    public final void b(int a) {
        this.a = a;
    }

    @Override
    public final String toString() {
        // Serializes every mapped field, which makes toString a JSON dump of the response.
        return new Gson().toJson(this);
    }

    public b_2(int i) {}
}
