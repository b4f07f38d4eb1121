/*
 * Handles the pond form's submit click and the result of the upload-and-save request, chosen by
 * kind. Kind 0 hides the keyboard, then either posts the form straight to the error-report
 * endpoint or checks the required fields in a fixed order, showing a toast for the first one
 * missing and stopping there. When every check passes it gathers form data, uploaded media paths
 * and any stored image-upload result and passes them to UploadImagesAndSubmitCoroutine behind a
 * non-cancelable loading dialog. A second instance built with kind 1 is passed along to handle the
 * outcome, showing the server message and closing the activity on a positive code.
 */
package app.typetokens.strings;

import android.view.View;

import app.common.ResultBox;
import kotlin.Unit;
import app.download.NavigationUtil;
import kotlin.jvm.functions.Function1;
import app.layout2.ApiRequestHelper;
import app.net.api.ApiRequest;
import com.google.gson.reflect.TypeToken;
import mainthread.MainScheduler;
import schedulers.IoScheduler;
import utils.ToastUtils;
import utils.GsonUtils;
import utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drake.tooltip.dialog.BubbleDialog;
import com.google.common.util.concurrent.UiHelper;
import com.google.gson.Gson;
import com.quatenix.common.request.UploadImagesAndSubmitCoroutine;
import com.quatenix.dormelix.Classes.publishmsg.ImageResultFormatter;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.modulebase.network.HttpResult;

import data.holder.TypedValue2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PondSubmitHandler implements Function1 {
    public final int kind;
    public final FishingPondAddActivity activity;

    public PondSubmitHandler(FishingPondAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Kind 0 handles the click; every other kind, such as the 1 used below, handles a submit
        // result.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FishingPondAddActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // 点击提交按钮
                View view = (View) o;
                int requestCode = FishingPondAddActivity.initialRequestCode;
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
                // pageType 7 skips every field check and the media upload. It posts the form with
                // type "3" straight to the error-report endpoint. The field checks below are
                // joined with &&, so they stop at the first UiHelper.toastIfEmpty call that returns true.
                if (activity.pageType == 7) {
                    // 纠错页面：直接提交纠错信息
                    ApiRequest request = ApiRequest.forModule("/appv3/pond/errorReport");
                    request.putParams(activity.collectFormData());
                    request.putParam("type", "3");
                    request.method = 2;
                    // The request subscribes on the IO scheduler, observes on the main thread,
                    // goes through NavigationUtil.bindLifecycle(activity), and PondAddSubscriber
                    // with 1 receives the response.
                    request.createObservable().subscribeOn(IoScheduler.io).observeOn(MainScheduler.get())
                            .compose(NavigationUtil.bindLifecycle(activity)).subscribe(new PondAddSubscriber(activity, 1));
                } else if (!UiHelper.toastIfEmpty(activity.getBinding().etName, "请输入钓场名称")
                        && !UiHelper.toastIfEmpty(activity.getBinding().etAddrLoc, "请输入钓场位置")
                        && !UiHelper.toastIfEmpty(activity.getBinding().etAddrDetail, "请输入详细位置")
                        && !UiHelper.toastIfEmpty(activity.getBinding().tvPondType, "请选择钓场类型")
                        && !UiHelper.toastIfEmpty(activity.getBinding().tvFishType, "请选择鱼种类型")
                        && !UiHelper.toastIfEmpty(activity.getBinding().tvChargeType, "请选择收费类型")) {
                    // getCheckedRadioButtonId returns -1 when no radio button is checked.
                    if (activity.getBinding().rgSelectIdentity.getCheckedRadioButtonId() == -1) {
                        ToastUtils.show("请选择身份");
                    } else if (activity.getBinding().llEtRule.getVisibility() != View.VISIBLE
                            || !UiHelper.toastIfEmpty(activity.getBinding().etPhone, "请输入钓场联系电话")) {
                        // Reached when llEtRule is not VISIBLE, or when the phone
                        // check passes. The phone is required only while that row shows, and the
                        // rule text below uses the same gate.
                        BaseQuickAdapter photoAdapter = activity.photoAdapter;
                        // 首项仍为类型 1 时表示尚未上传照片或视频
                        if (photoAdapter != null && ((TypedValue2) photoAdapter.getData().get(0)).kind == 1) {
                            ToastUtils.show("请上传钓点环境照片或短视频");
                        } else if (!UiHelper.toastIfEmpty(activity.getBinding().etDesc, "请输入钓场简介")
                                && (activity.getBinding().llEtRule.getVisibility() != View.VISIBLE
                                || !UiHelper.toastIfEmpty(activity.getBinding().etRule, "请输入垂钓规则"))) {
                            ImageResultFormatter formatter = new ImageResultFormatter(7);
                            HashMap locationParams = activity.locationParams;
                            Object uploadImageResult = null;
                            // A parse failure is caught, leaving uploadImageResult null so the
                            // submit still goes ahead without it.
                            if (locationParams != null && locationParams.containsKey("upload_image_result")) {
                                try {
                                    Gson gson = GsonUtils.getGson();
                                    HashMap params = activity.locationParams;
                                    // The stored value is a JSON string read back as a Map of
                                    // String to String.
                                    uploadImageResult = gson.fromJson((String) params.get("upload_image_result"),
                                            TypeToken.getParameterized(Map.class, String.class, String.class).getType());
                                    ResultBox.constructor_impl(unit);
                                } catch (Throwable e) {
                                    ResultBox.constructor_impl(new ResultBox.Failure(e));
                                }
                            }
                            // Collected only after every check has passed, so the map holds the
                            // form as it stood at submit time.
                            HashMap formData = activity.collectFormData();
                            ArrayList<String> mediaList = new ArrayList<>();
                            BaseQuickAdapter adapter = activity.photoAdapter;
                            if (adapter != null) {
                                List<Object> data = adapter.getData();
                                if (data != null) {
                                    // 只收集类型 2 的条目
                                    for (TypedValue2 item : (List<TypedValue2>) (List) data) {
                                        if (item != null && item.kind == 2) {
                                            mediaList.add(item.text);
                                        }
                                    }
                                }
                            }
                            Map imageResult = (Map) uploadImageResult;
                            PondSubmitHandler resultHandler = new PondSubmitHandler(activity, 1);
                            BubbleDialog loadingDialog = new BubbleDialog(activity);
                            // Back presses cannot dismiss the loading dialog while the upload and
                            // save run.
                            loadingDialog.setCancelable(false);
                            // Passes the media paths, form data, dialog, save endpoint, the parsed
                            // image map (null when none was stored) and resultHandler to the
                            // coroutine.
                            ApiRequestHelper.submit(activity, loadingDialog,
                                    new UploadImagesAndSubmitCoroutine(mediaList, formData, loadingDialog, 1,
                                            "appv3/pond/savepond", imageResult, "pond", formatter, resultHandler, null), 4);
                        }
                    }
                }
                return unit;
            }
            default: {
                // 处理提交结果
                Object result = o;
                int requestCode = FishingPondAddActivity.initialRequestCode;
                // The outcome arrives wrapped in a ResultBox; the success and failure checks are
                // separate ifs, so each reads the same unboxed value.
                Object value = ResultBox.unbox_impl(result);
                if (ResultBox.isSuccess_impl(value)) {
                    HttpResult httpResult = (HttpResult) value;
                    String message = httpResult.message;
                    ToastUtils.showToast(message);
                    // Only a positive code closes the page, e.g. code 1 finishes while 0 or a
                    // negative code leaves the form open for another try; the message is shown
                    // either way.
                    if (httpResult.code > 0) {
                        activity.finish();
                    }
                }

                Throwable error = ResultBox.exceptionOrNull_impl(value);
                if (error != null) {
                    // Failures show the message ExceptionUtils derives from the throwable, and the
                    // activity stays open.
                    String errorMessage = com.quatenix.modulebase.util.ExceptionUtils.getErrorMessage(error);
                    ToastUtils.showToast(errorMessage);
                }

                return unit;
            }
        }
    }
}
