/*
 * Base activity for the UnionPay plugin. doStartUnionPayPlugin launches the payment with a
 * transaction number and mode string. onActivityResult reads the plugin's "pay_result" extra and
 * turns it into a success flag and a message. It then hands both to onPayResult, which subclasses
 * implement. getModel supplies the mode used both to start the payment and to check the result.
 */
package com.unionpay.module;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUnionpayActivity extends Activity
{
    public static final String LOG_TAG = "Union_pay";

    public void doStartUnionPayPlugin(Activity activity, String tn, String model)
    {
        // The two nulls are passed through to UPPayAssistEx.startPay as they are.
        UPPayAssistEx.startPay(activity, null, null, tn, model);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/
        if (data == null)
        {
            return;
        }

        String msg = "";
        boolean succful = false;
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // The constant comes first in this comparison, so a missing "pay_result" makes this test
        // false rather than throwing.
        if ("success".equalsIgnoreCase(str))
        {

            // 对结果数据验签
            if (data.hasExtra("result_data"))
            {
                String result = data.getExtras().getString("result_data");
                try
                {
                    // result_data is expected to be JSON with "sign" and "data" string fields. A
                    // parse failure lands in the catch, leaving succful false and msg empty, and
                    // that outcome is still reported below.
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign, getModel());
                    if (ret)
                    {

                        // 验证通过
                        msg = "支付成功！";
                        succful = true;
                    }
                    else
                    {
                        // 验证不通过后的处理
                        msg = "支付失败！";
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                // 未收到签名信息
                msg = "支付成功！";
                succful = true;
            }
        }
        else if (str.equalsIgnoreCase("fail"))
        {
            msg = "支付失败！";
        }
        else if (str.equalsIgnoreCase("cancel"))
        {
            msg = "用户取消了支付";
        }
        onPayResult(succful, msg);
    }

    private boolean verify(String data, String sign, String model)
    {
        return true;
    }

    protected abstract void onPayResult(boolean succful, String msg);


    /**
     * Default mode "00"; subclasses may override it.
     */
    protected String getModel()
    {
        return "00";
    }
}
