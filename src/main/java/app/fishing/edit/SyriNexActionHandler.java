/*
 * Handles both ends of the submit flow for SyriNexAddActivity. With type 0 it receives the clicked
 * view, checks the form fields in order, builds the request parameters and launches an
 * upload-and-submit coroutine behind a dialog the user cannot cancel. It passes a new type-1
 * handler over the same activity as that coroutine's callback. With type 1 it receives a boxed
 * result, toasts the server message, closes the page when the code is positive, and toasts
 * readable error text on failure. Both branches return Unit.
 */
package app.fishing.edit;

import android.view.View;

import app.common.ResultBox;
import kotlin.Unit;

import com.google.gson.Gson;
import com.quatenix.common.request.UploadImagesAndSubmitCoroutine;
import com.quatenix.dormelix.Classes.publishmsg.ImageResultFormatter;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.modulebase.network.HttpResult;

import kotlin.jvm.functions.Function1;
import app.util2.ImageLoader;
import com.google.gson.reflect.TypeToken;
import app.layout2.ApiRequestHelper;
import utils.GsonUtils;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SyriNexActionHandler implements Function1 {
    // 0: submit button click, otherwise: submit result
    public final int type;
    public final SyriNexAddActivity activity;

    public SyriNexActionHandler(SyriNexAddActivity syriNexAddActivity, int i) {
        this.type = i;
        this.activity = syriNexAddActivity;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SyriNexAddActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                View view = (View) obj;
                // The keyboard is hidden first, whether or not the checks below pass.
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
                // The chain short-circuits: once a toastIfEmpty call returns true, the later
                // fields are not checked and nothing is submitted, so at most one message appears
                // per click.
                if (!com.google.common.util.concurrent.UiHelper.toastIfEmpty(activity.getBinding().name,
                        "\u8bf7\u586b\u5199\u6e14\u5177\u5e97\u540d\u79f0")
                        && !com.google.common.util.concurrent.UiHelper.toastIfEmpty(activity.getBinding().addrLoc,
                        "\u8bf7\u5b9a\u4f4d\u6e14\u5177\u5e97\u7684\u4f4d\u7f6e")
                        && !com.google.common.util.concurrent.UiHelper.toastIfEmpty(activity.getBinding().addrDetail,
                        "\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740")) {
                    // RadioGroup reports -1 when no button is checked, so an identity choice is
                    // required before the remaining checks.
                    if (activity.getBinding().identityRadioGroup.getCheckedRadioButtonId() == -1) {
                        ToastUtils.showShort("\u8bf7\u9009\u62e9\u8eab\u4efd");
                    } else if (!com.google.common.util.concurrent.UiHelper.toastIfEmpty(activity.getBinding().phone,
                            "\u8bf7\u586b\u5199\u5e97\u4e3b\u7535\u8bdd")
                            && !com.google.common.util.concurrent.UiHelper.toastIfEmpty(activity.getBinding().desc,
                            "\u8bf7\u586b\u5199\u6e14\u5177\u5e97\u7b80\u4ecb")) {
                        // error reports (page type 7) may be sent without pictures
                        if (activity.pageType != 7 && activity.getBinding().photoPickerView.getSelectedPaths().isEmpty()) {
                            ToastUtils.showShort("\u8bf7\u6dfb\u52a0\u6e14\u5177\u5e97\u56fe\u7247");
                        } else {
                            // The form data is collected only after every check has passed.
                            HashMap params = activity.collectFormData();
                            String path;
                            // Page type 7 sends the same form data to the error report path with
                            // an added type of 3. Every other page type goes to the save path.
                            if (activity.pageType == 7) {
                                params.put("type", "3");
                                path = "appv3/fishingshop/errorReport";
                            } else {
                                path = "appv3/syrinex/save";
                            }
                            ImageResultFormatter formatter = new ImageResultFormatter(2);
                            HashMap intentParams = activity.draftMap;
                            Object uploadedImages = null;
                            // Earlier upload results are read only when the draft map holds the
                            // upload_image_result key. The stored JSON is parsed as a
                            // string-to-string map.
                            if (intentParams != null && intentParams.containsKey("upload_image_result")) {
                                try {
                                    Gson gson = GsonUtils.getGson();
                                    uploadedImages = gson.fromJson(activity.draftMap.get("upload_image_result"),
                                            TypeToken.getParameterized(Map.class, String.class, String.class).getType());
                                    ResultBox.constructor_impl(unit);
                                } catch (Throwable e) {
                                    ResultBox.constructor_impl(new ResultBox.Failure(e));
                                }
                            }
                            ArrayList<String> selectedPaths = activity.getBinding().photoPickerView.getSelectedPaths();
                            Map uploadedImageMap = (Map) uploadedImages;
                            SyriNexActionHandler resultHandler = new SyriNexActionHandler(activity, 1);
                            com.drake.tooltip.dialog.BubbleDialog dialog = new com.drake.tooltip.dialog.BubbleDialog(activity);
                            // With cancelable set to false, the back key cannot dismiss the dialog
                            // while the request runs.
                            dialog.setCancelable(false);
                            ApiRequestHelper.launchWithDialog(activity, dialog,
                                    new UploadImagesAndSubmitCoroutine(selectedPaths, params, dialog, 1, path, uploadedImageMap,
                                    "fishing_shop", formatter, resultHandler, null), 4);
                        }
                    }
                }
                return unit;
            }
            default: {
                // The box is unwrapped first. A success value is read as an HttpResult, and a
                // failure is read through exceptionOrNull_impl.
                Object value = ResultBox.unbox_impl(obj);
                if (ResultBox.isSuccess_impl(value)) {
                    HttpResult result = (HttpResult) value;
                    ImageLoader.showToast(result.message);
                    // Only a positive code closes the page. A code of zero or below leaves the
                    // form open after the toast.
                    if (result.code > 0) {
                        activity.finish();
                    }
                }
                Throwable e = ResultBox.exceptionOrNull_impl(value);
                if (e != null) {
                    // The failure's throwable is turned into readable text before it is shown.
                    String message = com.quatenix.modulebase.util.ExceptionUtils.getErrorMessage(e);
                    ImageLoader.showToast(message);
                }
                return unit;
            }
        }
    }
}
