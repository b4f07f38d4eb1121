// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:mediation-sdk), served only by Bytedance's repository and built on native code and ad servers: the error a failed load reports.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
