/*
 * Acts on a failed registration. It hides the shared progress dialog if shown, maps the error code
 * either to a toast or, for 203, to a login attempt with the same credentials, and then finishes
 * the activity.
 */
package com.quatenix.dormelix.module.kefu.chat;

import com.hyphenate.helpdesk.easeui.widget.ToastHelper;
import com.quatenix.dormelix.R;

class RegisterErrorRunnable implements Runnable {
   final LoginCallback callback;
   final int code;

   RegisterErrorRunnable(LoginCallback callback, int errorCode) {
      this.callback = callback;
      this.code = errorCode;
   }

   public void run() {
      // The dialog may never have been created, hence the null check before isShowing.
      if (this.callback.activity.progressDialog != null && this.callback.activity.progressDialog.isShowing()) {
         this.callback.activity.progressDialog.dismiss();
      }

      // Codes 2, 202 and 205 get specific messages. Any other code except 203 falls to the generic
      // failure toast.
      if (this.code == 2) {
         ToastHelper.show(this.callback.activity.getBaseContext(), R.string.network_unavailable);
      } else if (this.code == 203) {
         this.callback.activity.loginUser(this.callback.username, this.callback.password);
      } else if (this.code == 202) {
         ToastHelper.show(this.callback.activity.getBaseContext(), R.string.no_register_authority);
      } else if (this.code == 205) {
         ToastHelper.show(this.callback.activity.getBaseContext(), R.string.illegal_user_name);
      } else {
         ToastHelper.show(this.callback.activity.getBaseContext(), R.string.register_user_fail);
      }

      // Runs for every code, including 203, right after loginUser returns.
      this.callback.activity.finish();
   }
}
