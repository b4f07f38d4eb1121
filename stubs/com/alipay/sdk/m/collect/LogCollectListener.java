// Stand-in for the Alipay SDK's log-collect callback (com.alipay.sdk:alipaysdk-android ships it only under an
// obfuscated package): the tree's LogManager hands it the JSON of the last log file and keeps the file when it
// answers false.
package com.alipay.sdk.m.collect;

public interface LogCollectListener {
    boolean logCollect(String content);
}
