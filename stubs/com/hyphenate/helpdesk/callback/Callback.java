// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers: the kefu layer's callback of an operation that returns nothing.
package com.hyphenate.helpdesk.callback;

import com.hyphenate.EMCallBack;

public interface Callback extends EMCallBack {
}
