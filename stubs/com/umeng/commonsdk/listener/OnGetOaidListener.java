// Stand-in for Umeng common (com.umeng.umsdk:common), native and server-bound: the OAID callback.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
