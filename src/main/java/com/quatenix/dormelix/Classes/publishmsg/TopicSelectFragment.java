/*
 * Topic picker screen for a new post. onActivityCreated builds the choices from the subjects in
 * the app's init config, leaving out the one-key post subject. It then seeds the selection from
 * the arguments and marks the matching tags as checked. After that, TopicTagClickListener keeps a
 * single selection and TopicSelectClickListener posts it on confirm. onActivityCreated uses
 * tagLayout and confirmButton, so replaceButterKnifeBindView must have bound them before it runs.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.BaseTitleFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import collection.ListUtils;
import config.AppConstants;
import utils.AppUtils;
import utils.LogUtils;

public class TopicSelectFragment extends BaseTitleFragment {
    public ParentActivity activity;

    public TextView confirmButton;

    /**
     * Choices shown as tags; indices here match the tag positions the listeners receive.
     */
    public ArrayList allTopics;

    public PublishTagAdapter tagAdapter;

    /**
     * Seeded from the arguments, then reduced to the tapped topic on each tag click.
     */
    public ArrayList selectedTopics;

    /**
     * Ids of the seeded selection, used to find which tags start checked.
     */
    public HashSet selectedIds;

    public TagFlowLayout tagLayout;


    @Override
    public int getContentLayout() {
        return R.layout.layout_post_topic_sel;
    }

    @Override
    public void initView() {
        super.initView();
        setIsCloseActivity(true);
        displayBackCancelBtn();
        displayRightBtn1(8);
        displayRightBtnText(8);
        setCustomTitle("请选择匹配的主题");
        this.activity = this.getBaseActivity();
        this.setForceCloseActivity(false);
        // Type 0 wires the description text to the help page.
        TopicSelectClickListener topicSelectClickListener = new TopicSelectClickListener(this, 0);
        this.findViewById(R.id.tv_subject_desc).setOnClickListener(topicSelectClickListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList parcelableArrayList;
        // Arguments must be set; only type 2 carries a default list.
        int type = this.getArguments().getInt("type");
        this.selectedTopics = new ArrayList();
        if (type == 2) {
            parcelableArrayList = this.getArguments().getParcelableArrayList("default");
            // The last entry of the default list is dropped, so the list needs at least two
            // entries; three entries seed the first two.
            if ((parcelableArrayList != null) && (parcelableArrayList.size() > 1)) {
                this.selectedTopics.addAll(parcelableArrayList);
                ArrayList<TopicBean> defaults = this.selectedTopics;
                defaults.remove(defaults.size() - 1);
            }
        }
        List selectTopicList = ListUtils.copyFrom(1, this.selectedTopics);
        this.selectedTopics = new ArrayList(selectTopicList);
        String appConstants = AppConstants.CONFIG_NAME;

        List<SingleConfigModel> tags = AppInitConfig.getInitInfoModel().thread != null
                ? AppInitConfig.getInitInfoModel().thread.subjects : null;
        // With no subjects configured, the method returns here, leaving allTopics, selectedIds and
        // tagAdapter null and the button untouched.
        if (tags == null || tags.isEmpty()) return;

        LogUtils.log("FishFarmConfig", tags);

        this.allTopics = new ArrayList();
        String onekey_post_subjectid = AppInitConfig.getInitInfoModel().common.onekey_post_subjectid;
        for (SingleConfigModel model : tags) {
            // Each subject needs a non-null id; the one-key post subject is never offered.
            if (model.id.equals(onekey_post_subjectid)) {
                continue;
            }
            TopicBean topicBean = new TopicBean();
            topicBean.setName(model.name);
            topicBean.setId(model.id);
            topicBean.setCheck_limit(model.check_limit);
            topicBean.setType(1);
            this.allTopics.add(topicBean);
        }
        this.selectedIds = new HashSet();
        ArrayList currentSelected = this.selectedTopics;
        if ((currentSelected != null) && (currentSelected.size() > 0)) {
            for (TopicBean selectedTopic : (ArrayList<TopicBean>) this.selectedTopics) {
                this.selectedIds.add(selectedTopic.getId());
            }
        }

        this.tagAdapter = new PublishTagAdapter(this, this.allTopics, 0);
        this.tagLayout.setAdapter(this.tagAdapter);
        this.tagLayout.setOnTagClickListener(new TopicTagClickListener(this));

        // A preselected topic missing from the config gets no checked tag but stays in
        // selectedTopics.
        int index = 0;
        while (index < this.allTopics.size()) {
            TopicBean topic = (TopicBean) this.allTopics.get(index);
            if (this.selectedIds.contains(topic.getId())) {
                this.tagAdapter.getPreCheckedList().add(index);
            }
            index += 1;
        }
        // Redraws only when at least one tag starts checked.
        if (this.tagAdapter.getPreCheckedList().size() > 0) {
            this.tagAdapter.notifyDataChanged();
        }
        this.updateConfirmButton();
    }

    @Override
    public void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        tagLayout = (TagFlowLayout) findViewById(R.id.table_flow_post_topic_sel);
        confirmButton = (TextView) findViewById(R.id.confirm_post_topic_sel);
        // Type 1 makes this the confirm action.
        AppUtils.bindClick(confirmButton, new TopicSelectClickListener(this, 1));
    }


    /**
     * The confirm button is active only when at least one topic is selected.
     */
    public void updateConfirmButton() {
        if (this.selectedTopics.size() > 0) {
            this.confirmButton.setClickable(true);
            this.confirmButton.setBackgroundResource(R.color.C06A3F9);
            this.confirmButton.setTextColor(Color.WHITE);
            return;
        }
        this.confirmButton.setClickable(false);
        this.confirmButton.setBackgroundResource(R.color.CF3F3F3);
        this.confirmButton.setTextColor(this.confirmButton.getResources().getColor(R.color.C999999));
    }
}
