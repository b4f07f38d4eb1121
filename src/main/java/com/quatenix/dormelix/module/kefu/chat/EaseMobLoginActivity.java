/*
 * Connects the user to customer service before chatting. onCreate resolves the queue name. If
 * ChatClient already has a login, it shows progress and runs DataInitTask at once; otherwise it
 * registers the stored username and password with EaseMobRegisterCallback. loginCustomer shows
 * progress and logs in with LoginCallback. One ProgressDialog, created lazily by
 * getProgressDialog, serves every step, and cancelling it goes to LoginCancelListener.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.efs.sdk.launch.LaunchManager;
import com.hyphenate.chat.ChatClient;
import com.quatenix.dormelix.R;
import com.umeng.pagesdk.PageManger;

import account.ScaffoldLayout;
import app.task.DataInitTask;

public class EaseMobLoginActivity extends FragmentActivity {

    public String queueName;
    public ProgressDialog progressDialog;
    public boolean loggingIn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        queueName = getIntent().getStringExtra("queue_name");
        // TextUtils.isEmpty covers both a missing extra and "", and either one falls back to the
        // built-in queue name.
        if (TextUtils.isEmpty(queueName)) queueName = "\u5546\u57ce\u5ba2\u670d";
        if (ChatClient.getInstance().isLoggedInBefore()) {
            progressDialog = getProgressDialog();
            progressDialog.setMessage(getResources().getString(R.string.is_contact_customer));
            progressDialog.show();
            // onCreate runs on the main thread, so runOnUiThread runs the task immediately, before
            // onCreate returns.
            runOnUiThread(new DataInitTask(this, 19));
        } else {
            // Credentials come from ScaffoldLayout.userInfo, with ensureUserInfo called before
            // each read.
            ScaffoldLayout.ensureUserInfo();
            String username = ScaffoldLayout.userInfo.username;
            ScaffoldLayout.ensureUserInfo();
            String password = ScaffoldLayout.userInfo.password;
            progressDialog = getProgressDialog();
            progressDialog.setMessage(getString(R.string.system_is_regist));
            progressDialog.show();
            ChatClient.getInstance().register(username, password, new EaseMobRegisterCallback(this, username, password));
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }


    public final ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // A tap outside cannot cancel it; back still can.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new LoginCancelListener(this));
        }
        return progressDialog;
    }

    public static void loginCustomer(final EaseMobLoginActivity activity, final String username, final String password) {
        // Set first, before any early return below.
        activity.loggingIn = true;
        activity.progressDialog = activity.getProgressDialog();
        activity.progressDialog.setMessage(activity.getResources().getString(R.string.is_contact_customer));
        // If the dialog is already up, only its text changes; if it is hidden and the activity is
        // finishing, the method returns before login is attempted.
        if (!activity.progressDialog.isShowing()) {
            if (activity.isFinishing()) return;
            activity.progressDialog.show();
        }
        ChatClient.getInstance().login(username, password, new LoginCallback(activity, 0));
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
