/*
 * Handles both halves of posting a shop comment from SyriNexAddCommentActivity. Action 0 validates
 * the text and gathers the shop id, trimmed content, score and selected photo paths. It then
 * starts UploadImagesAndSubmitCoroutine under a non-cancelable loading dialog. That coroutine
 * receives a second instance built with action 1. That instance gets the ResultBox, shows the
 * server message or error, and closes the activity when the result code is positive.
 */
package app.comment2;

import app.binding.SyrinexCommentBinding;
import app.common.ResultBox;
import kotlin.Unit;
import app.layout2.ApiRequestHelper;
import app.util2.MessageHelper;

import com.drake.tooltip.dialog.BubbleDialog;
import com.google.common.util.concurrent.UiHelper;
import com.quatenix.common.request.UploadImagesAndSubmitCoroutine;
import com.quatenix.dormelix.Classes.publishmsg.ImageResultFormatter;
import com.quatenix.dormelix.ui.syrinex.detail.comment.add.SyriNexAddCommentActivity;
import com.quatenix.modulebase.network.HttpResult;

import utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Action 0 handles the submit click; any other action handles the submit result.
 */
public final class CommentSubmitHandler implements Function1 {
    public final int action;
    public final SyriNexAddCommentActivity activity;

    public CommentSubmitHandler(SyriNexAddCommentActivity syriNexAddCommentActivity, int action) {
        this.action = action;
        this.activity = syriNexAddCommentActivity;
    }

    @Override
    public final Object invoke(Object it) {
        Unit unitValue = Unit.INSTANCE;
        SyriNexAddCommentActivity syriNexAddCommentActivity = this.activity;
        int defaultValue = SyriNexAddCommentActivity.DEFAULT_VALUE;
        switch (this.action) {
            case 0: {
                // When UiHelper.toastIfEmpty returns true for the content field, nothing further happens and only
                // the unit value is returned.
                if (!UiHelper.toastIfEmpty(((SyrinexCommentBinding) syriNexAddCommentActivity.getBinding()).etContent, "请添加评论")) {
                    // Length is measured after trimming, so padding spaces don't count: "  hello
                    // " is 5 characters and is rejected with a toast.
                    if (kotlin.text.StringsKt.trim(((SyrinexCommentBinding) syriNexAddCommentActivity.getBinding()).etContent.getText().toString()).toString().length() < 15) {
                        ToastUtils.show("评论不可少于15字");
                    } else {
                        HashMap hashMap = new HashMap();
                        String stringExtra = syriNexAddCommentActivity.getIntent().getStringExtra("shop_id");
                        // A missing shop_id extra is sent as an empty string rather than null.
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        hashMap.put("shop_id", stringExtra);
                        hashMap.put("content", kotlin.text.StringsKt.trim(((SyrinexCommentBinding) syriNexAddCommentActivity.getBinding()).etContent.getText().toString()).toString());
                        // The rating is doubled before sending, and String.valueOf on the float
                        // keeps the decimal: 3.5 stars becomes "7.0".
                        hashMap.put("score", String.valueOf(((SyrinexCommentBinding) syriNexAddCommentActivity.getBinding()).ratingBar.getRating() * 2));
                        ImageResultFormatter imageResultFormatter = new ImageResultFormatter(4);
                        ArrayList<String> selectedPaths = ((SyrinexCommentBinding) syriNexAddCommentActivity.getBinding()).ppvPhoto.getSelectedPaths();
                        SyriNexAddCommentActivity activity = syriNexAddCommentActivity;
                        // The result callback is another instance of this class with action 1, so
                        // the default branch below handles the outcome of the upload-and-submit
                        // call.
                        Function1 consumerFunction = new CommentSubmitHandler(activity, 1);
                        BubbleDialog loadingDialog = new BubbleDialog(activity);
                        // Not cancelable, so the user can't dismiss the dialog with back while
                        // photos upload and the comment is submitted.
                        loadingDialog.setCancelable(false);
                        ApiRequestHelper.launchWithDialog(activity, loadingDialog, new UploadImagesAndSubmitCoroutine(selectedPaths, hashMap, loadingDialog, 1, "appv3/syrinex/addcomment", null, "shop_comment", imageResultFormatter, consumerFunction, null), 4);
                    }
                }
                return unitValue;
            }
            default: {
                ResultBox resultBox = (ResultBox) it;
                Object value = resultBox.unbox_impl();
                if (ResultBox.isSuccess_impl(value)) {
                    HttpResult result = (HttpResult) value;
                    String message = result.message;
                    MessageHelper.show(message);
                    // The message is shown for any successful response, but the screen closes only
                    // when the code is above zero; a code of 0 or below keeps the form open for
                    // another try.
                    if (result.code > 0) {
                        syriNexAddCommentActivity.finish();
                    }
                }
                // Checked separately from success; a failure shows the text from
                // ExceptionUtils.getErrorMessage and leaves the activity open.
                Throwable error = ResultBox.exceptionOrNull_impl(value);
                if (error != null) {
                    String errorMessage = com.quatenix.modulebase.util.ExceptionUtils.getErrorMessage(error);
                    MessageHelper.show(errorMessage);
                }
                return unitValue;
            }
        }
    }
}
