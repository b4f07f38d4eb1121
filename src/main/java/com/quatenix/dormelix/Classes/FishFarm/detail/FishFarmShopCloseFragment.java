/*
 * Reports that a fishing pond or a tackle shop has closed. getInstance stores a type and an id,
 * onCreate reads them back, and threadDataInited picks the title and notice text from the type.
 * Tapping the right-hand text posts the entered reason to one of two report paths, chosen by the
 * same type, and RxLife binds the request to this fragment's lifecycle. Both back paths hide the
 * right-hand text before leaving.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;

public class FishFarmShopCloseFragment extends ProjectBaseFragment {
    public static final String TAG = "com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmShopCloseFragment";

    EditText et_content;
    TextView repeat_farm_notice;
    /**
     * Type "1" selects the pond branch; any other value, including null, selects the shop branch
     * in both threadDataInited and onRightTextClick.
     */
    private String type = "1";
    /**
     * Sent as pond_id or as shop_id, depending on type.
     */
    private String id = "";

    public static FishFarmShopCloseFragment getInstance(String type, String id) {
        FishFarmShopCloseFragment ret = new FishFarmShopCloseFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        ret.setArguments(bundle);

        return ret;
    }

    @Override
    public void backClick() {
        // Hides the right-hand text before leaving; onBackClick does the same, so both exits reset
        // it.
        displayRightBtnText(View.GONE);
        super.backClick();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_shop_close_report;
    }

    @Override
    public boolean onBackClick() {
        displayRightBtnText(View.GONE);
        return super.onBackClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads arguments without a null check, so this fragment relies on being created through
        // getInstance.
        this.type = getArguments().getString("type");
        this.id = getArguments().getString("id");

    }

    @Override
    public void onRightTextClick(View view) {
        // TextUtils.isEmpty does not trim, so a reason made only of spaces passes and is sent.
        if (TextUtils.isEmpty(et_content.getText())) {
            ToastUtils.showLong("关闭原因不能为空!");
            return;
        }
        String url;
        HashMap<String, String> postData = new HashMap<>();
        postData.put("message", et_content.getText().toString());
        // The posted "type" field is "1" in both branches; the fragment's own type only chooses
        // the id key and the path. For example, type "2" with id "9" posts shop_id=9 to
        // /app/syrinex/errorReport.
        postData.put("type", "1");
        if ("1".equals(type)) {
            postData.put("pond_id", id);
            url = "/appv3/pond/errorReport";
        } else {
            postData.put("shop_id", id);
            url = "/app/syrinex/errorReport";
        }
        // The chain is bound to this fragment's lifecycle through RxLife.to(this) and is finished with
        // b(...) in place of subscribe.
        HttpRequestBuilder.create(url)
                .method(2)
                .params(postData)
                .build()
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
                    @Override
                    protected void _onNext(HttpResult result) {
                        // On success a toast confirms the report, and the page closes through the
                        // activity's back action only when the host is a
                        // ProjectTitleBarFragmentActivity; a non-positive code shows the server
                        // message and stays on the page.
                        if (result.code > 0) {
                            ToastUtils.showLong("反馈信息已经提交.");
                            if (getBaseActivity() instanceof ProjectTitleBarFragmentActivity) {
                                getBaseActivity().backClick(null);
                            }
                        } else {
                            ToastUtils.showLong(result.message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }
                });
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        this.et_content = findViewById(R.id.et_content);
        this.repeat_farm_notice = findViewById(R.id.repeat_farm_notice);
    }

    @Override
    protected void threadDataInited() {
        // Uses the same branch as onRightTextClick, so the title, the notice text and the request
        // target always agree.
        if ("1".equals(type)) {
            setCustomTitle("钓场已关");
            repeat_farm_notice.setText(R.string.repeat_farm_notice);
        } else {
            setCustomTitle("渔具店已关");
            repeat_farm_notice.setText(R.string.repeat_shop_notice);
        }
        displayRightBtnText(View.VISIBLE);
        setTitleBarBottomDividerVisibly(View.GONE);

    }
}
