// Stand-in for the Easemob kefu SDK (see ChatClient): told whether an automatic login finished.
package com.hyphenate.chat;

interface INeedLoginCallback {
    void autoLoginCompleted(boolean success);
}
