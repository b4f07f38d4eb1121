/*
 * Host activity that shows whichever BaseTitleFragment class the caller names. startContainer
 * stores the class under "fclassname" and optional arguments under "fbundle".
 * getProjectBaseFragment later reads both back, creates the class through its no-argument
 * constructor and attaches the bundle. The lifecycle overrides only wrap the base calls in launch
 * and page tracing.
 */
package com.quatenix.dormelix.Classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.efs.sdk.launch.LaunchManager;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseTitleFragment;
import com.umeng.pagesdk.PageManger;

import java.io.Serializable;

public class TempContainerActivity extends ProjectNoTitleBarFragmentActivity {

   /**
    * 启动 Fragment 容器页面
    *
    * @param context 上下文
    * @param fragCls Fragment 类型参数
    * @param bundle  Fragment 参数
    */
   public static void startContainer(Activity context, Class fragCls, Bundle bundle) {
      Intent fintent = new Intent(context, TempContainerActivity.class);
      fintent.putExtra("fbundle", bundle);
      // A Class object is Serializable, so it travels as an extra and is read back with
      // getSerializableExtra.
      fintent.putExtra("fclassname", fragCls);
      context.startActivity(fintent);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Tracing begins before super and ends after it, so the recorded span covers the base work.
      LaunchManager.onTracePage(this, "page_onCreate", true);
      PageManger.onTracePageBegin(this, "onCreate", true);
      super.onCreate(savedInstanceState);
      PageManger.onTracePageEnd(this, "onCreate", true);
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
      // onResume is the only hook that passes false to onTracePage.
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

   @Override
   public final BaseTitleFragment getProjectBaseFragment() {

      Serializable classname = getIntent().getSerializableExtra("fclassname");

      if (classname != null) {
         Class fragCls = (Class) classname;

         try {
            // The class needs an accessible no-argument constructor and must be a
            // BaseTitleFragment. InstantiationException and IllegalAccessException are printed and
            // fall through to the base fragment.
            BaseTitleFragment fragment = (BaseTitleFragment) fragCls.newInstance();
            Bundle bd = getIntent().getBundleExtra("fbundle");
            // A null bundle leaves the fragment's arguments unset rather than empty.
            if (bd != null) {
               fragment.setArguments(bd);
            }
            return fragment;
         } catch (InstantiationException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }
      }
      // Reached when no class was passed or creating it failed.
      return super.getProjectBaseFragment();
   }
}
