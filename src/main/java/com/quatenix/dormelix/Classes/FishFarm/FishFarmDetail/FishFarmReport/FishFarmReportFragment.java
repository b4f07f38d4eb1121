/*
 * Lets a user report a problem with one fishing pond. newInstance stores the pond id in the
 * arguments, and onActivityCreated reads it back and sets up the title bar with a right-hand text
 * button. Tapping that button checks the two text fields and posts them to the error report path.
 * Any message in the server reply is shown as a toast, and a positive code closes the page.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class FishFarmReportFragment extends ProjectBaseFragment {
    public static final String TAG = "com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReport.FishFarmReportFragment";

    /**
     * Sent as pond_id; stays null when the fragment was created without arguments.
     */
    private String fishingId;

    EditText et_content;
    EditText et_contact;

    /**
     * Use this factory rather than the constructor, because onActivityCreated reads the id only
     * from the "fishingId" argument it puts here.
     */
    public static final FishFarmReportFragment newInstance(String fishingId) {
        FishFarmReportFragment fishFarmReportFragment = new FishFarmReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fishingId", fishingId);
        fishFarmReportFragment.setArguments(bundle);
        return fishFarmReportFragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_detail_report;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        displayRightBtn1(View.INVISIBLE);
        displayRightBtnText(View.VISIBLE);
        setTitleBarBottomDividerVisibly(View.GONE);

        if (getArguments() != null) {
            this.fishingId = getArguments().getString("fishingId");
        }
        setCustomTitle("报错");

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);

        // The content is trimmed before the empty check, so input of only spaces is rejected with
        // a toast and nothing is sent.
        if ("".equals(et_content.getText().toString().trim())) {
            ToastUtils.showLong("请输入您发现的问题");
            return;
        }
        if ("".equals(et_contact.getText().toString())) {
            ToastUtils.showLong("请输入您的联系方式");
            return;
        }

        CommonUtils.hideKeyboard(getBaseActivity());

        Map<String, String> postData = new HashMap<String, String>();
        postData.put("pond_id", this.fishingId);
        postData.put("type", "5");
        postData.put("content", et_content.getText().toString());
        postData.put("contact", et_contact.getText().toString());
        // The form values are read again here rather than reused from the checks, so the content
        // goes to the server untrimmed; the reply reaches the callback after
        // RxSchedulers.applySchedulers.
        HttpRequestBuilder.create(postPath()).params(postData).method(2).build()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
            @Override
            protected void _onNext(HttpResult result) {
                if (!TextUtils.isEmpty(result.message)) {
                    ToastUtils.showLong(result.message);
                }
                // Only a positive code leaves the page; any other code keeps the form filled so
                // the user can retry after reading the toast.
                if (result.code > 0) {
                    FishFarmReportFragment.this.backClick();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
            }
        });
    }

    private static String postPath() {
        return "/appv3/pond/errorReport";
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        // Both fields are looked up here, so onRightTextClick depends on this binding having run
        // first.
        this.et_contact = findViewById(R.id.et_contact);
        this.et_content = findViewById(R.id.et_content);
    }
}
