/*
 * Collects a problem description and a contact for one shop and posts them as a type "5" error
 * report, with a progress message shown during the request. newInstance stores the shop id in the
 * arguments, and onActivityCreated copies it into shopId and sets the title and the right-hand
 * text button. A tap on that button checks both fields, then hands a parameter map to the inner
 * SubmitMessage listener. The server's message is shown as a toast, and only a non-negative result
 * code closes the screen.
 */
package com.quatenix.dormelix.Classes.ixrario.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for the "other error" report, which posts a shop id, the text and a contact to
 * syrinex/errorReport.
 */
public class IxraRioReportFragment extends ProjectBaseFragment {
    /**
     * Listener that both builds and starts the POST and handles its callbacks. A new instance is
     * made for each submission.
     */
    private class SubmitMessage implements RequestListener<HttpResult> {
        @Override
        public void onStart() {
            IxraRioReportFragment.this.indicator.showMessage("正在提交...", true);
        }

        public void submit(Map<String, String> params) {
            RequestExecutor.with(IxraRioReportFragment.this.getBaseActivity()).params(params).path("syrinex/errorReport").method(RequestMethod.POST).listener(this).build().execute();
        }

        @Override
        public void onSuccess(HttpResult data) {
            ToastUtil.show(IxraRioReportFragment.this.getBaseActivity(), data.message);
            // With a negative code the screen stays open with the typed text, so the user can send
            // again after reading the toast.
            if (data.code >= 0) {
                IxraRioReportFragment.this.backClick();
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // On failure a fixed message is shown and the screen stays open.
            ToastUtil.show(IxraRioReportFragment.this.getBaseActivity(), "服务器或网络异常");
        }

        @Override
        public void onFinish() {
            // Clears the progress message that onStart showed.
            IxraRioReportFragment.this.indicator.hideIndicator();
        }
    }

    public static final String TAG;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_contact)
    EditText et_contact;
    private String shopId;

    static {
        TAG = IxraRioReportFragment.class.getName();
    }

    public IxraRioReportFragment() {
        super();
    }

    /**
     * The id is stored under "ixraRioId", the same key onActivityCreated reads it back from.
     */
    public static final IxraRioReportFragment newInstance(String StringId) {
        IxraRioReportFragment fragment = new IxraRioReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ixraRioId", StringId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.displayRightBtn1(4);
        this.displayRightBtnText(0);
        // Without arguments shopId stays null, and shop_id is put into the parameters as null.
        if(this.getArguments() != null) {
            this.shopId = this.getArguments().getString("ixraRioId");
        }

        this.setCustomTitle("其他错误");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        String value;
        // The content is trimmed before the empty check, so spaces alone are refused. The contact
        // is checked untrimmed, so a contact made only of spaces passes.
        if("".equals(this.et_content.getText().toString().trim())) {
            ToastUtil.show(this.getActivity(), "请输入您发现的问题");
        }
        else if("".equals(this.et_contact.getText().toString())) {
            ToastUtil.show(this.getActivity(), "请输入您的联系方式");
        }
        else {
            CommTool.hideKeyboard(this.getBaseActivity());
            // The values sent are the raw field texts, not the trimmed ones used in the check.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("shop_id", this.shopId);
            params.put("type", "5");
            value = this.et_content.getText().toString();
            params.put("content", value);
            value = this.et_contact.getText().toString();
            params.put("contact", value);
            new SubmitMessage().submit(params);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_detail_report;
    }
}
