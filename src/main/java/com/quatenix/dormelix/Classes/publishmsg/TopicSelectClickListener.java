/*
 * Click handler for the topic picker, chosen by type: 0 opens the in-app page on choosing a topic.
 * Any other value posts the current selection as a TopicSelectedEvent on the default EventBus and
 * then leaves the picker.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.view.View;

import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final  class TopicSelectClickListener implements View.OnClickListener {
    public final int type;

    public TopicSelectClickListener(TopicSelectFragment topicSelectFragment, int type) {
        this.type = type;
        this.fragment = topicSelectFragment;
    }

    public final TopicSelectFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FishCommLinkUtil.getInstance(this.fragment.getActivity()).bannerClick(new CommLinkModel("html", "html/about/chooseThreadSubject", "如何选择合适的主题？"));
                return;
            default:
                ArrayList arrayList = this.fragment.selectedTopics;
                TopicSelectedEvent topicSelectedEvent = new TopicSelectedEvent();
                // The event holds the fragment's own list, not a copy.
                topicSelectedEvent.topics = arrayList;
                EventBus.getDefault().post(topicSelectedEvent);
                this.fragment.backClick();
                return;
        }

    }
}
