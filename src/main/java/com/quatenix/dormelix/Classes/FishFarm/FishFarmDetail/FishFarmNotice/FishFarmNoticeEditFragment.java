/*
 * Form for adding or editing a fish farm's notice. It is prefilled from the arguments, and the
 * right text button checks that a title and content were entered. It then posts fishing_id, title
 * and content to "fishing/addFishingNotice". When the post succeeds, the texts are passed to
 * refreshListener, if one is set, and the page goes back.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmNotice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.util.HashMap;

public class FishFarmNoticeEditFragment extends ProjectBaseFragment {

    public static final String TAG = FishFarmNoticeEditFragment.class.getName();

    @BindView(R.id.et_notic_title)
    EditText et_notic_title;
    @BindView(R.id.et_notic_content)
    EditText et_notic_content;
    private String fishingId;

    /**
     * Called only after the server accepts the notice. When it is null, a success just closes the
     * page.
     */
    private RefreshNoticeLinstener refreshListener;

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_detail_notice_edit;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setTitle("添加公告");
        displayRightBtn1(View.INVISIBLE);
        displayRightBtnText(View.VISIBLE);

        if (getArguments() != null) {
            // Stays null when the fragment is created without arguments; in that case fishing_id
            // is sent as null.
            fishingId = getArguments().getString("fishing_id");
            et_notic_title.setText(getArguments().getString("noticTitle"));
            et_notic_content.setText(getArguments().getString("noticContent"));
            // getString returns null for an absent key, and "".equals(null) is false. So the title
            // switches to "edit" whenever either text is non-empty or either key is missing. It
            // stays "add" only when both are present and empty.
            if (!"".equals(getArguments().getString("noticTitle"))
                    || !"".equals(getArguments().getString("noticContent"))) {
                setTitle("编辑公告");
            }
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);

        // The title is trimmed before the check but the content is not. A title of spaces is
        // rejected, while content of only spaces is accepted.
        if ("".equals(et_notic_title.getText().toString().trim())) {
            ToastUtil.show(getActivity(), "请输入公告标题");
            return;
        }
        if ("".equals(et_notic_content.getText().toString())) {
            ToastUtil.show(getActivity(), "请输入公告内容");
            return;
        }

        CommTool.hideKeyboard(getBaseActivity());

        HashMap<String, String> params = new HashMap<>();
        params.put("fishing_id", fishingId);
        params.put("title", et_notic_title.getText().toString());
        params.put("content", et_notic_content.getText().toString());
        MsgSubmit.create(indicator)
                .postWithListener("fishing/addFishingNotice",
                                  "fishing/addFishingNotice",
                                  params,
                                  new MsgSubmit.OnRequestListener() {
                                      @Override
                                      public void onSuccess(HttpTaskResult taskResult) {
                                          if (refreshListener != null) {
                                              // The fields are read when the response arrives, so
                                              // the listener gets the text shown at that moment.
                                              refreshListener.onNoticeUpdated(et_notic_title.getText().toString(),
                                                                              et_notic_content.getText().toString());
                                          }
                                          backClick();
                                      }

                                      @Override
                                      public void onFailure() {

                                      }
                                  });
    }


    /**
     * Gets the saved title and content so the caller can update its own display.
     */
    public interface RefreshNoticeLinstener {
        void onNoticeUpdated(String noticeTitle, String noticeContent);
    }

}
