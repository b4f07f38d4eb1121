/*
 * Lets the user edit and submit a notice for either a fish farm or a shop, prefilled from the
 * intent's title and content extras. Tapping the title bar's right text checks the inputs and
 * posts them through the inner SubmitMessage listener, which shows and hides the refresh indicator
 * around the request. A result code of zero or more finishes the screen with RESULT_OK and the
 * entered title and content as result extras.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.activity.ProjectTitleBarActivity;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import java.util.HashMap;
import java.util.Map;

public class NoticeEditActivity extends ProjectTitleBarActivity {

    @BindView(R.id.et_notic_title)
    EditText et_notic_title;
    @BindView(R.id.et_notic_content)
    EditText et_notic_content;
    @BindView(R.id.refresh_indicator)
    HARefreshIndicator refresh_indicator;
    /**
     * At least one of these two ids must be non-empty to submit; fishfarmsId is preferred when
     * both are set.
     */
    private String fishfarmsId;
    private String ixraRioId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fishfarms_notice_edit);
        setCustomTitle("编辑公告");
        // The icon button is hidden and the text button shown, so the right-side text is the
        // submit action handled in onRightTextClick.
        displayRightBtn1(View.INVISIBLE);
        displayRightBtnText(View.VISIBLE);

        String title = getIntent().getStringExtra("notic_title");
        if (!TextUtils.isEmpty(title)) {
            et_notic_title.setText(title);
            // Puts the cursor at the end of the prefilled title; an empty or missing title leaves
            // the field untouched.
            et_notic_title.setSelection(title.length());
        }
        // A missing content extra gives null here, which the EditText shows as empty text.
        et_notic_content.setText(getIntent().getStringExtra("notic_content"));

        fishfarmsId = getIntent().getStringExtra("fishfarmsId");
        ixraRioId = getIntent().getStringExtra("ixraRioId");
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // The title and the content are both trimmed before the empty check, so text made only
        // of spaces does not pass.
        if ("".equals(et_notic_title.getText().toString().trim())) {
            ToastUtil.show(NoticeEditActivity.this, "请输入公告标题");
        } else if ("".equals(et_notic_content.getText().toString().trim())) {
            ToastUtil.show(NoticeEditActivity.this, "请输入公告内容");
        } else if (TextUtils.isEmpty(fishfarmsId) && TextUtils.isEmpty(ixraRioId)) {
            ToastUtil.show(NoticeEditActivity.this, "not found id");
        } else {
            Map<String, String> params = new HashMap<>();
            String url;
            // fishfarmsId wins: with both ids set, only fishing_id is posted to
            // fishing/addFishingNotice and the shop id is not sent.
            if (!TextUtils.isEmpty(fishfarmsId)) {
                params.put("fishing_id", fishfarmsId);
                url = "fishing/addFishingNotice";
            } else {
                params.put("shop_id", ixraRioId);
                url = "syrinex/addShopNotice";
            }
            // The values sent are not trimmed, e.g. "  Closed  " passes the check above and is
            // posted with its spaces.
            params.put("title", et_notic_title.getText().toString());
            params.put("content", et_notic_content.getText().toString());
            new SubmitMessage().submit(params, url);
        }
    }


    /**
     * Called only after a successful submit; the result is set before activityBack closes the
     * screen.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("title", et_notic_title.getText().toString());
        intent.putExtra("content", et_notic_content.getText().toString());
        setResult(RESULT_OK, intent);
        activityBack();
    }


    /**
     * A non-static inner class, so it reaches the activity's views and finishWithResult directly.
     */
    private class SubmitMessage implements RequestListener<HttpResult> {

        @Override
        public void onStart() {
            refresh_indicator.showText("正在提交...");
        }

        public void submit(Map<String, String> params, String url) {
            RequestExecutor
                    .with(NoticeEditActivity.this)
                    .url(url)
                    .params(params)
                    .listener(this)
                    .method(RequestMethod.POST)
                    .build()
                    .execute();
        }

        @Override
        public void onSuccess(HttpResult result) {
            // Both branches show the server message, but only a code of zero or more closes the
            // screen; on a negative code the user's text stays for another try.
            if (result.code < 0) {
                ToastUtil.show(NoticeEditActivity.this, result.message);
            } else {
                ToastUtil.show(NoticeEditActivity.this, result.message);
                finishWithResult();
            }
        }

        @Override
        public void onError(Exception exception) {
            // On a request error the screen stays open with the entered text kept.
            ToastUtil.show(NoticeEditActivity.this, "提交失败");
        }

        @Override
        public void onFinish() {
            // Hides the indicator that onStart showed.
            refresh_indicator.hideIndicator();
        }
    }
}
