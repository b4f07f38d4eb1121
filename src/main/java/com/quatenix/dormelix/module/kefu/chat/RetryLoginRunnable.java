package com.quatenix.dormelix.module.kefu.chat;

class RetryLoginRunnable implements Runnable {
   final LoginCallback callback;

   RetryLoginRunnable(LoginCallback callback) {
      this.callback = callback;
   }

   /**
    * Runs after registering succeeds and logs in with the credentials just registered.
    */
   public void run() {
      callback.activity.loginUser(callback.username, callback.password);
   }
}
