// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers: the IM layer's options, of which the project sets
// none.
package com.hyphenate.chat;

public class EMOptions {
}
