/*
 * Shows a borderless, transparent-window dialog with a progress indicator and an optional message,
 * then ends it by swapping the indicator for a success or failure icon and dismissing it about one
 * second later. Callers create it with with(context), may chain setMessage, call show, and finish
 * with dismissWithSuccess or dismissWithFailure. The delayed dismissal runs as an AsyncTask that
 * waits off the UI thread and then dismisses on it. The context is cast to Activity in show and
 * before the delayed dismiss, so it must be an Activity. Neither showing nor dismissing happens
 * while that Activity is finishing.
 */
package com.quatenix.common.customview.progressdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatenix.dormelix.R;

public class CustomProgressDialog extends Dialog {
    private ImageView imageview_failure;
    private ImageView imageview_success;
    private TextView textview_message;
    private ProgressBar image_indicator;
    private Context mCxt;
    private LinearLayout dialog_frame;

    public interface OnDialogDismiss{
        void onDismiss();
    }

    private OnDialogDismiss onDialogDismiss;

    public static CustomProgressDialog with(Context context){
        return  new CustomProgressDialog(context);
    }

    /**
     * Only false has an effect, making the frame background transparent; passing true later does
     * not restore the original background.
     */
    public void showBackground(boolean show) {
        if(!show){
            dialog_frame.setBackgroundResource(R.color.transparent);
        }
		
    }

    /**
     * The message view starts hidden, so the dialog shows only the indicator until setMessage
     * supplies text; touches outside and the back key cannot cancel it.
     */
    public CustomProgressDialog(Context context) {
        super(context);
        mCxt = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // inflate view
        View layout = getLayoutInflater().inflate(R.layout.custom_progress_dialog, null);
        image_indicator = (ProgressBar)layout.findViewById(R.id.image_indicator);
        imageview_failure = (ImageView)layout.findViewById(R.id.imageview_failure);
        imageview_success = (ImageView)layout.findViewById(R.id.imageview_success);
        textview_message = (TextView)layout.findViewById(R.id.textview_message);
        dialog_frame = (LinearLayout)layout.findViewById(R.id.dialog_frame);
        textview_message.setVisibility(View.GONE);
        setContentView(layout);
        setCancelable(false);
    }

    /**
     * A null or empty message hides the text view instead of leaving a blank line; returning this
     * lets the call chain after with(context).
     */
    public CustomProgressDialog setMessage(String msg) {
        if(TextUtils.isEmpty(msg)) {
            textview_message.setVisibility(View.GONE);
        }else {
            textview_message.setVisibility(View.VISIBLE);
            textview_message.setText(msg);
        }
        return this;
    }

    @Override
    public void show() {
        // The show is skipped entirely when the Activity is already finishing.
        if(!((Activity) mCxt).isFinishing()) {
            super.show();
        }
    }

    private void dismissDialog() {
        dismissDialog(null);
    }

    /**
     * Sleeps one second on a background thread so the result icon stays visible, then on the UI
     * thread dismisses and calls the listener; if the Activity is finishing by then, neither the
     * dismiss nor the listener runs.
     */
    private void dismissDialog(final OnDialogDismiss onDialogDismiss){
    	new AsyncTask<String, Integer, Long>() {
			
			@Override
			protected Long doInBackground(String... params) {
				SystemClock.sleep(1000);
				return null;
			}
			
			@Override
			protected void onPostExecute(Long o) {
				super.onPostExecute(o);
				if(((Activity) mCxt).isFinishing()) {
                    return;
                }
				dismiss();
				if(onDialogDismiss != null) {
                    onDialogDismiss.onDismiss();
                }
			}
		}.execute();
    }

    public void dismissWithSuccess() {
        dismissWithSuccess(null,null);
    }

    public void dismissWithSuccess(String msg) {
        dismissWithSuccess(msg,null);
    }

    public void dismissWithSuccess(String msg,OnDialogDismiss onDialogDismiss) {
        // The indicator is hidden and the icon shown before the delayed dismiss, so the icon is
        // what appears during the one-second wait.
        image_indicator.setVisibility(View.GONE);
        imageview_success.setVisibility(View.VISIBLE);
        setMessage(msg);
        dismissDialog(onDialogDismiss);
    }

    public void dismissWithFailure() {
        dismissWithFailure(null);
    }

    /**
     * This path passes no listener, so nothing is notified once the dialog closes.
     */
    public void dismissWithFailure(String res){
        image_indicator.setVisibility(View.GONE);
        imageview_failure.setVisibility(View.VISIBLE);
        setMessage(res);
        dismissDialog();
    }

    public void dismissWithFailure(int res) {
        // res is a string resource id, resolved to text through the stored context.
        dismissWithFailure(mCxt.getString(res));
    }
}
