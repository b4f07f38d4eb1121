/*
 * Customizes the helpdesk chat screen built on the library ChatFragment, and serves as its own
 * listener for bubble, menu and item events. A nested provider maps order, track and general text
 * messages to custom row types and row views. Setup restyles the title bar, adds back and
 * clear-history actions, and can insert a row of help-menu buttons above the input bar from app
 * config. Extend-menu clicks open the camera or video picker, and the first picked file is sent as
 * a message. Long-press opens a context-menu activity, whose result codes later copy or delete
 * contextMenuMessage in onActivityResult.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SizeUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.widget.AlertDialogFragment;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TargetModelClickListener;
import com.quatenix.dormelix.common.conf.model.servicehelp.ServiceHelpModel;
import app.kefu.chatrow.TextRowWithLink;
import app.kefu.chatrow.OrderChatRow;
import app.kefu.chatrow.VisitorTrackRow;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.modulebase.common.pictureSelector.PictureSelectorHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import com.quatenix.dormelix.common.conf.AppInitConfig;

public class CustomChatFragment extends ChatFragment implements ChatFragment.EaseChatFragmentListener {
    private static final int ITEM_EVALUATION = 14;
    private static final int REQUEST_CODE_SHORTCUT = 12;
    public static final int REQUEST_CODE_CONTEXT_MENU = 13;
    /**
     * Matches the count returned by getCustomChatRowTypeCount.
     */
    public static final int MESSAGE_TYPE_COUNT = 13;

    public static final int MESSAGE_TYPE_SENT_ORDER = 3;
    public static final int MESSAGE_TYPE_RECV_ORDER = 4;
    public static final int MESSAGE_TYPE_SENT_EVAL = 5;
    public static final int MESSAGE_TYPE_RECV_EVAL = 6;
    public static final int MESSAGE_TYPE_SENT_TRACK = 7;
    public static final int MESSAGE_TYPE_RECV_TRACK = 8;
    public static final int MESSAGE_TYPE_SENT_FORM = 9;
    public static final int MESSAGE_TYPE_RECV_FORM = 10;

    private final class ChatRowProvider implements CustomChatRowProvider {
        ChatRowProvider() {
        }

        /**
         * Must cover every type value getCustomChatRowType returns. Values 3 through 12 are used.
         */
        public int getCustomChatRowTypeCount() {
            return 13;
        }

        /**
         * Only text messages tagged as order, track or general get their own type, split by
         * direction; everything else returns -1.
         */
        public int getCustomChatRowType(Message message) {
            if (message.getType() == Message.Type.TXT) {
                switch (MessageHelper.getMessageExtType(message)) {
                    case OrderMsg:
                        if (message.direct() == Message.Direct.RECEIVE) {
                            return CustomChatFragment.MESSAGE_TYPE_RECV_ORDER;
                        } else {
                            return CustomChatFragment.MESSAGE_TYPE_SENT_ORDER;
                        }
                    case TrackMsg:
                        if (message.direct() == Message.Direct.RECEIVE) {
                            return CustomChatFragment.MESSAGE_TYPE_RECV_TRACK;
                        } else {
                            return CustomChatFragment.MESSAGE_TYPE_SENT_TRACK;
                        }
                    case GeneralMsg:
                        // General messages use the literal types 12 for received and 11 for sent,
                        // outside the named constants.
                        return message.direct() == Message.Direct.RECEIVE ? 12 : 11;
                }
            }
            return -1;
        }

        /**
         * Order, track and general text messages get their custom rows; other messages return null.
         */
        public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {
            if (message.getType() == Message.Type.TXT) {
                switch (MessageHelper.getMessageExtType(message)) {
                    case OrderMsg:
                        return new OrderChatRow(CustomChatFragment.this.getActivity(), message, position, adapter);
                    case TrackMsg:
                        return new VisitorTrackRow(CustomChatFragment.this.getActivity(), message, position, adapter);
                    case GeneralMsg:
                        return new TextRowWithLink(CustomChatFragment.this.getActivity(), message, position, adapter);
                }
            }
            return null;
        }
    }

    public CustomChatRowProvider onSetCustomChatRowProvider() {
        return new ChatRowProvider();
    }

    public boolean onMessageBubbleClick(Message message) {
        return false;
    }

    public void onMessageBubbleLongClick(Message message) {
        // Only message types whose ordinal precedes FILE in Message.Type get the context menu.
        // Later types ignore long-press.
        if (message.getType().ordinal() < Message.Type.FILE.ordinal()) {
            // The message is passed as an extra, and REQUEST_CODE_CONTEXT_MENU routes the result
            // back to onActivityResult.
            this.startActivityForResult(new Intent(CustomChatFragment.this.getActivity(), ContextMenuActivity.class).putExtra("message", message), REQUEST_CODE_CONTEXT_MENU);
        }
    }

    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Item id 1 starts the camera and 3 the video picker, and both return true to consume the
        // click. Any other id returns false.
        switch (itemId) {
            case 1:
                takePicture();
                return true;
            case 3:
                selectVideo();
                return true;
        }
        return false;
    }

    public void onAvatarClick(String username) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs before the RESULT_OK check below, so the context menu's own codes 1 and
        // 2 are handled even though neither equals RESULT_OK.
        if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
            switch (resultCode) {
                case 1:
                    // Code 1 copies the text. It reads the body as EMTextMessageBody, so it
                    // expects contextMenuMessage to hold a text body.
                    String content = ((EMTextMessageBody) this.contextMenuMessage.body()).getMessage();
                    this.clipboard.setText(content);
                    break;
                case 2:
                    if (this.contextMenuMessage.getType() == Message.Type.VOICE) {
                        // Code 2 deletes the message. For voice messages it first releases the
                        // local audio file from MediaManager.
                        MediaManager.release(((EMVoiceMessageBody) this.contextMenuMessage.body()).getLocalUrl());
                    }
                    this.conversation.removeMessage(this.contextMenuMessage.messageId());
                    this.messageList.refresh();
                    break;
                default:
                    break;
            }
        }

        // Everything below needs RESULT_OK, so data is only read after a successful result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_SHORTCUT) {
            // Non-empty content from the shortcut screen is put into the input box, not sent.
            String msg = data.getStringExtra("content");
            if (!TextUtils.isEmpty(msg)) {
                this.inputMenu.setInputMessage(msg);
            }
        } else if (requestCode == 5) {
            this.messageList.refresh();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void setUpView() {
        // Registers this fragment as listener before the base setup runs.
        setChatFragmentListener(this);
        super.setUpView();
        // 设置标题栏默认返回
        titleBar.setLeftImageResource(R.drawable.hd_icon_title_back);
        // Back arrow closes the host activity, and the null check skips this if the fragment is
        // detached.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomChatFragment.this.getActivity() != null)
                    CustomChatFragment.this.getActivity().finish();
            }
        });
        // 设置标题栏右边按钮
        titleBar.setRightImageResource(R.drawable.hd_chat_delete_icon);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog();
            }
        });

        registerCustomModule();
    }


    protected void registerExtendMenuItem() {
        // Walks the parallel itemStrings, itemdrawables, itemIds and itemResIds arrays by index.
        // Only items for taking a picture, choosing a picture or choosing a video are registered,
        // so the others never appear in the extend menu.
        for (int i = 0; i < this.itemStrings.length; i++) {
            int itemString = this.itemStrings[i];
            if (itemString == R.string.attach_take_pic || itemString == R.string.attach_picture || itemString == R.string.attach_video) {
                this.inputMenu.registerExtendMenuItem(itemString, this.itemdrawables[i], this.itemIds[i], this.itemResIds[i], this.extendMenuItemClickListener);
            }
        }
    }

    /**
     * 弹出清空聊天记录的确认框
     */
    private void showAlertDialog() {
        // Requires the fragment to be attached, since getActivity() is dereferenced here.
        FragmentManager manager = this.getActivity().getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        // An existing dialog with the same tag is removed in the same transaction that shows the
        // new one, so only one confirmation is ever on screen.
        final Fragment prev = manager.findFragmentByTag("dialogFragment");
        if (prev != null) {
            transaction.remove(prev);
        }
        final AlertDialogFragment alert = new AlertDialogFragment();
        alert.setTitleText(getString(R.string.prompt));
        alert.setContentText(getString(R.string.Whether_to_empty_all_chats));
        alert.setupLeftButton(null, null);

        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming clears the whole conversation with toChatUsername, refreshes the
                // list, closes the dialog and releases MediaManager.
                ChatClient.getInstance().chatManager().clearConversation(toChatUsername);
                messageList.refresh();
                alert.dismiss();
                MediaManager.release();
            }
        };
        alert.setupRightBtn(null, ocl);
        alert.show(transaction, "dialogFragment");
    }

    private void registerCustomModule() {
        // 1 设置标题栏背景颜色，以及左右图标颜色
        this.titleBar.setBackgroundColor(Color.WHITE);
        ((ImageView) this.titleBar.findViewById(R.id.right_image)).setColorFilter(Color.BLACK);
        ((ImageView) this.titleBar.findViewById(R.id.left_image)).setColorFilter(Color.BLACK);
        ((TextView) this.titleBar.findViewById(R.id.title)).setTextColor(Color.BLACK);

        // 2 设置语音按钮宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives the voice-mode button zero width and full parent height, with no layout weight
        // set.
        this.inputMenu.getPrimaryMenu().findViewById(R.id.btn_set_mode_voice).setLayoutParams(params);

        //3 新增定制入口布局 修改inputMenu自定义陈列布局
        final ServiceHelpModel service_help = AppInitConfig.getInitInfoModel().service_help;
        // Requires service_help and help_menu from the init config to be non-null. An empty menu
        // skips the custom row entirely.
        if (!service_help.help_menu.isEmpty()) {
            this.inputMenu.setOrientation(LinearLayout.VERTICAL);
            ViewGroup customBottomMenu = (ViewGroup) LayoutInflater.from(requireActivity())
                    .inflate(R.layout.custom_em_menu_layout, this.inputMenu, false);
            // Index 0 puts the custom menu before the primary input views. Combined with vertical
            // orientation, this places it above them.
            this.inputMenu.addView(customBottomMenu, 0);
            LinearLayout ll_custom_bottom_menu = (LinearLayout) customBottomMenu.findViewById(R.id.ll_custom_bottom_menu);

            final int margin_8 = SizeUtils.dp2px(8f);
            final int padding_5 = SizeUtils.dp2px(5f);
            final int margin_14 = SizeUtils.dp2px(14f);
            // Despite its name, this holds a 12dp bottom margin.
            final int margin_top_bottom_10 = SizeUtils.dp2px(12);
            final int size = service_help.help_menu.size();
            for (int i = 0; i < size; i++) {
                final TargetModel targetModel = service_help.help_menu.get(i);
                final TextView customTextView = new TextView(requireActivity());
                customTextView.setIncludeFontPadding(false);
                customTextView.setMinWidth(SizeUtils.dp2px(64f));
                customTextView.setGravity(Gravity.CENTER);
                customTextView.setPadding(margin_8, padding_5, margin_8, padding_5);
                customTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(12f));
                customTextView.setText(targetModel.name);
                customTextView.setTextColor(Color.parseColor("#666666"));

                final GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.TRANSPARENT);
                gd.setStroke(SizeUtils.dp2px(1f), Color.parseColor("#999999"));
                gd.setCornerRadius(SizeUtils.dp2px(3f));
                customTextView.setBackground(gd);

                // Each button opens its own TargetModel through TargetModelClickListener.
                customTextView.setOnClickListener(new TargetModelClickListener(targetModel));

                final LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp2.topMargin = margin_14;
                lp2.bottomMargin = margin_top_bottom_10;
                lp2.leftMargin = margin_8;
                // Every button gets an 8dp left margin, and only the last also gets an 8dp right
                // margin. With three items this gives 8|A|8|B|8|C|8, so gaps stay even at both
                // ends.
                lp2.rightMargin = i == size - 1 ? margin_8 : 0;
                ll_custom_bottom_menu.addView(customTextView, lp2);
            }
        }

    }

    public void requestRobotWelcome() {

    }

    public void onMessageItemClick(Message message, MessageList.ItemAction action) {
        switch (action) {
            // Only ITEM_RESOLVED is handled. It reports the robot answer as resolved, and other
            // actions do nothing.
            case ITEM_RESOLVED:
                ChatManager.getInstance().postRobotQuality(message, true, null, new EMCallBack() {
                    public void onSuccess() {
                        // The success callback inserts a comment-success message and refreshes the
                        // list. Failures and progress are ignored, so the list stays unchanged on
                        // error.
                        MessageHelper.createCommentSuccessMsg(message, "");
                        messageList.refresh();
                    }

                    public void onError(int code, String error) {
                    }

                    public void onProgress(int progress, String status) {
                    }
                });
                return;
        }
    }

    public void onMessageSent() {
        // Refreshes and selects the last item so the newly sent message is in view.
        this.messageList.refreshSelectLast();
    }

    private void selectPicture() {
        // Limits selection to one image, and only the first result's path is sent.
        PictureSelectorHelper.selectImage(requireActivity(), 1,
                null, new OnResultCallbackListener<LocalMedia>() {
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            sendImageMessage(PictureSelectorHelper.getPath(result.get(0)));
                        }
                    }

                    public void onCancel() {

                    }
                });
    }

    private void takePicture() {
        // Sends the captured photo as an image message. An empty or null result, or cancel, sends
        // nothing.
        PictureSelectorHelper.takePhoto(requireActivity(), new OnResultCallbackListener<LocalMedia>() {
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    sendImageMessage(PictureSelectorHelper.getPath(result.get(0)));
                }
            }

            public void onCancel() {
            }
        });
    }

    private void selectVideo() {
        PictureSelectorHelper.selectVideo(requireActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    LocalMedia media = result.get(0);
                    String path = PictureSelectorHelper.getPath(media);
                    // An empty path skips sending. The media duration is narrowed to int before
                    // being passed with the file Uri.
                    if (!TextUtils.isEmpty(path)) {
                        sendVideoMessage(Uri.fromFile(new File(path)), (int) media.getDuration());
                    }
                }
            }

            public void onCancel() {
            }
        });
    }
}
