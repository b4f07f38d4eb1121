/*
 * Tag tap handler for the topic picker that makes the tapped topic the only selection. It sets
 * that topic as the single checked tag in the adapter and the only entry of the fragment's
 * selectedTopics, then refreshes the confirm button.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.view.View;

import com.quatenix.common.customview.flowlayout.FlowLayout;
import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public final  class TopicTagClickListener implements TagFlowLayout.OnTagClickListener {
    public TopicTagClickListener(TopicSelectFragment topicSelectFragment) {
        this.fragment = topicSelectFragment;
    }

    public final TopicSelectFragment fragment;

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        TopicSelectFragment fragment = this.fragment;
        TopicBean topicBean = (TopicBean) fragment.allTopics.get(position);
        // Topic id 28 also logs an analytics event.
        if (topicBean != null && "28".equals(topicBean.getId())) {
            MobclickAgent.onEvent(fragment.getBaseActivity(), "forum_waterarea_click");
        }
        // Finds the first topic with the same id, so indexOf equals position unless an earlier
        // entry shares the id, in which case that earlier tag is checked.
        int indexOf = -1;
        for (int index = 0; index < fragment.allTopics.size(); index++) {
            if (topicBean.getId().equals(((TopicBean) fragment.allTopics.get(index)).getId())) {
                indexOf = index;
                break;
            }
        }
        PublishTagAdapter tagAdapter = fragment.tagAdapter;
        // Clearing first keeps exactly one tag checked.
        tagAdapter.getPreCheckedList().clear();
        tagAdapter.getPreCheckedList().add(indexOf);
        fragment.tagAdapter.notifyDataChanged();

        ArrayList<TopicBean> selectedTopics = fragment.selectedTopics;
        selectedTopics.clear();
        selectedTopics.add(topicBean);

        fragment.updateConfirmButton();
        // Returns false for every tap.
        return false;
    }
}
