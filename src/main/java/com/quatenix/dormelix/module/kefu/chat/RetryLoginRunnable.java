/*
 * Retries a login by passing the activity, username and password held by an
 * EaseMobRegisterCallback to EaseMobLoginActivity.loginCustomer.
 */
package com.quatenix.dormelix.module.kefu.chat;

class RetryLoginRunnable implements Runnable {
   final EaseMobRegisterCallback callback;

   RetryLoginRunnable(EaseMobRegisterCallback callback) {
      this.callback = callback;
   }

   public void run() {
      EaseMobLoginActivity.loginCustomer(callback.activity, callback.username, callback.password);
   }
}
