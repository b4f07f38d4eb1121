/*
 * Sets up the footer row of the publish list, whose text buttons add new content and whose tips
 * link opens the publishing help page. The add buttons that show are decided from the app's init
 * config when the holder is created.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.video.ClickDispatcher;
import com.quatenix.dormelix.R;
import config.AppConstants;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel;

public final class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PublishItemMarker listener;
    @NonNull
    public final LinearLayout footerLayout;

    public FooterViewHolder(@NonNull View view, PublishMsgFragment listener) {
        super(view);
        this.listener = listener;
        String internalChannel = AppConstants.CONFIG_NAME;
        boolean showVideo = true;
        ThreadModel threadModel = AppInitConfig.getInitInfoModel().thread;

        // Children 3 and 4 of the add-content row stay visible only when the config's add-rule
        // photo button value equals "2"; if that config is absent they stay visible as well.
        if (threadModel != null && threadModel.add_rule != null && threadModel.add_rule.button != null) {
            showVideo = "2".equals(threadModel.add_rule.button.photo);
        }
        footerLayout = view.findViewById(R.id.post_item_footer_rl_add_content);
        for (int i = 0; i < footerLayout.getChildCount(); i++) {
            if (!showVideo) {
                if (i == 3 || i == 4) {
                    footerLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
            // Every TextView child, hidden ones included, gets this holder as its listener and so
            // forwards the tapped view to the fragment's onAddItemClick.
            if (footerLayout.getChildAt(i) instanceof TextView) {
                footerLayout.getChildAt(i).setOnClickListener(this);
            }
        }
        view.findViewById(R.id.post_item_footer_rl_add_button).setOnClickListener(new ClickDispatcher(this, 16));
        view.findViewById(R.id.tv_audit_fine_tips).setOnClickListener(new AuditTipsClickListener());
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            ((PublishMsgFragment) listener).onAddItemClick(v);
        }
    }
}
