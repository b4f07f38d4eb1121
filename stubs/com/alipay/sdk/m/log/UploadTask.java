// Stand-in for the Alipay SDK's log upload task (com.alipay.sdk:alipaysdk-android ships it only under an
// obfuscated package): the background run of the tree's LogManager.startUpload, one upload of its logs.
package com.alipay.sdk.m.log;

import org.json.JSONException;

class UploadTask implements Runnable {

    private final LogManager manager;

    UploadTask(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            LogManager.upload(manager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
