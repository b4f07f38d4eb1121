/*
 * Binds each stored upload draft to a list row. It parses the draft's JSON params to find a title,
 * a type label, subject tags and the body text. It then chooses between an image grid and plain
 * text, shows an error row unless the draft type is "1", and formats the last date. formatSubjects
 * resolves subject ids against the subject list from the shared config. The row's child views are
 * registered so the adapter's child-click callback can tell which action was tapped.
 */
package com.quatenix.dormelix.Classes.draft;

import android.view.View;
import android.widget.TextView;

import config.ConfigManager;

import datetime.DateTimeUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel;
import com.quatenix.dormelix.common.database.main.UploadTable;

import java.util.ArrayList;
import java.util.Iterator;

public class DraftListItemAdpater extends BaseQuickAdapter<UploadTable, BaseViewHolder> {
    public DraftListItemAdpater() {
        super(R.layout.draft_list_item_layout);
    }

    /**
     * Maps a comma-separated id list to tag names through the configured subjects. For example,
     * "3,7" with subjects 3→A and 7→B gives "#A#,#B#". Ids with no matching subject are dropped,
     * and only the first match per id is used.
     */
    private String formatSubjects(String str) {
        String[] ids = str.split(",");
        StringBuilder sb = new StringBuilder();
        ThreadModel thread = ConfigManager.getConfig().thread;
        if (!thread.subjects.isEmpty()) {
            for (String subjectId : ids) {
                Iterator<SingleConfigModel> it = thread.subjects.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SingleConfigModel next = it.next();
                    if (next.id.equals(subjectId)) {
                        sb.append("#").append(next.name).append("#").append(",");
                        break;
                    }
                }
            }
            // Removes the trailing comma left after the last tag, and skips this when no id
            // matched so an empty builder is not touched.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        // With no configured subjects the raw id string is returned unchanged, so the row still
        // shows something.
        return str;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UploadTable uploadTable) {
        String typeLabel;
        JSONObject params = JSON.parseObject(uploadTable.getParams());
        String title = params.getString("title");
        // The title falls back from "title" to "name", then to the body text, so a draft with none
        // of these ends with an empty title.
        if (title == null) {
            title = params.getString("name");
        }
        String content = params.getString("content");
        String subjectIds = params.getString("subject_id");
        String formatSubjects = subjectIds != null ? formatSubjects(subjectIds) : "";
        if (content == null) {
            content = "";
        }
        if (title == null) {
            title = content;
        }
        String tag = uploadTable.getTag();
        int type = -1;
        String labelTitle = "";
        // The tag is first reduced to a type index, and the next switch picks both the header
        // label and the line under the title from that index.
        switch (tag) {
            case "addIxraRio":
                type = 0;
                break;
            case "review":
                type = 1;
                break;
            case "shopreview":
                type = 2;
                break;
            case "addThread":
                type = 3;
                break;
            case "album":
                type = 4;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                labelTitle = "添加渔具店";
                typeLabel = "添加渔具店";
                break;
            case 1:
                labelTitle = params.getString("android_title");
                typeLabel = "点评";
                break;
            case 2:
                labelTitle = params.getString("android_title");
                typeLabel = "评价晒单";
                break;
            case 3:
                uploadTable.getFishId();
                typeLabel = "添加帖子";
                break;
            case 4:
                labelTitle = params.getString("android_title");
                typeLabel = "相册";
                break;
            default:
                // Unknown tags take their label from the draft's own "draft_lable" param if
                // present, otherwise the literal "unknow".
                typeLabel = params.containsKey("draft_lable") ? params.getString("draft_lable") : "unknow";
                break;
        }
        baseViewHolder.setText(R.id.msg_title_pre, "[" + typeLabel + "]");
        baseViewHolder.setText(R.id.msg_title, title);
        // imagePaths is null when the stored value does not parse to a list, and that case shows
        // the text body.
        ArrayList imagePaths = JSON.parseObject(uploadTable.getImagePath(), new TypeReference<ArrayList<String>>() {
        });
        // Thread drafts show the formatted subject tags instead of the label title; every other
        // tag shows the label title and hides the subjects.
        if (tag.equalsIgnoreCase("addThread")) {
            baseViewHolder.setText(R.id.label_subject, formatSubjects);
            baseViewHolder.getView(R.id.label_subject).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.label_title).setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.label_title, labelTitle);
            baseViewHolder.getView(R.id.label_title).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.label_subject).setVisibility(View.GONE);
        }
        MutiImagesView mutiImagesView = (MutiImagesView) baseViewHolder.getView(R.id.images_view);
        // init runs on every bind because recycled rows may still hold the previous draft's
        // images.
        mutiImagesView.init();
        if (imagePaths != null && imagePaths.size() > 0) {
            PlazaModule plazaModule = new PlazaModule();
            ArrayList<PlazaImgs> imgs = new ArrayList<>();
            int size = imagePaths.size();
            for (int i = 0; i < size; i++) {
                PlazaImgs plazaImgs = new PlazaImgs();
                if (RegexUtils.isURL((CharSequence) imagePaths.get(i))) {
                    plazaImgs.url = (String) imagePaths.get(i);
                    plazaImgs.small_url = (String) imagePaths.get(i);
                    plazaImgs.cellular_url = (String) imagePaths.get(i);
                } else {
                    plazaImgs.url = "file://" + ((String) imagePaths.get(i));
                    plazaImgs.small_url = "file://" + ((String) imagePaths.get(i));
                    plazaImgs.cellular_url = "file://" + ((String) imagePaths.get(i));
                }
                imgs.add(plazaImgs);
            }
            plazaModule.imgs = imgs;
            plazaModule.threadInfo = new PlazaThreadInfo();
            mutiImagesView.notifyDraftModelChanged(imgs, "");
            // When images exist, the grid replaces the text body; the two views are always toggled
            // together, so exactly one of them shows.
            mutiImagesView.setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.square_content_view).setVisibility(View.GONE);
        } else {
            mutiImagesView.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.square_content_view, content);
            baseViewHolder.getView(R.id.square_content_view).setVisibility(View.VISIBLE);
        }
        // Only draft type "1" hides the error row. Any other value, including null, shows it, and
        // the stored message replaces the text only when one exists.
        if ("1".equals(uploadTable.getDarft_type())) {
            baseViewHolder.getView(R.id.msg_net_error).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.msg_net_error_top_line).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.msg_net_error).setVisibility(View.VISIBLE);
            if (uploadTable.getError_msg() != null) {
                ((TextView) baseViewHolder.getView(R.id.msg_net_error)).setText(uploadTable.getError_msg());
            }
            baseViewHolder.getView(R.id.msg_net_error_top_line).setVisibility(View.VISIBLE);
        }
        // The stored last date is parsed and then reformatted for display with the DateTimeUtils
        // format codes shown.
        baseViewHolder.setText(R.id.time_label, DateTimeUtils.format(DateTimeUtils.parse(uploadTable.getLastdate(), 0), 2));
        // Registers the republish, delete and edit views so taps on them reach the adapter's
        // item-child-click listener instead of the row click.
        baseViewHolder.addOnClickListener(R.id.msg_re_pub);
        baseViewHolder.addOnClickListener(R.id.msg_del);
        baseViewHolder.addOnClickListener(R.id.msg_edit);
    }
}
