/*
 * Routes the results and failures of several unrelated requests through one RequestObserver,
 * choosing a branch by the integer type fixed at construction. Each branch casts the result object
 * and target to the types that request expects: an activity, a view model or a refund goods popup.
 * It then updates LiveData, bindings or navigation. The three constructors differ only in what
 * they pass to the RequestObserver constructor and in whether the target is the activity itself.
 * Pairing a type with the wrong target or result type only shows up as a ClassCastException when a
 * callback runs.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RequestObserver;

import app.binding.ConfirmOrderBinding;
import app.binding.NickNameBinding;

import java.util.ArrayList;
import event.CommentSuccessEvent;
import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;
import app.net.api.ApiRequest;
import app.common.ResultBox;
import utils.AppUtils;

import com.quatenix.modulebase.util.ExceptionUtils;
import com.quatenix.dormelix.Classes.Html5.TargetH5Activity;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.mall.myorder.model.GoodCommentSuccessModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;
import com.quatenix.dormelix.common.util.DYIntentUtils;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.community.fishing_master.GreatUsersViewModel;
import com.quatenix.dormelix.module.mine.user_info.UpdateNickNameActivity;
import com.quatenix.dormelix.module.order.comment.OrderCommentActivity;
import com.quatenix.dormelix.module.order.comment.OrderCommentInfoModel;
import com.quatenix.dormelix.module.order.comment.OrderCommentViewModel;
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity;
import com.quatenix.dormelix.module.order.refund.OrderRefundInfo;
import com.quatenix.dormelix.module.order.refund.OrderRefundViewModel;
import com.quatenix.dormelix.module.order.refund.selectgoods.SelectRefundGoodsPopup;
import com.quatenix.dormelix.ui.svip.applyparts.ApplyPartsActivity;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.pagev2.BaseV3Activity;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.ixvatec.scaffold.base.BaseScaffoldActivity;

import utils.ActivityStack;
import utils.GsonUtils;
import util.SpanTextBuilder;
import utils.ToastUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared request callback; {@code type} selects which screen or view model handles the result.
 */
public final class ActionCallback extends RequestObserver {
    /**
     * Selects which branch of onResult and onFailure runs, and therefore what runtime type target must have.
     */
    public final int type;
    /**
     * Held as Object so one class can serve every branch; the type decides which cast is applied
     * to it in onResult and onFailure.
     */
    public final Object target;

    /**
     * The activity is both the observer's host and the target, as case 0 expects for
     * OrderEvaluatActivity.
     */
    public ActionCallback(BaseV3Activity activity, int i) {
        super(activity, 1);
        this.type = i;
        this.target = activity;
    }

    @Override
    public final void onResult(Object obj) {
        // Types 0 to 8 have their own branches; any other value, negative ones included, reaches
        // default and must come with a SelectRefundGoodsPopup target.
        switch (this.type) {
            case 0: {
                HttpResult httpResult = (HttpResult) obj;
                Activity activity = (OrderEvaluatActivity) this.target;
                // A negative code only shows the server message and leaves the activity open; zero
                // or more counts as success.
                if (httpResult.code < 0) {
                    ToastUtils.show(httpResult.message);
                } else {
                    // The null checks on model below cover a parse that yields null; in that case
                    // no params are added, no page opens and the activity still finishes.
                    GoodCommentSuccessModel model = GsonUtils.fromJson(GoodCommentSuccessModel.class,
                            httpResult.data.toString());
                    String successUrl = model != null ? model.success_url : null;
                    // Only non-empty values become query params, so comment_id "12" with an empty
                    // is_audit gives just {comment_id=12}.
                    HashMap params = new HashMap<>();
                    if (!TextUtils.isEmpty(model != null ? model.comment_id : null)) {
                        params.put("comment_id", model.comment_id);
                    }
                    if (!TextUtils.isEmpty(model != null ? model.is_audit : null)) {
                        params.put("is_audit", model.is_audit);
                    }
                    // Without success_url no web page opens and no CommentSuccessEvent is posted,
                    // yet the activity still closes at the finish call below.
                    if (!TextUtils.isEmpty(successUrl)) {
                        ApiRequest request = ApiRequest.forModule(successUrl);
                        request.putParams(params);
                        request.platform = 2;
                        request.method = 1;
                        WebAgentActivity.start(activity, request.buildRequest().url);
                        EventBus.getDefault().post(new CommentSuccessEvent());
                    }
                    activity.finish();
                }
                return;
            }
            case 1: {
                List list = (List) obj;
                ((GreatUsersViewModel) this.target).usersLiveData.setValue(ResultBox.box_impl(ResultBox.constructor_impl(list)));
                return;
            }
            case 2: {
                GoodCommentSuccessModel goodCommentSuccessModel = (GoodCommentSuccessModel) obj;
                Activity activity = (OrderCommentActivity) this.target;
                // Unlike case 0, the result arrives already parsed, and the event and finish
                // happen whether or not a link is present.
                if (!TextUtils.isEmpty(goodCommentSuccessModel.success_url)) {
                    FishCommLinkUtil.getInstance(activity).bannerClick(goodCommentSuccessModel.success_url);
                }
                EventBus.getDefault().post(new CommentSuccessEvent());
                activity.finish();
                return;
            }
            case 3: {
                OrderCommentInfoModel orderCommentInfoModel = (OrderCommentInfoModel) obj;
                ((OrderCommentViewModel) this.target).resultLiveData.setValue(orderCommentInfoModel);
                return;
            }
            case 4: {
                HttpResult httpResult = (HttpResult) obj;
                // The message is shown for every code, and the success_url link is followed
                // whenever data has that member, before the code is checked.
                ToastUtils.show(httpResult.message);
                if (httpResult.data.has("success_url")) {
                    FishCommLinkUtil.getInstance((OrderRefundActivity) this.target)
                            .bannerClick(httpResult.data.get("success_url").getAsString());
                }
                int code = httpResult.code;
                // Only a positive code or exactly -5 moves to the mine page; a code such as -1
                // leaves the refund screen in place.
                if (code > 0 || code == -5) {
                    DYIntentUtils.toMinePage();
                }
                return;
            }
            case 5: {
                OrderRefundInfo orderRefundInfo = (OrderRefundInfo) obj;
                ((OrderRefundViewModel) this.target).refundInfoLiveData.setValue(orderRefundInfo);
                return;
            }
            case 6: {
                HttpResult httpResult2 = (HttpResult) obj;
                Activity activity = (ApplyPartsActivity) this.target;
                ToastUtils.show(httpResult2.message);
                // A code of zero or below keeps the screen open with only the toast.
                if (httpResult2.code > 0) {
                    // Reload the H5 page underneath, if there is one
                    List activities = ActivityStack.instance.getActivityList();
                    // Index size-2 is the second-last entry, so with three activities it checks
                    // index 1; the size check keeps the index from going negative with a single
                    // activity.
                    if (activities.size() >= 2 && activities.get(activities.size() - 2) instanceof TargetH5Activity) {
                        Object previous = activities.get(activities.size() - 2);
                        ((TargetH5Activity) previous).reloadWebView();
                    }
                    activity.finish();
                }
                return;
            }
            case 7: {
                String str = (String) obj;
                BaseScaffoldActivity activity = (ConfirmActivity) this.target;
                ((ConfirmOrderBinding) activity.getBinding()).tvExpressState.setVisibility(str.length() == 0 ? View.GONE : View.VISIBLE);
                ((ConfirmOrderBinding) activity.getBinding()).tvExpressState.setText(str);
                return;
            }
            case 8: {
                int intValue = ((Number) obj).intValue();
                BaseScaffoldActivity activity = (UpdateNickNameActivity) this.target;
                // With zero chances left the nickname field and submit button are disabled, but
                // the count line below is still built and shows 0.
                if (intValue == 0) {
                    ((NickNameBinding) activity.getBinding()).etNickname.setEnabled(false);
                    ((NickNameBinding) activity.getBinding()).btnSubmit.setEnabled(false);
                }
                // Builds the count line in tvLastAvailable from fixed text, a 2dp gap, the count,
                // another 2dp gap and more fixed text.
                SpanTextBuilder builder = SpanTextBuilder.with(((NickNameBinding) activity.getBinding()).tvLastAvailable);
                builder.append("\u5269\u4f59");
                builder.appendSpace(AppUtils.dp2px(2.0F));
                builder.append(String.valueOf(intValue));
                builder.foregroundColor = Color.parseColor("#06a3f9");
                builder.appendSpace(AppUtils.dp2px(2.0F));
                builder.append("\u6b21\u673a\u4f1a");
                builder.create();
                // The state view may be absent, so the switch to CONTENT is skipped when it is
                // null.
                MultiStateView3 multiStateView = activity.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).showState(ViewState.CONTENT);
                }
                return;
            }
            default: {
                // The popup's context must be an OrderRefundActivity. Refund info already in its
                // view model is changed in place, without setValue, so later reads see the new
                // selection. If none is loaded yet, only the adapter and amount label change.
                OrderRefundInfo orderRefundInfo2 = (OrderRefundInfo) obj;
                SelectRefundGoodsPopup popup = (SelectRefundGoodsPopup) this.target;
                OrderRefundActivity refundActivity = (OrderRefundActivity) popup.getContext();
                OrderRefundInfo value = refundActivity.getViewModel().refundInfoLiveData.getValue();
                if (value != null) {
                    value.setSelect_goods(orderRefundInfo2.getSelect_goods());
                    value.setOrder_goods(orderRefundInfo2.getOrder_goods());
                    value.setAmount(orderRefundInfo2.getAmount());
                }
                // A new ArrayList is handed to the adapter, so the list it shows is not the one
                // held by the result object.
                refundActivity.getGoodsAdapter().setList(new ArrayList(orderRefundInfo2.getSelect_goods()));
                refundActivity.getBinding().stvAmount.setRightString(orderRefundInfo2.getAmount());
                popup.dismiss(false);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // Types 1, 3 and 5 push a failure or null into LiveData, type 7 fails silently, and type 8
        // also shows the error state; every other type only toasts the error message.
        switch (this.type) {
            case 1:
                ((GreatUsersViewModel) this.target).usersLiveData
                        .setValue(ResultBox.box_impl(ResultBox.constructor_impl(new ResultBox.Failure(th))));
                return;
            case 3:
                ((OrderCommentViewModel) this.target).resultLiveData.setValue(null);
                ToastUtils.show(ExceptionUtils.getErrorMessage(th));
                return;
            case 5:
                ((OrderRefundViewModel) this.target).refundInfoLiveData.setValue(null);
                ToastUtils.show(ExceptionUtils.getErrorMessage(th));
                return;
            case 7:
                return;
            case 8: {
                ToastUtils.show(ExceptionUtils.getErrorMessage(th));
                BaseScaffoldActivity activity = (UpdateNickNameActivity) this.target;
                MultiStateView3 multiStateView = activity.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).showState(ViewState.ERROR);
                }
                return;
            }
            default:
                ToastUtils.show(ExceptionUtils.getErrorMessage(th));
                return;
        }
    }

    /**
     * Used where the target differs from the activity given to the observer, such as a view model
     * with its hosting screen.
     */
    public ActionCallback(Object obj, Activity activity, int i) {
        super(activity, 1);
        this.type = i;
        this.target = obj;
    }

    /**
     * No activity is handed to the observer here, only 0.
     */
    public ActionCallback(Object obj, int i) {
        super(0);
        this.type = i;
        this.target = obj;
    }
}
