/*
 * Handles clicks on the video detail page, with one instance per action type fixed at
 * construction. Type 0 copies or shares the share info built from the fragment's shareParams, 1
 * replays the video and 2 opens the share popup. Type 3 sends a like request whose result goes to
 * FragmentHttpObserver type 4, and 4 asks the page script to scroll to comments. Any other value
 * opens the comment dialog from pendingText.
 */
package com.quatenix.dormelix.ui.video.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.util.HashMap;

import app.net.api.ApiRequest;
import share.ShareDialogFactory;
import utils.AppUtils;
import utils.ToastUtils;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final VideoDetailFragment fragment;

    public VideoActionClickListener(VideoDetailFragment videoDetailFragment, int i10) {
        this.actionType = i10;
        this.fragment = videoDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.actionType;
        VideoDetailFragment videoDetailFragment = this.fragment;
        switch (i10) {
            case 0:
                // The copy button prefers copy_link and falls back to url; if both are empty
                // nothing is copied and no message shows.
                if (view.getId() == R.id.jv_share_copy) {
                    ShareInfoModel buildShareInfo2 = VideoDetailFragment.buildShareInfo(videoDetailFragment.shareParams);
                    if (buildShareInfo2 != null) {
                        String str = buildShareInfo2.copy_link;
                        if (TextUtils.isEmpty(str)) {
                            str = buildShareInfo2.url;
                        }
                        if (!TextUtils.isEmpty(str)) {
                            PrivacyProxyCall.Proxy.setPrimaryClip((ClipboardManager) AppUtils.getApp().getSystemService("clipboard"), ClipData.newPlainText(AppUtils.getApp().getPackageName(), str));
                            ToastUtils.show(1, "内容已复制到剪切板！");
                        }
                    } else {
                        ToastUtils.show(1, "share error");
                    }
                    return;
                }
                // 12 = moments, 11 = wechat friend, 0 otherwise
                int id2 = view.getId();
                int shareType = id2 != R.id.jv_share_moment ? (id2 != R.id.jv_share_wechat ? 0 : 11) : 12;
                // Share info is rebuilt from shareParams on every click, so a later load's share
                // data takes effect.
                ShareInfoModel buildShareInfo = VideoDetailFragment.buildShareInfo(videoDetailFragment.shareParams);
                if (buildShareInfo != null) {
                    ShareDialogFactory.create(shareType, buildShareInfo).show();
                } else {
                    ToastUtils.show(1, "share error");
                }
                return;
            case 1:
                // A click before the player exists does nothing.
                BaseVideoView baseVideoView = videoDetailFragment.videoView;
                if (baseVideoView != null) {
                    baseVideoView.replay(true);
                    return;
                }
                return;
            case 2:
                // The popup opens only when shareParams has a non-empty shareUrl or url; otherwise
                // the click is silently ignored.
                if (videoDetailFragment.shareParams != null && (!TextUtils.isEmpty((CharSequence) videoDetailFragment.shareParams.get("shareUrl")) || !TextUtils.isEmpty((CharSequence) videoDetailFragment.shareParams.get("url")))) {
                    videoDetailFragment.showSharePopup(videoDetailFragment.shareParams);
                    return;
                }
                return;
            case 3:
                // The like is sent only for a logged-in user, when the button is not already
                // pressed and both object id and type are set.
                if (CommonUtils.checkLogin(videoDetailFragment.getActivity()) && !videoDetailFragment.praiseButton.isPressed() && !TextUtils.isEmpty(videoDetailFragment.objId) && !TextUtils.isEmpty(videoDetailFragment.objType)) {
                    videoDetailFragment.praiseButton.startPress();
                    HashMap hashMap = new HashMap();
                    hashMap.put("obj_id", videoDetailFragment.objId);
                    hashMap.put("obj_type", videoDetailFragment.objType);
                    ApiRequest request = ApiRequest.forModule("/app/common/like");
                    request.putParams(hashMap);
                    request.method = 1;
                    // The result is handled as type 4, which tells the page script of the like and
                    // skips the progress dialog.
                    request.fetchData().subscribe(new FragmentHttpObserver(videoDetailFragment, videoDetailFragment.getBaseActivity(), 4));
                    return;
                }
                return;
            case 4:
                // Passes imageShowCount, the video height that the load response also used as the
                // page's top padding.
                videoDetailFragment.evaluateJs("DY.toComments(" + videoDetailFragment.imageShowCount + ")");
                return;
            default:
                // pendingText comes from config.replys_scheme_url in the load response; without it
                // only a toast shows.
                if (TextUtils.isEmpty(videoDetailFragment.pendingText)) {
                    ToastUtils.show(1, "获取评论ID失败");
                    return;
                }
                String str2 = videoDetailFragment.pendingText;
                // The scheme URL is passed both whole and as its parsed query parameters.
                videoDetailFragment.showCommentDialog(str2, com.quatenix.common.util.CommTool.parseQueryParams(str2));
                return;
        }
    }
}
