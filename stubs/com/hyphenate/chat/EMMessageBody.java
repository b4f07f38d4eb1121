// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers: the body of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
