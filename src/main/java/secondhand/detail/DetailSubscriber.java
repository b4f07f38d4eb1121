/*
 * Receives the network replies for the second-hand detail screen and writes them into the
 * activity's fields, views and web page script. The type, fixed at construction, picks the branch
 * in both _onNext and _onError. Type 0 sends the user relation to the page, and type 1 parses the
 * listing detail and switches the state layout. Types 2 and 3 append comment pages, and type 3
 * also refreshes the favourite button. Any other type treats the reply as an HttpResult from an
 * action and reloads the page when it succeeds. The activity is shared state: fields set here,
 * such as detailJson, are read by the click handlers.
 */
package secondhand.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.quatenix.modulebase.pagev2.TitleBarView;

import utils.ToastUtils;

import util.ColorResUtil;

import app.net.api.ProgressSubscriber;

import ui.titlebar.CommonTitleBar;

import java.util.ArrayList;
import java.util.Iterator;

import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

public final class DetailSubscriber extends ProgressSubscriber {
    public final int type;
    public final SecondHandDetailActivity activity;

    public DetailSubscriber(SecondHandDetailActivity activity, int type) {
        super(activity);
        this.type = type;
        this.activity = activity;
    }

    /**
     * Calls the no-argument super constructor instead of passing the activity; the boolean is not
     * read here.
     */
    public DetailSubscriber(SecondHandDetailActivity activity, int type, boolean silent) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void _onNext(Object o) {
        switch (type) {
            case 0: {
                JsonObject json = (JsonObject)o;
                SecondHandDetailActivity self = activity;
                // getClass() is used only to force a NullPointerException when the body is null.
                json.getClass();
                String lhs = "DY.userRelation(";
                // A relation of 2 produces DY.userRelation(2).
                String rhs = json.get("relation").getAsInt() + ")";

                String js = lhs + rhs;
                int defaultClickFlag = SecondHandDetailActivity.DEFAULT_FLAG;
                self.evaluateJs(js);
            } return ;

            case 1: {
                JsonObject json = (JsonObject)o;
                SecondHandDetailActivity self = activity;
                // A null body shows the empty state rather than the error state.
                if (json == null) {
                    int defaultErrorFlag = SecondHandDetailActivity.DEFAULT_FLAG;
                    MultiStateView3 multiStateView = self.getMultiStateView();
                    if (multiStateView != null) {
                        ((StateLayoutManager) multiStateView).applyState(ViewState.EMPTY);
                    }
                } else {
                    try {
                        JsonElement element;

                        // Stored on the activity so that later clicks, such as the delete options,
                        // can read the listing id.
                        self.detailJson = json.getAsJsonObject("secondhandInfo");
                        JsonObject detailJson = self.detailJson;

                        if (detailJson != null) {
                            // The title bar text changes only when page_title is present.
                            element = detailJson.get("page_title");
                            if (element != null) {
                                TitleBarView titlebarView = self.getAppBarView();
                                if (titlebarView != null) {
                                    CommonTitleBar titleBar = titlebarView.getDelegate();
                                    if (titleBar != null) {
                                        titleBar.setTitle(element.getAsString());
                                    }
                                }
                            }

                            element = detailJson.get("telephone");
                            self.phoneNumber = element != null ? element.getAsString() : null;
                            // The call button is hidden when telephone is missing or empty;
                            // nothing here makes it visible again.
                            if (TextUtils.isEmpty(self.phoneNumber)) {
                                self.getBinding().tvCall.setVisibility(View.GONE);
                            }

                            element = detailJson.get("user_id");
                            self.targetUid = element != null ? element.getAsString() : null;
                        }

                        // imgs is read from the top level of the reply, not from secondhandInfo.
                        // Only object entries that contain a url are appended to the existing
                        // imageUrls list.
                        JsonElement imgs = json.get("imgs");

                        if (imgs instanceof JsonArray) {
                            Iterator<JsonElement> iterator = ((JsonArray)imgs).iterator();
                            iterator.getClass();

                            while (iterator.hasNext()) {
                                element = iterator.next();

                                if (element instanceof JsonObject) {
                                    JsonObject fileJson = (JsonObject)element;
                                    if (fileJson.has("url")) {
                                        ArrayList<String> imageUrls = self.imageUrls;
                                        String fileUrl = fileJson.get("url").getAsString();
                                        fileUrl.getClass();
                                        imageUrls.add(fileUrl);
                                    }
                                }
                            }
                        }

                        TitleBarView appBarView = self.getAppBarView();
                        if (appBarView != null) {
                            CommonTitleBar bar = appBarView.getDelegate();
                            if (bar != null) {
                                bar.setRightImage(R.drawable.sys_more_bg);
                            }
                        }

                        // The whole reply is escaped and passed to DY.contentData before shareInfo
                        // is read.
                        self.evaluateJs("DY.contentData(" + CommonUtils.escapeForJs(json.toString()) + ")");
                        // A missing shareInfo or share_url throws and lands in the catch. The
                        // catch then switches to the error state even though the page has already
                        // received the content.
                        self.shareUrl = json.getAsJsonObject("shareInfo").get("share_url").getAsString();
                        JsonElement shareInfoElement = json.getAsJsonObject("shareInfo").get("shareText");

                        shareInfoElement.getClass();
                        self.shareDesc = shareInfoElement.getAsString();
                        // The image from the reply is used only when the activity has no share
                        // image yet, so an existing one is kept.
                        if (TextUtils.isEmpty(self.shareImg)) {
                            shareInfoElement = json.getAsJsonObject("shareInfo").get("share_img");

                            shareInfoElement.getClass();
                            self.shareImg = shareInfoElement.getAsString();
                        }

                        // needsReload is cleared only on the success path, after every field has
                        // parsed.
                        self.needsReload = false;
                        MultiStateView3 mMultiStateView = self.getMultiStateView();
                        if (mMultiStateView != null) {
                            ((StateLayoutManager) mMultiStateView).applyState(ViewState.CONTENT);
                        }
                        // Extra info is loaded only after the content state has been applied.
                        SecondHandDetailActivity.loadExtraInfo(self);
                    } catch (Exception e) {
                        // Any parse failure shows the error state and hides the app bar views, as
                        // a type 1 network error does.
                        e.printStackTrace();
                        int flag = SecondHandDetailActivity.DEFAULT_FLAG;
                        MultiStateView3 multiStateView = self.getMultiStateView();
                        if (multiStateView != null) {
                            ((StateLayoutManager) multiStateView).applyState(ViewState.ERROR);
                        }
                        SecondHandDetailActivity.hideAppBarViews(self);
                    }
                }
            } return ;

            case 2: {
                JsonObject json = (JsonObject)o;
                SecondHandDetailActivity self = activity;
                json.getClass();
                // isPaused is cleared before parsing, and _onError clears it too, so both outcomes
                // reset it.
                self.isPaused = false;

                try {
                    // If nextPage is missing or not a number, the earlier pageNum is kept and the
                    // comments are still appended.
                    self.pageNum = json.get("nextPage").getAsInt();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                self.commentList.addAll(json.getAsJsonArray("replys"));
                self.evaluateJs("DY.commentData(" + CommonUtils.escapeForJs(json.toString()) + ")");
            } return ;

            case 3: {
                JsonObject json = (JsonObject)o;
                SecondHandDetailActivity self = activity;
                json.getClass();
                try {
                    // nextPage is optional here; when it is absent, pageNum keeps its value.
                    JsonElement nextPage = json.get("nextPage");
                    if (nextPage != null) {
                        self.pageNum = nextPage.getAsInt();
                    }
                    JsonElement element = json.get("actionStatus");

                    if (element instanceof JsonObject && ((JsonObject)element).get("isFavorite") != null) {
                        String str = ((JsonObject)element).get("isFavorite").getAsString();

                        // isFavorite is true only for the string "2"; any other value counts as
                        // not favourite.
                        self.isFavorite = "2".equals(str);
                        if (self.isFavorite) {
                            // The icon and the text colour are set together, so the button always
                            // matches isFavorite.
                            ColorResUtil.setTopDrawable(self.getBinding().tvCollection, R.drawable.sh_detail_bottom_action_collection);
                            self.getBinding().tvCollection.setTextColor(Color.parseColor("#3997FF"));
                        } else {
                            ColorResUtil.setTopDrawable(self.getBinding().tvCollection, R.drawable.sh_detail_bottom_action_uncollection);
                            self.getBinding().tvCollection.setTextColor(Color.parseColor("#333333"));
                        }
                    }

                    self.commentList.addAll(json.getAsJsonArray("replys"));
                    // The same escaped body goes to both DY.commentData and DY.praiseData.
                    self.evaluateJs("DY.commentData(" + CommonUtils.escapeForJs(json.toString()) + ")");
                    self.evaluateJs("DY.praiseData(" + CommonUtils.escapeForJs(json.toString()) + ")");
                } catch (Exception err) {
                    // Failures here are only logged and leave the state layout unchanged, unlike
                    // the type 3 branch of _onError.
                    err.printStackTrace();
                }
            } return ;

            default: {
                HttpResult result = (HttpResult)o;
                SecondHandDetailActivity self = activity;
                result.getClass();
                int resultCode = result.code;
                String message = result.message;

                // A positive code shows the message and reloads the page. Zero or a negative code
                // sends the message to _onError, which only shows a toast for this type.
                if (resultCode > 0) {
                    ToastUtils.show(message);
                    int defaultClickFlag = SecondHandDetailActivity.DEFAULT_FLAG;
                    self.reloadWebPage();
                } else {
                    message.getClass();
                    _onError(message);
                }
            } break;
        }
    }

    @Override
    public final void _onError(String message) {
        SecondHandDetailActivity self = activity;

        // A null message throws before any branch runs.
        message.getClass();
        switch(type) {
            case 0: {
                ToastUtils.show(message);
            } break;

            case 1: {
                // On a detail load failure, the toast is followed by the error state and the app
                // bar views are hidden.
                ToastUtils.show(message);

                int defaultErrorFlag = SecondHandDetailActivity.DEFAULT_FLAG;
                MultiStateView3 multiStateView = self.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).applyState(ViewState.ERROR);
                }
                SecondHandDetailActivity.hideAppBarViews(self);
            } break;

            case 2: {
                // Cleared here as in _onNext, so a failed comment page does not leave isPaused
                // set.
                self.isPaused = false;
                ToastUtils.show(message);
            } break;

            case 3: {
                // A type 3 failure shows no toast; it only switches the layout to the error state.
                int flag = SecondHandDetailActivity.DEFAULT_FLAG;
                MultiStateView3 multiStateView = self.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).applyState(ViewState.ERROR);
                }
            } break;

            default: {
                ToastUtils.show(message);
            } break;
        }
    }
}
