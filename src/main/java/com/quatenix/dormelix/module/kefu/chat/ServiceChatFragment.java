/*
 * Customized helpdesk chat screen built on ChatFragment, which also acts as its own listener. It
 * restyles the title bar, hides the voice toggle and adds a bottom row of quick-menu buttons taken
 * from the app's init config. Long-pressing a message opens a context menu, and its result copies
 * or deletes the message; other results fill the input or refresh the list. It limits the
 * extension menu to three attachment items, handles two item ids itself and supplies
 * ChatRowProvider for custom rows.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.r_2;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TargetModelClickListener;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.servicehelp.ServiceHelpModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import utils.AppUtils;
import app.dispatch.AvatarPickParams;
import config.AppConstants;
import app.permission.PermissionInterceptor;
import app.picker.PermissionHelper;

public class ServiceChatFragment extends ChatFragment implements ChatFragment.EaseChatFragmentListener {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 13 is the context menu started by onMessageBubbleLongClick. Its result code
        // picks copy or delete, and other codes do nothing.
        if (requestCode == 13) {
            switch (resultCode) {
            case 1: // 复制消息
                // The cast assumes a text body, and only the message text goes to the clipboard.
                EMTextMessageBody textMessageBody = (EMTextMessageBody) contextMenuMessage.body();
                String trim = textMessageBody.getMessage();
                clipboard.setText(trim);
                break;
            case 2: // 删除消息
                // For a voice message, MediaManager releases its local file before the message is
                // removed; the list is then redrawn.
                if (contextMenuMessage.getType() == Message.Type.VOICE) {
                    EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) contextMenuMessage.body();
                    MediaManager.release(voiceMessageBody.getLocalUrl());
                }
                conversation.removeMessage(contextMenuMessage.messageId());
                messageList.refresh();
                break;
            default:
                break;
            }
        }
        // Requests 12 and 5 only act on success.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                // data is read without a null check, so a RESULT_OK for request 12 must carry an
                // Intent. Empty content leaves the input as it was.
                String content = data.getStringExtra("content");
                if (!TextUtils.isEmpty(content)) {
                    inputMenu.setInputMessage(content);
                }
            } else if (requestCode == 5) {
                messageList.refresh();
            }
        }
    }

    @Override
    public CustomChatRowProvider onSetCustomChatRowProvider() {
        // Passes this fragment so rows can be built with its activity.
        return new ChatRowProvider(this);
    }

    @Override
    public void setUpView() {
        setChatFragmentListener(this);
        super.setUpView();
        titleBar.setLeftImageResource(R.drawable.hd_icon_title_back);
        titleBar.setLeftLayoutClickListener(new ChatMenuClickListener(this, 0));
        titleBar.setRightImageResource(R.drawable.hd_chat_delete_icon);
        titleBar.setRightLayoutClickListener(new ChatMenuClickListener(this, 1));

        titleBar.setBackgroundColor(Color.WHITE);
        // The back and delete icons and the title text are set to black to match the white title
        // bar.
        ImageView iconRight = titleBar.findViewById(R.id.right_image);
        iconRight.setColorFilter(Color.BLACK);
        ImageView iconLeft = titleBar.findViewById(R.id.left_image);
        iconLeft.setColorFilter(Color.BLACK);
        TextView title = titleBar.findViewById(R.id.title);
        title.setTextColor(Color.BLACK);

        // 将语音切换按钮宽度设为0
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        // Width 0 with MATCH_PARENT height keeps the button in the view tree but gives it no
        // space.
        inputMenu.getPrimaryMenu().findViewById(R.id.btn_set_mode_voice).setLayoutParams(params);

        String configValue = AppConstants.CONFIG_NAME;
        final ServiceHelpModel serviceHelpModel = AppInitConfig.getInitInfoModel().service_help;

        // 设置底部快捷菜单
        if (!serviceHelpModel.help_menu.isEmpty()) {
            // The menu turns vertical and the custom row is inserted at index 0, so the quick menu
            // sits above the input row. When help_menu is empty, nothing is added.
            inputMenu.setOrientation(LinearLayout.VERTICAL);
            final ViewGroup customBottomMenuLayout = (ViewGroup)LayoutInflater.from(requireActivity()).inflate(R.layout.custom_em_menu_layout, inputMenu, false);
            inputMenu.addView(customBottomMenuLayout, 0);
            final LinearLayout customBottomMenu = customBottomMenuLayout.findViewById(R.id.ll_custom_bottom_menu);
            // Sizes are converted from dp to pixels once, before the loop.
            final int menuPadding = AppUtils.dpToPx(8);
            final int menuPadding2 = AppUtils.dpToPx(5);
            final int menuMargin = AppUtils.dpToPx(8);
            final int parentMarginTop = AppUtils.dpToPx(14);
            final int parentMarginBottom = AppUtils.dpToPx(12);
            final int menuLastIndex = serviceHelpModel.help_menu.size() - 1;
            for (int i = 0, len = serviceHelpModel.help_menu.size(); i < len; i++) {
                final TargetModel menuItem = serviceHelpModel.help_menu.get(i);
                final TextView menuTextView = new TextView(requireActivity());
                menuTextView.setIncludeFontPadding(false);
                menuTextView.setMinWidth(AppUtils.dpToPx(64));
                menuTextView.setGravity(Gravity.CENTER);
                menuTextView.setPadding(menuPadding, menuPadding2, menuPadding, menuPadding2);

                // The text size is given in pixels that were already converted from 12sp.
                menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.spToPx(12));
                menuTextView.setText(menuItem.name);
                menuTextView.setTextColor(Color.parseColor("#666666"));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.TRANSPARENT);
                gradientDrawable.setStroke(AppUtils.dpToPx(1), Color.parseColor("#999999"));
                gradientDrawable.setCornerRadius(AppUtils.dpToPx(3));

                menuTextView.setBackground(gradientDrawable);
                // Each button opens its own TargetModel through TargetModelClickListener.
                menuTextView.setOnClickListener(new TargetModelClickListener(menuItem));

                LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every button gets the left margin and only the last one also gets a right
                // margin. With three buttons, the gaps are 8dp at the start, between each pair and
                // at the end.
                menuParams.topMargin = parentMarginTop;
                menuParams.bottomMargin = parentMarginBottom;
                menuParams.leftMargin = menuMargin;
                if (i == menuLastIndex) {
                    menuParams.rightMargin = menuMargin;
                }
                customBottomMenu.addView(menuTextView, menuParams);
            }
        }
    }


    @Override
    public void registerExtendMenuItem() {
        // itemStrings, itemdrawables, itemIds and itemResIds are parallel arrays read at the same
        // index, so they must stay aligned.
        for (int i = 0; i < itemStrings.length; ++i) {
            int itemId = itemStrings[i];
            // 只显示拍照、相册、视频
            if (itemId == R.string.attach_take_pic ||
                itemId == R.string.attach_picture  ||
                itemId == R.string.attach_video) {
                inputMenu.registerExtendMenuItem(itemId, itemdrawables[i], itemIds[i],
                    itemResIds[i], extendMenuItemClickListener);
            }
        }
    }

    @Override
    public void onMessageSent() {
        // After a send, the list refreshes and moves to the newest message.
        messageList.refreshSelectLast();
    }

    @Override
    public boolean onMessageBubbleClick(Message message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(Message message) {
        // Only message types declared before FILE in Message.Type get the context menu, so this
        // check depends on the enum's order.
        if (message.getType().ordinal() < Message.Type.FILE.ordinal()) {
            // The result comes back as request 13 in onActivityResult.
            startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class)
                .putExtra("message", message), 13);
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // 不用super处理
        switch (itemId) {
        // Item 1 asks for the CAMERA permission through XXPermissions with PermissionInterceptor
        // before it goes on.
        case 1:
            final FragmentActivity activity = requireActivity();
            final r_2 onCameraGranted = new r_2(this, 16);
            XXPermissions.with(activity)
                         .permission("android.permission.CAMERA")
                         .interceptor(new PermissionInterceptor())
                         .request(new com.kongzue.dialogx.util.views.a_2(14, activity, onCameraGranted));
            break;
        // Item 3 goes through PermissionHelper with an AvatarPickParams built from this fragment.
        case 3:
            PermissionHelper.request(requireActivity(), new AvatarPickParams(this, 21));
            break;
        default:
            return false;
        }
        // true marks the item as handled here; unknown ids return false.
        return true;
    }

    @Override
    public void requestRobotWelcome() {}

    @Override
    public void onAvatarClick(String username) {}

    @Override
    public void onMessageItemClick(Message message, MessageList.ItemAction code) {
        switch (code) {
        // A resolved item posts a robot quality rating of true for that message, and
        // MessageSendCallback gets the result.
        case ITEM_RESOLVED:
            ChatManager.getInstance().postRobotQuality(message, true, null,
                new MessageSendCallback(this, message));
            break;
        default: break;
        }
    }

    /// 解决 protected/public 问题
    public static String getToChatUsername(ServiceChatFragment fragment) {
        return fragment.toChatUsername;
    }

    /// 解决 protected/public 问题
    public static MessageList getMessageList(ServiceChatFragment fragment) {
        return fragment.messageList;
    }
    /**
     * Returns the same field as getMessageList.
     */
    public static MessageList getMessageListAlt(ServiceChatFragment fragment) {
        return fragment.messageList;
    }
}
