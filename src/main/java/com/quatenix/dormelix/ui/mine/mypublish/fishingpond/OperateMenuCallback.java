/*
 * Acts on the title chosen in the operations menu. 分享 shares the pond's shareInfo, and 删除 asks the
 * adapter to confirm deletion of user_pond_id at the bound position. 修改 opens editing through the
 * adapter's fragment when that field is set. Any other title does nothing.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import android.text.TextUtils;

import moreoperate.OnOperateSelectedListener;

import publishshare.PublishShareHelper;

class OperateMenuCallback implements OnOperateSelectedListener {

  final MoreOperateClickListener listener;

  OperateMenuCallback(final MoreOperateClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSelected(String title) {
    if (TextUtils.equals(title, "分享")) {
      new PublishShareHelper().share(listener.model.shareInfo);

    } else if (TextUtils.equals(title, "删除")) {
      listener.adapter.confirmDelete(listener.model.user_pond_id, listener.position);

    } else if (TextUtils.equals(title, "修改")) {
      MyPublishedFishingPondFragment fragment = listener.adapter.fragment;
      if (fragment != null) {
        fragment.editFishingPond(listener.model.user_pond_id);
      }
    }
  }
}
