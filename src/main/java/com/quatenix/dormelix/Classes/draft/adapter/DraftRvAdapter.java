/*
 * Binds each UploadTable draft to a publish_msg_item row. fillData reads the params JSON for a
 * title and content, and maps the tag to a type prefix and a label. It shows the stored local
 * images, or the plain content when there are none. It shows the stored error unless darft_type is
 * "1", and it prints lastdate. Taps on the re-publish, delete and edit buttons reach the
 * child-click listener with the tapped view's id.
 */
package com.quatenix.dormelix.Classes.draft.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DraftRvAdapter extends BGARecyclerViewAdapter<UploadTable> {

    private Map<String, ProjectBaseFragment> fragments = new HashMap<String, ProjectBaseFragment>();

    public DraftRvAdapter(Context context) {
        super(context, R.layout.publish_msg_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.msg_re_pub);
        helper.setItemChildClickListener(R.id.msg_del);
        helper.setItemChildClickListener(R.id.msg_edit);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, UploadTable table) {
        // Params saved from an empty map are null and parse to null, so an empty object stands in
        // and every getString below returns null.
        JSONObject jObject = JSON.parseObject(table.getParams());
        if (jObject == null) {
            jObject = new JSONObject();
        }
        // Title falls back from title to name to content: {"name":"A","content":"B"} gives "A",
        // {"content":"B"} gives "B", and {} gives an empty title.
        String title = jObject.getString("title");
        if (title == null) {
            title = jObject.getString("name");
        }
        String content = jObject.getString("content");
        if (content == null) {
            content = "";
        }
        if (title == null) {
            title = content;
        }
        final String tag = table.getTag();
        String type_pre = "";
        String label_title = "";
        // Any tag not listed leaves both prefix and label empty, so the row shows "[]".
        switch (tag) {
            case "album":
                type_pre = "相册";
                // For album and review the label comes from the params' android_title, which can
                // be null.
                label_title = jObject.getString("android_title");
                break;
            case "review":
                type_pre = "点评";
                label_title = jObject.getString("android_title");
                break;
            case "shopreview":
                type_pre = "评价晒单";
                label_title = "晒单";
                break;
            case "addThread":
                type_pre = "新贴";
                // For a new thread the label is the forum name found from the draft's fishId.
                label_title = getTransferForumName(table.getFishId());
                break;
            case "addFishFarm":
                type_pre = "添加钓场";
                label_title = "添加钓场";
                break;
            case "addIxraRio":
                type_pre = "添加渔具店";
                label_title = "添加渔具店";
                break;
        }
        helper.setText(R.id.msg_title_pre, "[" + type_pre + "]");
        helper.setText(R.id.msg_title, title);

        // A null or empty path list shows the content text in place of the image strip.
        final ArrayList<String> mImages = JSON.parseObject(table.getImagePath(), new TypeReference<ArrayList<String>>() {
        });
        helper.setText(R.id.label_title, label_title);
        MutiImagesView mImgs = helper.getView(R.id.images_view);

        mImgs.init();
        if (mImages != null && mImages.size() > 0) {
            PlazaModule mPlazaModule = new PlazaModule();
            ArrayList<PlazaImgs> mPlazaImgs = new ArrayList<>();
            for (int i = 0, n = mImages.size(); i < n; i++) {
                PlazaImgs mPlazaImg = new PlazaImgs();
                mPlazaImg.small_url = "file://" + mImages.get(i);
                mPlazaImg.cellular_url = "file://" + mImages.get(i);
                mPlazaImgs.add(mPlazaImg);
            }
            mPlazaModule.imgs = mPlazaImgs;
            mPlazaModule.threadInfo = new PlazaThreadInfo();
            mImgs.notifyDraftModelChanged(mPlazaImgs, "");
            mImgs.setVisibility(View.VISIBLE);
            helper.getView(R.id.square_content_view).setVisibility(View.GONE);
        } else {
            mImgs.setVisibility(View.GONE);
            helper.setText(R.id.square_content_view, content);
            helper.getView(R.id.square_content_view).setVisibility(View.VISIBLE);
        }
        // Any value other than "1" shows the error line; when error_msg is null, the view's
        // existing text is left unchanged.
        if ("1".equals(table.getDarft_type())) {
            helper.getView(R.id.msg_net_error).setVisibility(View.GONE);
            helper.getView(R.id.msg_net_error_top_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.msg_net_error).setVisibility(View.VISIBLE);
            if (table.getError_msg() != null)
                ((TextView) helper.getView(R.id.msg_net_error)).setText(table.getError_msg());
            helper.getView(R.id.msg_net_error_top_line).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.time_label, table.getLastdate());
        helper.setItemChildClickListener(R.id.msg_re_pub);
    }

    private String getTransferForumName(String fid) {
        // Matches the fid against "0" plus each forum_id, so forum_id 12 matches "012". A missing
        // config, a missing list or no match gives the fixed fallback label.
        if (ProjectConst.dataConfig != null && ProjectConst.dataConfig.thread != null) {
            List<DataConfigModel.ThreadEntity.TransferForumsEntity> forums = ProjectConst.dataConfig.thread.transfer_forums;
            if (forums != null) {
                for (DataConfigModel.ThreadEntity.TransferForumsEntity f : forums) {
                    if (fid != null && fid.equals("0" + f.forum_id))
                        return f.name;
                }
            }
        }
        return "其他";
    }
}
