/*
 * Sets up the header row of the publish list: the title box, the topic chips and, in simple mode,
 * a one-line hint in place of the topic picker. Title edits go through FormTextWatcher in mode 0,
 * which writes them into the header item. A maximum title length is applied when the init config
 * gives a positive one. The holder creates the TopicTagAdapter over the adapter's shared topic
 * list and stores it on the adapter, so later topic changes refresh the chips. Chip taps come back
 * to onClick.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TextChangeDispatcher;
import androidx.recyclerview.widget.RecyclerView;

import app.video.ClickDispatcher;
import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.R;
import config.AppConstants;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel;

public final class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PublishAdapter adapter;
    public final PublishActionHandler actionHandler;

    @NonNull
    public final EditText titleEdit;

    public TitleViewHolder(PublishAdapter publishAdapter, @NonNull View view, PublishMsgFragment listener, PublishMsgFragment actionHandler) {
        super(view);
        this.adapter = publishAdapter;
        this.actionHandler = actionHandler;
        titleEdit = view.findViewById(R.id.etArticleTitle);
        titleEdit.addTextChangedListener(new FormTextWatcher(this, listener));
        titleEdit.addTextChangedListener(new TextChangeDispatcher(this, 9));
        String internalChannel = AppConstants.CONFIG_NAME;
        ThreadModel threadModel = AppInitConfig.getInitInfoModel().thread;
        if (threadModel != null && threadModel.add_rule != null && threadModel.add_rule.title != null && threadModel.add_rule.title.max_length > 0) {
            titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(threadModel.add_rule.title.max_length)});
        }
        TagFlowLayout tkflTopic = view.findViewById(R.id.tfl_publish_sel);
        tkflTopic.setClickable(false);
        // Stored on the adapter so PublishAdapter.setTopicIds can notify it; each new header
        // holder replaces the previous adapter.
        publishAdapter.topicAdapter = new TopicTagAdapter(this, publishAdapter.topics, tkflTopic);
        tkflTopic.setAdapter(publishAdapter.topicAdapter);
        view.setOnClickListener(new ClickDispatcher(listener, 17));
        if (publishAdapter.isSimpleMode) {
            view.findViewById(R.id.ll_select_topic).setVisibility(View.GONE);
            TextView hint = view.findViewById(R.id.tv_onekey_publish_hint);
            // hintType "answer" picks one hint, any other non-empty value picks the other, and an
            // empty value hides the hint.
            if (!TextUtils.isEmpty(publishAdapter.hintType)) {
                hint.setVisibility(View.VISIBLE);
                if ("answer".equals(publishAdapter.hintType)) {
                    hint.setText("答完题快来发帖晒一下你的成绩吧~");
                    return;
                }
                hint.setText("签完到快来发帖晒一下你的收获吧~");
            } else {
                hint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (actionHandler != null) {
            // Chip views carry their topic type as an Integer tag: type 0 opens the editor with 0
            // and no topics, while types 1 and 2 open it with 2 and the current topic list, the
            // latter only outside simple mode.
            int tag = (int) v.getTag();
            if (tag == 0) {
                ((PublishMsgFragment) actionHandler).startItemEditor(0, null);
            } else if (!adapter.isSimpleMode && (tag == 2 || tag == 1)) {
                ((PublishMsgFragment) actionHandler).startItemEditor(2,
                        adapter.topics);
            }
        }
    }

}
