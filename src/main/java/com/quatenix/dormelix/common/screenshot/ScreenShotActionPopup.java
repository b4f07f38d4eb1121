/*
 * Shows a popup at the right edge of the screen with a preview of a screenshot file. Tapping the
 * popup closes it and opens the publish page in a container activity. The page gets a Bundle that
 * carries the image path, the subject id from the init config and the page key, with the list and
 * the map turned into JSON strings.
 */
package com.quatenix.dormelix.common.screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.quatenix.dormelix.common.conf.AppInitConfig;

import razerdp.basepopup.BasePopupWindow;

public class ScreenShotActionPopup extends BasePopupWindow {

    private LinearLayout rl_root_layout;

    /**
     * mImagePath and imagePath both hold the constructor's path. The second one feeds the preview
     * and the first one feeds the publish step.
     */
    private String mImagePath;
    /**
     * Passed on unchanged as onekey_publish_type, both inside the params map and as a plain Bundle
     * entry.
     */
    private String page;
    private Context mContext;

    private String imagePath;

    public ScreenShotActionPopup(Context context, String imgPath, String pageKey) {
        super(context);
        mImagePath = imgPath;
        page = pageKey;
        mContext = context;
        imagePath = imgPath;
        setPopupGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.screenshot_action_popup_layout);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ImageView imageView = findViewById(R.id.iv_screenshot_img);

        // Glide loads the preview from a file-scheme Uri, with the path added to the Uri by
        // appendPath.
        Uri imgUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_FILE)
                .appendPath(imagePath)
                .build();

        Glide.with(mContext).load(imgUri).into(imageView);

        rl_root_layout = findViewById(R.id.rl_root_layout);

        rl_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPublishPage(page);
            }
        });
    }

    private void toPublishPage(String action){
        // The popup is dismissed first, so it closes even when the file check below stops the
        // publish step.
        dismiss();
        // The file is checked when the user taps, not when the popup is built, so a file deleted
        // in between shows a toast and nothing opens.
        if (!FileUtils.isFileExists(mImagePath)) {
            ToastUtils.showLong("图片不存在");
            return;
        }
        MobclickAgent.onEvent(getContext(), "forum_oneclick_post");
        // One subject id fills three places: forum_id, default_subj and the subject_id param.
        String subjectId = AppInitConfig.getInitInfoModel().common.onekey_post_subjectid;
        Bundle bundle = new Bundle();
        bundle.putString("forum_id", subjectId);
        bundle.putString("title", "发长贴");
        bundle.putString("default_subj", subjectId);
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(mImagePath);
        Map<String, String> params = new HashMap<>();
        params.put("subject_id", subjectId);
        params.put("spare", "@#@[DY-IMG-0]");
        params.put("fromOneKeyPublish", "true");
        params.put("onekey_publish_type", action);
        // The Bundle carries the list and the map as JSON strings. For example, the one-element
        // list becomes a JSON array holding the path.
        bundle.putString("onekey_thread_imgs", GsonUtils.toJson(imgs));
        bundle.putString("onekey_thread_params", GsonUtils.toJson(params));
        bundle.putString("onekey_publish_type",  action);
        // The container is started from the current top activity, not from the Context this popup
        // was built with.
        TempContainerActivity.startContainer(ActivityUtils.getTopActivity(), PublishMsgFragment.class, bundle);
    }
}
