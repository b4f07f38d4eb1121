// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers: the callback of an operation that returns nothing.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
