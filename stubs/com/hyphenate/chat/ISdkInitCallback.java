// Stand-in for the Easemob kefu SDK (see ChatClient): told when the SDK's start-up finished.
package com.hyphenate.chat;

interface ISdkInitCallback {
    void init(boolean success, String message);
}
