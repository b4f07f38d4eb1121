/*
 * Handles a tap in a bottom menu on the goods evaluation, post or second-hand detail page. Kinds
 * 0, 2 and 3 act on the first entry only. Kinds 0 and 3 post requestData to the path passed as
 * text and hand the reply to a page subscriber, while kind 2 passes both to a suspend call run by
 * ApiRequestHelper. Kind 1 and the default branch treat the menu as a list of report reasons and
 * open a confirm dialog whose OK button, a ConfirmDialogClickListener, sends the report. Every
 * branch returns false.
 */
package com.quatenix.dormelix.ui.mall.goods.comment.detail;

import app.layout2.ApiRequestHelper;
import app.net.api.ApiRequest;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.quatenix.dormelix.ui.post.PostDetailActivity;
import com.quatenix.dormelix.ui.post.UserRelationSuspendKt;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import java.io.Serializable;
import java.util.HashMap;

import secondhand.detail.DetailSubscriber;

/**
 * Shared listener whose kind selects the behaviour and fixes the runtime types of the three stored
 * objects; a mismatched type fails with ClassCastException.
 */
public final class ReportMenuListener implements OnMenuItemClickListener<BottomMenu> {

    /**
     * Kinds 0 and 1 expect a GoodsEvalDetailActivity, 2 a PostDetailActivity, and 3 and every
     * other value a SecondHandDetailActivity.
     */
    public final int kind;
    public final Object activity;
    /**
     * A request path for kinds 0 and 3, the first argument of the suspend call for 2, and the id
     * to report for the rest.
     */
    public final Object text;
    /**
     * A HashMap of request parameters for kinds 0, 2 and 3, or a String[] of report reason ids for
     * the rest. The constructor's cast only checks Serializable; the real type is checked when
     * onClick casts it.
     */
    public final Serializable extra;

    public ReportMenuListener(BaseV3Activity activity, String text, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
        this.extra = (Serializable) extra;
    }

    // Kind 5 (its constructor and invoke) was ExoPlayer's ListenerSet.Event for a load error, which ExoPlayer runs itself.

    @Override
    public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
        int kindValue = this.kind;
        Serializable extraValue = this.extra;
        Object textValue = this.text;
        Object activityValue = this.activity;
        switch (kindValue) {
            case 0:
                {
                    GoodsEvalDetailActivity activity = (GoodsEvalDetailActivity) activityValue;
                    String goodsId = (String) textValue;
                    HashMap requestData = (HashMap) extraValue;
                    BottomMenu bottomMenu = dialog;
                    int defaultIndex = GoodsEvalDetailActivity.DEFAULT_INDEX;
                    // Only the first menu entry acts; any other choice does nothing.
                    if (which == 0) {
                        ApiRequest request = ApiRequest.forModule(goodsId);
                        request.putParams(requestData);
                        request.method = 1;
                        request.fetchData().subscribe(new GoodsEvalDetailCallback(activity, 0));
                        return false;
                    }
                    return false;
                }
            case 1:
                {
                    GoodsEvalDetailActivity activity = (GoodsEvalDetailActivity) activityValue;
                    String commentId = (String) textValue;
                    String[] ids = (String[]) extraValue;
                    BottomMenu bottomMenu = dialog;
                    int defaultIndex = GoodsEvalDetailActivity.DEFAULT_INDEX;
                    // which indexes the ids array directly, so the array needs one id per menu
                    // entry in the same order. Picking the third entry uses ids[2], and a shorter
                    // array throws ArrayIndexOutOfBoundsException.
                    String selectedId = ids[which];
                    MessageDialog.show("提示", "确认举报该评论？", "确定", "取消")
                            .setOkButtonClickListener(new ConfirmDialogClickListener(commentId, selectedId, activity, 0));
                    return false;
                }
            case 2:
                {
                    PostDetailActivity activity = (PostDetailActivity) activityValue;
                    String goodsId = (String) textValue;
                    HashMap requestData = (HashMap) extraValue;
                    BottomMenu bottomMenu = dialog;
                    int defaultIndex = PostDetailActivity.DEFAULT_INDEX;
                    if (which == 0) {
                        // The lambda adapts the suspend call to the helper's two-argument form,
                        // passing text, requestData and the page along with the scope and
                        // continuation.
                        ApiRequestHelper.request(activity, null, (scope, continuation) -> UserRelationSuspendKt.UserRelationSuspend(scope, goodsId, requestData, activity, continuation), 3);
                        return false;
                    }
                    return false;
                }
            case 3:
                {
                    SecondHandDetailActivity activity = (SecondHandDetailActivity) activityValue;
                    String param = (String) textValue;
                    HashMap requestData = (HashMap) extraValue;
                    BottomMenu bottomMenu = dialog;
                    int defaultFlag = SecondHandDetailActivity.DEFAULT_FLAG;
                    if (which == 0) {
                        ApiRequest request = ApiRequest.forModule(param);
                        request.putParams(requestData);
                        request.method = 1;
                        request.fetchData().subscribe(new DetailSubscriber(activity, 0));
                        return false;
                    }
                    return false;
                }
            // Any kind other than 0 to 3 lands here.
            default:
                {
                    SecondHandDetailActivity activity = (SecondHandDetailActivity) activityValue;
                    String param = (String) textValue;
                    String[] ids = (String[]) extraValue;
                    BottomMenu bottomMenu = dialog;
                    int defaultFlag = SecondHandDetailActivity.DEFAULT_FLAG;
                    // Same rule as kind 1: ids must hold one reason id per menu entry.
                    String selectedId = ids[which];
                    MessageDialog.show("提示", "确认举报该评论？", "确定", "取消")
                            .setOkButtonClickListener(new ConfirmDialogClickListener(param, selectedId, activity, 1));
                    return false;
                }
        }
    }
}
