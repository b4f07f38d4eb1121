/*
 * Connects the visitor to the ChatClient helpdesk and then opens ChatActivity, finishing itself
 * either way. onCreate settles the queue name. If a session already exists it goes straight to
 * startChatActivity; otherwise registerUser registers the account from KefuAccountConfig, with a
 * LoginCallback receiving the result. RegisterErrorRunnable calls back into loginUser for error
 * code 203. One ProgressDialog is shared across all steps, and cancelling it clears loginPending
 * so that late login callbacks do nothing.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.widget.ToastHelper;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.kefu.config.KefuAccountConfig;
import com.quatenix.dormelix.module.kefu.config.KefuChatConfig;

public class LoginActivity extends FragmentActivity {
   private static final String TAG = "LoginActivity";
   ProgressDialog progressDialog;
   /**
    * Set true only by loginUser and cleared only when the dialog is cancelled. Both login
    * callbacks return early when it is false.
    */
   private boolean loginPending;
   private String queueName;

   private void registerUser() {
      String username = KefuAccountConfig.getUsername();
      String pwd = KefuAccountConfig.getPassword();
      this.progressDialog = this.getProgressDialog();
      this.progressDialog.setMessage(this.getString(R.string.system_is_regist));
      this.progressDialog.show();
      ChatClient.getInstance().register(username, pwd, new LoginCallback(this, username, pwd));
   }

   /**
    * Creates the dialog once and reuses it. Outside touches cannot dismiss it, but any other
    * cancel clears loginPending.
    */
   private ProgressDialog getProgressDialog() {
      if (this.progressDialog == null) {
         this.progressDialog = new ProgressDialog(this);
         this.progressDialog.setCanceledOnTouchOutside(false);
         DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
               LoginActivity.this.loginPending = false;
            }
         };
         this.progressDialog.setOnCancelListener(listener);
      }

      return this.progressDialog;
   }

   /**
    * Package-private so that RegisterErrorRunnable can retry with the same credentials.
    */
   final void loginUser(final String username, final String pwd) {
      this.loginPending = true;
      this.progressDialog = this.getProgressDialog();
      this.progressDialog.setMessage(this.getResources().getString(R.string.is_contact_customer));
      // If the dialog is hidden and the activity is already finishing, no login is attempted at
      // all.
      if (!this.progressDialog.isShowing()) {
         if (this.isFinishing()) {
            return;
         }

         this.progressDialog.show();
      }

      ChatClient.getInstance().login(username, pwd, new Callback() {
         public void onSuccess() {
            Log.d("LoginActivity", "demo login success!");
            if (!LoginActivity.this.loginPending) {
               return;
            }

            // The callback may arrive off the UI thread; startChatActivity posts its work to the
            // UI thread itself.
            LoginActivity.this.startChatActivity();
         }

         public void onError(int i, String s) {
            Log.e("LoginActivity", "login fail,code:" + i + ",error:" + s);
            if (!LoginActivity.this.loginPending) {
               return;
            }

            // The dialog, toast and finish all touch UI, so they are posted to the UI thread.
            LoginActivity.this.runOnUiThread(new Runnable() {
               public void run() {
                  LoginActivity.this.progressDialog.dismiss();
                  ToastHelper.show(LoginActivity.this.getBaseContext(), R.string.is_contact_customer_failure_seconed);
                  LoginActivity.this.finish();
               }
            });
         }

         public void onProgress(int i, String s) {
         }
      });
   }

   private void startChatActivity() {
      this.runOnUiThread(new Runnable() {
         public void run() {
            // Dismissing only while not finishing avoids touching a dialog whose window is being
            // torn down.
            if (!LoginActivity.this.isFinishing()) {
               LoginActivity.this.progressDialog.dismiss();
            }

            Bundle b = new Bundle();
            // Copies the launching intent's chat_message_info extra, possibly null, unchanged into
            // the chat screen's bundle.
            b.putSerializable("chat_message_info", LoginActivity.this.getIntent().getSerializableExtra("chat_message_info"));
            Intent intent = (new IntentBuilder(LoginActivity.this)).setTargetClass(ChatActivity.class).setVisitorInfo(KefuChatConfig.getVisitorInfo()).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").setScheduleQueue(KefuChatConfig.getScheduleQueue(LoginActivity.this.queueName)).setTitleName("示例客服").setShowUserNick(true).setBundle(b).build();
            LoginActivity.this.startActivity(intent);
            LoginActivity.this.finish();
         }
      });
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A missing or empty queue_name extra falls back to the default queue string.
      this.queueName = this.getIntent().getStringExtra("queue_name");
      if (TextUtils.isEmpty(this.queueName)) {
         this.queueName = "商城客服";
      }

      // With a prior session, register and login are skipped and loginPending stays false;
      // startChatActivity does not check it.
      if (ChatClient.getInstance().isLoggedInBefore()) {
         this.progressDialog = this.getProgressDialog();
         this.progressDialog.setMessage(this.getResources().getString(R.string.is_contact_customer));
         this.progressDialog.show();
         this.startChatActivity();
      } else {
         this.registerUser();
      }
   }
}
