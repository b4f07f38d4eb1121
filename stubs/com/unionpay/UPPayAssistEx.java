// Stand-in for the UnionPay payment plugin (UPPayAssistEx.jar), a vendor download that hands payment to the
// UnionPay app, which cannot run here: a payment service is not rebuilt, so startPay always answers unpaid
// ("cancel") through the calling activity's onActivityResult, as the plugin does. Only a test's own call to
// setResultForTest may give another result.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    /** The request code the plugin answers with. */
    public static final int REQUEST_CODE = 10;

    private static String nextResult = "cancel";
    private static String nextResultData;

    /** For tests only: the next payment answers with this pay_result ("success", "fail", "cancel"). */
    public static void setResultForTest(String payResult, String resultData) {
        nextResult = payResult;
        nextResultData = resultData;
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        final Intent data = new Intent();
        data.putExtra("pay_result", nextResult);
        if (nextResultData != null) {
            data.putExtra("result_data", nextResultData);
        }
        nextResult = "cancel";
        nextResultData = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return 0;
    }
}
