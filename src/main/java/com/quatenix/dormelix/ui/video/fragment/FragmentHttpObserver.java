/*
 * Applies the result of one network request to the video detail fragment, with the handling chosen
 * by a request type fixed at construction. Type 0 loads the page: it fills the feed and share
 * data, pads the web content below the video and hands the JSON to the page script. Type 1 adds a
 * new comment and type 3 loads comment and like counts, while type 2, 4 or any other value tells
 * the script of a like. Errors branch on the same types, and types 3 and 4 run without the
 * progress dialog.
 */
package com.quatenix.dormelix.ui.video.fragment;

import android.content.res.Resources;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.ui.activity.ParentActivity;

import app.net.api.ProgressSubscriber;
import app.util2.ImageLoader;
import app.task.DataInitTask;
import utils.GsonUtils;
import utils.ToastUtils;

import java.util.Map;

public final class FragmentHttpObserver extends ProgressSubscriber {
    public final VideoDetailFragment fragment;
    /**
     * The same value drives _onNext, _onError and showDialog, so a new request type needs a branch
     * in each.
     */
    public final int requestType;

    public FragmentHttpObserver(VideoDetailFragment videoDetailFragment, int i10) {
        super();
        this.requestType = i10;
        this.fragment = videoDetailFragment;
    }

    @Override
    public final void _onNext(Object obj) {
        JsonElement k8;
        int i10 = this.requestType;
        VideoDetailFragment videoDetailFragment = this.fragment;
        switch (i10) {
            case 0:
                JsonObject jsonObject = (JsonObject) obj;
                // A null load result shows page status 2, distinct from the status 1 set when the
                // request fails.
                if (jsonObject == null) {
                    videoDetailFragment.setPageStatus(2);
                    return;
                }
                // The feed is parsed from the response only when the fragment has none yet, so a
                // feed handed in by the activity is kept.
                if (jsonObject.has("media") && videoDetailFragment.feeds == null) {
                    videoDetailFragment.feeds = GsonUtils.getGson().fromJson(jsonObject.getAsJsonObject("media"), HomeFeeds.class);
                    // -1 marks no saved value; any other saved position or index overrides the
                    // parsed one before initVideoPlayer runs.
                    long j6 = videoDetailFragment.lastPosition;
                    if (j6 != -1) {
                        videoDetailFragment.feeds.pausePosition = j6;
                    }
                    int i11 = videoDetailFragment.lastIndex;
                    if (i11 != -1) {
                        videoDetailFragment.feeds.recycle_position = i11;
                    }
                    videoDetailFragment.initVideoPlayer();
                }
                // config must be a JSON object; a missing or non-object value leaves pendingText
                // and shareParams as they were.
                if (jsonObject.get("config") != null && (k8 = jsonObject.get("config")) != null && (k8 instanceof JsonObject)) {
                    JsonObject e3 = jsonObject.get("config").getAsJsonObject();
                    if (e3.get("replys_scheme_url") != null) {
                        videoDetailFragment.pendingText = e3.get("replys_scheme_url").getAsString();
                    }
                    // When share_info is absent Gson returns null, so shareParams is cleared.
                    videoDetailFragment.shareParams = (Map) GsonUtils.getGson().fromJson(e3.get("share_info"), new StringMapTypeToken().getType());
                }
                // 1.7857 ≈ 16:9, the video height in dp for the full screen width
                videoDetailFragment.imageShowCount = (int) (ImageLoader.screenWidth / Resources.getSystem().getDisplayMetrics().density / 1.7857f);
                // For a 1080 px wide screen at density 3, the height is 1080 / 3 / 1.7857 ≈ 201.6,
                // truncated to 201, giving padding-top 201px.
                videoDetailFragment.evaluateJs("$('body').css('padding-top','" + videoDetailFragment.imageShowCount + "px')");
                // toJsString turns the whole response into the string argument of the page's
                // DY.contentData.
                videoDetailFragment.evaluateJs("DY.contentData(" + CommonUtils.toJsString(jsonObject.toString()) + ")");
                videoDetailFragment.setPageStatus(0);
                // A DataInitTask holding this observer and code 23 runs on the fragment's handler
                // 500 ms later, after the content status is already shown.
                VideoDetailFragment.getBaseHandler(videoDetailFragment).postDelayed(new DataInitTask(this, 23), 500L);
                VideoDetailFragment.clearOnCreate(videoDetailFragment);
                return;
            // A posted comment bumps the reply counter whenever the button exists, even if the
            // body is null.
            case 1:
                JsonObject jsonObject2 = (JsonObject) obj;
                if (jsonObject2 != null) {
                    videoDetailFragment.evaluateJs("DY.commentAdd(" + CommonUtils.toJsString(jsonObject2.toString()) + ")");
                }
                AppCommPressButton appCommPressButton = videoDetailFragment.replyButton;
                if (appCommPressButton != null) {
                    appCommPressButton.textPlus();
                    return;
                }
                return;
            // A like result tells the script of the like whatever the result body holds.
            case 2:
                HttpResult httpResult = (HttpResult) obj;
                videoDetailFragment.evaluateJs("DY.objPraise()");
                return;
            case 3:
                JsonObject jsonObject3 = (JsonObject) obj;
                // A comment list result is dropped unless the reply button exists.
                if (jsonObject3 != null && videoDetailFragment.replyButton != null) {
                    if (jsonObject3.get("nextPage") != null) {
                        jsonObject3.get("nextPage").getAsInt();
                    }
                    videoDetailFragment.evaluateJs("DY.commentData(" + CommonUtils.toJsString(jsonObject3.toString()) + ")");
                    // A successful load shows the bottom bar that _onError hides for this type.
                    videoDetailFragment.findViewById(R.id.detail_bottom_layout).setVisibility(View.VISIBLE);
                    videoDetailFragment.replyButton.setText(jsonObject3.get("total").getAsString());
                    JsonElement k10 = jsonObject3.get("like");
                    if (k10 != null && k10 != null && (k10 instanceof JsonObject)) {
                        JsonObject e10 = k10.getAsJsonObject();
                        // Status 1 shows the like button unpressed and any other value shows it
                        // pressed; the like object is kept as the button's tag.
                        if (1 == e10.get("status").getAsInt()) {
                            videoDetailFragment.praiseButton.unpressed();
                        } else {
                            videoDetailFragment.praiseButton.pressed();
                        }
                        videoDetailFragment.praiseButton.setText(e10.get("num").getAsString());
                        videoDetailFragment.praiseButton.setTag(e10);
                        return;
                    }
                    return;
                }
                return;
            default:
                JsonObject jsonObject4 = (JsonObject) obj;
                videoDetailFragment.evaluateJs("DY.objPraise()");
                return;
        }
    }

    @Override
    public boolean showDialog() {
        switch (this.requestType) {
            case 3:
            case 4:
                return false;
            default:
                return super.showDialog();
        }
    }

    private void handleError(String str) {
    }

    /**
     * Variant that passes a host activity to the superclass; the like request in
     * VideoActionClickListener builds its observer this way.
     */
    public FragmentHttpObserver(VideoDetailFragment videoDetailFragment, ParentActivity parentActivity, int i10) {
        super(parentActivity);
        this.requestType = i10;
        this.fragment = videoDetailFragment;
    }

    @Override
    public final void _onError(String str) {
        int i10 = this.requestType;
        VideoDetailFragment videoDetailFragment = this.fragment;
        switch (i10) {
            case 0:
                // A failed page load shows status 1 in place of content.
                videoDetailFragment.setPageStatus(1);
                return;
            case 1:
            case 2:
            case 4:
                ToastUtils.show(1, str);
                return;
            case 3:
                // A failed comment load hides the bottom bar that a successful one shows.
                videoDetailFragment.findViewById(R.id.detail_bottom_layout).setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
