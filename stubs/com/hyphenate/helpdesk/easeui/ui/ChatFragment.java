// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: the customer-service chat screen, built in code from a TitleBar, a MessageList and an InputMenu. It shows
// the conversation with the service account named by the "extra_service_im_number" argument, sends the typed text
// and picked images and videos through the in-memory ChatManager, refreshes when messages arrive, and hands bubble,
// avatar and attach-menu taps to the app's EaseChatFragmentListener first.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.InputMenu;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.easeui.widget.TitleBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Setup runs in onActivityCreated, after onCreateView has built the views: it reads the chat id
 * and the attach-item string ids, then initView fills any view a subclass left null, and setUpView
 * binds the list, the input and the attach menu and registers the message listener, which
 * onDestroyView removes. The EaseChatFragmentListener must be set before onActivityCreated, since
 * setUpView asks it then for the custom row provider and the robot welcome. Updates from the chat
 * core are posted to the UI thread, and are dropped while the fragment has no activity or no list.
 */
public class ChatFragment extends Fragment {

    public interface EaseChatFragmentListener {
        CustomChatRowProvider onSetCustomChatRowProvider();

        /** True when the app handled the tap. */
        boolean onMessageBubbleClick(Message message);

        void onMessageBubbleLongClick(Message message);

        /** True when the app handled the attach item, so the fragment does not. */
        boolean onExtendMenuItemClick(int itemId, View view);

        void onAvatarClick(String username);

        void onMessageItemClick(Message message, MessageList.ItemAction action);

        void onMessageSent();

        /** Asked when the chat opens on an empty conversation. */
        void requestRobotWelcome();
    }

    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_VIDEO = 3;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_LOCAL = 3;
    private static final int REQUEST_CODE_VIDEO = 4;

    protected String toChatUsername;
    protected Conversation conversation;
    protected TitleBar titleBar;
    protected MessageList messageList;
    protected InputMenu inputMenu;
    protected ClipboardManager clipboard;
    /** The message whose context menu is open. */
    protected Message contextMenuMessage;
    protected int[] itemStrings;
    protected int[] itemdrawables = {android.R.drawable.ic_menu_camera, android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_media_play};
    protected int[] itemIds = {ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_VIDEO};
    /** The view ids of the attach items. */
    protected int[] itemResIds = {View.generateViewId(), View.generateViewId(), View.generateViewId()};
    protected InputMenu.ExtendMenuItemClickListener extendMenuItemClickListener = this::handleExtendMenuItem;

    private EaseChatFragmentListener chatFragmentListener;
    private final ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {
        @Override
        public void onMessage(List<Message> messages) {
            runOnUiThread(() -> {
                conversation.markAllMessagesAsRead();
                messageList.refreshSelectLast();
            });
        }

        @Override
        public void onMessageSent() {
            runOnUiThread(() -> messageList.refresh());
        }
    };

    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        chatFragmentListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        messageList = new MessageList(context);
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new InputMenu(context);
        root.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        toChatUsername = args != null ? args.getString("extra_service_im_number") : null;
        clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String[] names = {"attach_take_pic", "attach_picture", "attach_video"};
        itemStrings = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            itemStrings[i] = getResources().getIdentifier(names[i], "string", requireContext().getPackageName());
        }
        initView();
        setUpView();
    }

    /** Finds the title bar, list and input among the views when a subclass made its own. */
    protected void initView() {
        if (titleBar == null) {
            titleBar = find(getView(), TitleBar.class);
        }
        if (messageList == null) {
            messageList = find(getView(), MessageList.class);
        }
        if (inputMenu == null) {
            inputMenu = find(getView(), InputMenu.class);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void setUpView() {
        Bundle args = getArguments();
        String title = args != null ? args.getString("extra_title_name") : null;
        titleBar.setTitle(title != null ? title : toChatUsername);
        conversation = ChatClient.getInstance().chatManager().getConversation(toChatUsername);
        conversation.markAllMessagesAsRead();
        messageList.init(toChatUsername, chatFragmentListener != null ? chatFragmentListener.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new MessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(Message message) {
                return chatFragmentListener != null && chatFragmentListener.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(Message message) {
                contextMenuMessage = message;
                if (chatFragmentListener != null) {
                    chatFragmentListener.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onAvatarClick(username);
                }
            }

            @Override
            public void onMessageItemClick(Message message, MessageList.ItemAction action) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onMessageItemClick(message, action);
                }
            }
        });
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
        registerExtendMenuItem();
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
        if (conversation.getAllMessages().isEmpty() && chatFragmentListener != null) {
            chatFragmentListener.requestRobotWelcome();
        }
    }

    protected void registerExtendMenuItem() {
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], itemResIds[i], extendMenuItemClickListener);
        }
    }

    private void handleExtendMenuItem(int itemId, View view) {
        if (chatFragmentListener != null && chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        switch (itemId) {
            case ITEM_TAKE_PICTURE:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
                break;
            case ITEM_PICTURE:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
                break;
            case ITEM_VIDEO:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_CODE_VIDEO);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                sendImageMessage(file.getAbsolutePath());
            } catch (IOException e) {
                android.util.Log.e("ChatFragment", "camera picture not kept", e);
            }
        } else if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
            String path = localPath(data.getData());
            if (path != null) {
                sendImageMessage(path);
            }
        } else if (requestCode == REQUEST_CODE_VIDEO && data.getData() != null) {
            int duration = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(requireContext(), data.getData());
                String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = millis != null ? (int) (Long.parseLong(millis) / 1000) : 0;
            } catch (RuntimeException e) {
                android.util.Log.w("ChatFragment", "video length unknown", e);
            }
            sendVideoMessage(data.getData(), duration);
        }
    }

    /** A file path for a picked item: a file: uri's own path, else a copy of the content in the cache. */
    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(requireContext().getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            android.util.Log.e("ChatFragment", "picked file not read: " + uri, e);
            return null;
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(Message.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(Message.createImageSendMessage(imagePath, false, toChatUsername));
    }

    /** Sends a video given by its uri and its length in seconds. */
    public void sendVideoMessage(Uri videoUri, int duration) {
        String path = localPath(videoUri);
        if (path != null) {
            sendMessage(Message.createVideoSendMessage(path, duration, toChatUsername));
        }
    }

    protected void sendMessage(Message message) {
        attachMessageAttrs(message);
        ChatClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
        if (chatFragmentListener != null) {
            chatFragmentListener.onMessageSent();
        }
    }

    /** Adds the visitor's details and the queue that the chat was opened with (see IntentBuilder) to a message. */
    public void attachMessageAttrs(Message message) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String visitor = args.getString("extra_visitor_info");
        if (visitor != null) {
            try {
                message.setAttribute("visitor", new JSONObject(visitor));
            } catch (JSONException e) {
                android.util.Log.w("ChatFragment", "visitor info is not JSON", e);
            }
        }
        String queue = args.getString("extra_queue_identity");
        if (queue != null) {
            message.setAttribute("queue_name", queue);
        }
    }

    /** Closes the emoji panel or attach menu that is open. */
    public void onBackPressed() {
        if (inputMenu != null) {
            inputMenu.hideExtendMenuContainer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void runOnUiThread(Runnable action) {
        Activity activity = getActivity();
        if (activity != null && messageList != null) {
            activity.runOnUiThread(action);
        }
    }
}
