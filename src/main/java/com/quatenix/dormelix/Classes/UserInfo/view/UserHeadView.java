/*
 * Shows a profile header with avatar, nickname, level badge, a random background and a tab strip,
 * and fills it from a network request for one user. loadUserInfo submits the request and its
 * completion block parses the response into the shared userInfo object, then posts a message; the
 * handler reads that object and updates the views. Tab listener and selection calls pass straight
 * through to the embedded tab view.
 */
package com.quatenix.dormelix.Classes.UserInfo.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.Common.Mine.Info.UserInfo;
import com.quatenix.dormelix.Classes.Common.Views.Navigation.OnTabChangeListener;
import com.quatenix.dormelix.Classes.Utility.UserLevelUtil;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHeadView extends RelativeLayout {

    private SimpleDraweeView iconView;

    private ImageView levelView;

    private TextView nickNameView;

    private UserTabView tabView;

    private ImageView backgroundView;

    /**
     * Message code for a completed load; the handler's case 100 matches this value.
     */
    private final int msgUserInfo = 100;

    private final int msgDefault = 101;

    // Applies the loaded user info to the views on the UI thread
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (userInfo != null) {
                        nickNameView.setText(userInfo.username);
                        levelView.setImageResource(UserLevelUtil.getLevelIcon(userInfo.level));
                        // An empty avatar or the literal string "null" leaves the current image in
                        // place.
                        if (!TextUtils.isEmpty(userInfo.avatar) && !"null".equals(userInfo.avatar)) {
                            iconView.setImageURI(Uri.parse(userInfo.avatar));
                        }
                        // Each successful load picks a new background, which can differ from the
                        // one chosen at construction.
                        setRandomBackground();
                    }
                    break;
            }
            return false;
        }
    });

    public UserHeadView(Context context) {
        this(context, null);
    }

    public UserHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
        // One UserInfo instance lives for the view's lifetime and is filled in place by each load.
        userInfo = new UserInfo();
    }

    private void setRandomBackground() {
        backgroundView.setImageDrawable(getResources().getDrawable(getRandomDrawable()));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_head, this);
        backgroundView = (ImageView) findViewById(R.id.user_info_head_bg);
        iconView = (SimpleDraweeView) findViewById(R.id.user_head_icon);
        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        levelView = (ImageView) findViewById(R.id.user_info_level);
        tabView = (UserTabView) findViewById(R.id.user_info_indicator);

        setRandomBackground();
    }

    /**
     * Math.random() is in [0, 1), so times 6 and truncated it yields 0 to 5, always a valid index;
     * for example 0.83 gives 4.98, index 4, top_bg_5.
     */
    private int getRandomDrawable() {
        int r = (int) (Math.random() * 6);
        int[] backgrounds = {R.drawable.top_bg, R.drawable.top_bg_2, R.drawable.top_bg_3, R.drawable.top_bg_4, R.drawable.top_bg_5, R.drawable.top_bg_6};

        return backgrounds[r];
    }

    private UserInfo userInfo;

    public void loadUserInfo(String userId) {
        // Requests the first page of the user's space with type "1"; the completion block is
        // registered before the task is submitted.
        HAHttpTask task = HttpRequest.dispatchPending().createTask(this, "user/space", "user/space", 0);
        task.requestData.params.put("user_id", userId);
        task.requestData.params.put("type", "1");
        task.requestData.params.put("page", "1");
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 31, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask hTask) {
                switch (hTask.state) {
                    case 4:
                        if (hTask.responseData.extra != null && hTask.responseData.extra instanceof HttpTaskResult) {
                            HttpTaskResult result = (HttpTaskResult) hTask.responseData.extra;
                            // A non-positive code or missing data ends handling, so the views keep
                            // what they showed.
                            if (result.code <= 0 || null == result.data) break;
                            JSONObject dataJson = null;
                            try {
                                dataJson = result.data.getJSONObject("userInfo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("TAG", "userInfo dataJson : = " + dataJson);
                            if (dataJson != null) {
                                // The object is filled before the message is sent, so the handler
                                // reads complete data.
                                userInfo.parseJson(dataJson);
                                handler.sendEmptyMessage(msgUserInfo);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        HttpRequest.dispatchPending().submit(task);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.tabView.setListener(listener);
    }

    public void setTabSelect(int index) {
        tabView.setTabSelect(index);
    }
}
