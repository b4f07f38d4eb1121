/*
 * Receives the choice from the unfollow confirmation dialog and, only for the first item, asks the
 * fragment to send an unfollow request for the stored model's uid at the stored list position.
 */
package com.quatenix.dormelix.Classes.follow;

import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;

public final class UnfollowDialogListener extends DialogListener {

   public final FollowListFragment fragment;

   public final DiaoYouModel model;

   public final int position;

   public UnfollowDialogListener(FollowListFragment fragment, DiaoYouModel model, int position) {
      super();

      this.fragment = fragment;
      this.model = model;
      this.position = position;
   }

   @Override
   public final void onItemClick(DialogItem item, int which) {
      item.getClass();

      // which 0 is the first dialog item; any other index, such as 1 for the cancel entry, does
      // nothing.
      if (which == 0) {
         String uid = this.model.userInfo.uid;

         uid.getClass();
         this.fragment.requestFollow(this.position, "/app/relation/unfollow", uid);
      }
   }
}
