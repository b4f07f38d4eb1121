/*
 * Copies three known entries of a result map into fields once, at construction, and the getters
 * return them unchanged; a key the map lacks leaves its field null.
 */
package com.alipay.sdk.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map that PayTask.payV2 hands back, read by its keys: resultStatus (9000 paid, 8000
 * pending, 6001 cancelled, others failed), result and memo.
 */
public final class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Other keys are ignored, and a null key matches none of the three names under
        // TextUtils.equals.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(key, "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
