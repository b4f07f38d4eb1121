/*
 * Turns each TopicBean of the shared topic list into a chip view for the header's TagFlowLayout,
 * choosing the layout by type: 0 is an add prompt, 1 a selected topic showing its name, and any
 * other type an edit chip. Each chip is tagged with its type and sends clicks to the
 * TitleViewHolder, whose onClick acts on that tag.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatenix.common.customview.flowlayout.FlowLayout;
import com.quatenix.common.customview.flowlayout.TagAdapter;
import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.quatenix.dormelix.R;

import java.util.ArrayList;

/**
 * 发布编辑页话题适配器
 */
public final class TopicTagAdapter extends TagAdapter {
    @NonNull
    public final TitleViewHolder holder;
    @NonNull
    public final TagFlowLayout tagLayout;

    public TopicTagAdapter(@NonNull TitleViewHolder holder, @NonNull ArrayList datas, @NonNull TagFlowLayout layout) {
        super(datas);
        this.tagLayout = layout;
        this.holder = holder;
    }

    @Override
    public final View getView(FlowLayout parent, int position, Object o) {
        View view;
        TopicBean topic = (TopicBean) o;
        // The holder's adapter supplies the activity used for inflating.
        PublishAdapter adapter = this.holder.adapter;
        if (topic.getType() == 0) {
            view = LayoutInflater.from(adapter.activity)
                    .inflate(R.layout.layout_tv_topic_add, this.tagLayout, false);
            ((TextView) view).setText("点击选择");
        } else if (topic.getType() == 1) {
            view = LayoutInflater.from(adapter.activity)
                    .inflate(R.layout.layout_sel_tag_post_topic, this.tagLayout, false);
            ((TextView) view.findViewById(R.id.tv_content_tag_post_topic))
                    .setText(topic.getName());
        } else {
            view = LayoutInflater.from(adapter.activity)
                    .inflate(R.layout.layout_sel_tag_post_edit, this.tagLayout, false);
        }
        // The tag is the Integer type that TitleViewHolder.onClick reads back.
        view.setTag(topic.getType());
        view.setOnClickListener(this.holder);
        return view;
    }
}
