/*
 * Fills in the nickname and avatar views for a chat row. A received message shows the sender id,
 * replaced by the agent's nickname when there is one. It also gets a default avatar, which Glide
 * then replaces with the official account image and the agent avatar, both loaded as circles. Sent
 * messages only get the default avatar.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.chat.OfficialAccount;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.quatenix.dormelix.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ChatUserProfileProvider implements UIProvider.UserProfileProvider {
    @Override
    public void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView nickTextView) {
        if (message.direct() == Message.Direct.RECEIVE) {
            AgentInfo agentInfo = MessageHelper.getAgentInfo(message);

            OfficialAccount officialAccount = message.getOfficialAccount();

            // Either view may be null, and each one is handled only when present.
            if (nickTextView != null) {
                nickTextView.setText(message.from());
                if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                    nickTextView.setText(agentInfo.getNickname());
                }
            }

            if (imageView != null) {
                // The default image is set first, so a view reused for another message does not
                // keep an old avatar when there is no URL.
                imageView.setImageResource(R.drawable.hd_default_avatar);
                // DATA writes the fetched source image to the disk cache, not the transformed
                // result.
                DiskCacheStrategy transformation = DiskCacheStrategy.DATA;
                if (officialAccount != null && !TextUtils.isEmpty(officialAccount.getImg())) {
                    String avatar = officialAccount.getImg();
                    if (!TextUtils.isEmpty(avatar)) {
                        // 补全网络头像url
                        if (!avatar.startsWith("http")) {
                            avatar = "http:" + avatar;
                        }

                        com.bumptech.glide.Glide.with(context)
                            .load(avatar)
                            .apply(
                                RequestOptions.placeholderOf(R.drawable.hd_default_avatar)
                                    .diskCacheStrategy(transformation)
                                    .circleCrop()
                            )
                            .into(imageView);
                    }
                }

                // This load targets the same ImageView after the official account load. When both
                // URLs exist, Glide replaces the first request and the agent avatar is shown.
                if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                    String avatar = agentInfo.getAvatar();
                    if (!TextUtils.isEmpty(avatar)) {
                        // 补全网络头像url
                        if (!avatar.startsWith("http")) {
                            avatar = "http:" + avatar;
                        }

                        com.bumptech.glide.Glide.with(context)
                            .load(avatar)
                            .apply(
                                RequestOptions.placeholderOf(R.drawable.hd_default_avatar)
                                    .diskCacheStrategy(transformation)
                                    .circleCrop()
                            )
                            .into(imageView);
                    }
                }
            }
        } else {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.hd_default_avatar);
            }
        }
    }
}
