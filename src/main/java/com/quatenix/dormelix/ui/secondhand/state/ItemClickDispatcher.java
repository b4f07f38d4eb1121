/*
 * Handles clicks for several unrelated screens with one View.OnClickListener. The constructor
 * stores an integer type and three untyped slots, and onClick casts host, payload and extra to
 * whatever classes the chosen branch expects. Type 0 opens the share/delete menu for a second-hand
 * row, 1 follows a target link from a MultiTypeAdapter item, 2 starts a banner video, and 3
 * follows an ad from AddMorePopup. Every other type, including 4 from the profile constructor,
 * toggles a profile tag. A slot holding the wrong class for its type fails with a
 * ClassCastException in onClick, not at construction.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.adapter.MultiTypeAdapter;
import app.goods.BannerItemProvider;
import app.goods.detail.ItemActionListener;
import app.mall.adapter2.MallMultiItemAdapter;
import app.ui.popup.AddMorePopup;

import moreoperate.MoreOperateDialog;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdateGoodAtActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.Classes.ad.PublishAd;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.widget.StateStrokeTextView;
import com.quatenix.groupon.model.GNOrderItemDetailModel;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;

import utils.AppUtils;

import groupon.order.OrderEvaluateFragment;

import java.util.ArrayList;

import profile.GoodAtPickerAdapter;
import profile.StateTextHolder;

import player.adapter.VideoBannerHolder;

// Shared click listener; the type selects which handler runs.
public final class ItemClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object payload;
    public final Object extra;
    public final Object host;

    /**
     * Fixed to type 4, which matches no case and so runs the default branch. The holder goes in
     * payload and the item in extra.
     */
    public ItemClickDispatcher(GoodAtPickerAdapter host, StateTextHolder holder, ProfileItem item, int position) {
        this.type = 4;
        this.payload = holder;
        this.extra = item;
        this.host = host;
    }

    /**
     * The argument order is type, host, payload, extra.
     */
    public ItemClickDispatcher(int type, Object host, Object payload, Object extra) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                // The share and delete entries follow the item's is_share and is_delete flags.
                // This dispatcher and the row holder are passed on so that ShareDeleteListener can
                // read the adapter from host and the row position when an entry is chosen.
                MoreOperateDialog dialog = new MoreOperateDialog(AppUtils.getTopActivity());
                SecondHandItem item = (SecondHandItem) payload;
                dialog.setShareFlag(item.is_share);
                dialog.setDeleteFlag(item.is_delete);
                dialog.show(new ShareDeleteListener(this, item, (BaseViewHolder) extra));
            }
            case 1 -> {
                MultiTypeAdapter that = (MultiTypeAdapter) host;
                TargetModel targetModel = (TargetModel) payload;
                // Only the "groupon_goods_comment" target opens the order evaluation screen
                // directly, with the order info from extra under "orderInfoModel". Any other
                // target goes through FishCommLinkUtil with its target, value and title.
                if ("groupon_goods_comment".equals(targetModel.target)) {
                    Bundle bundle = new Bundle();
                    GNOrderItemDetailModel itemDetailModel = (GNOrderItemDetailModel) extra;
                    bundle.putSerializable("orderInfoModel", itemDetailModel.info);
                    ActBundle titleBarParamBundle = ActBundle.create("评价晒单", OrderEvaluateFragment.class.getName(), bundle);
                    Context context = MultiTypeAdapter.getAdapterContext(that);
                    Intent intent = new Intent(context, ProjectTitleBarFragmentActivity.class);
                    intent.putExtra("TITLE_BAR_PARAM_BUNDLE", titleBarParamBundle);
                    context.startActivity(intent);
                } else {
                    FishCommLinkUtil.getInstance((Activity) MultiTypeAdapter.getHostContext(that)).bannerClick(new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.title));
                }
            }
            case 2 -> {
                MallMultiItemAdapter adapter = (MallMultiItemAdapter) host;
                ItemActionListener listener = (ItemActionListener) adapter.owner;
                // Without an owner listener the click does nothing, and the overlays are not
                // hidden. With a listener, the shared provider's overlays are hidden before the
                // holder and the banner's video URL are handed over.
                if (listener != null) {
                    BannerItemProvider provider = (BannerItemProvider) adapter.shared;
                    if (provider != null) {
                        provider.hideOverlays();
                    }

                    listener.onItemAction((VideoBannerHolder) payload, ((GoodsBannerModel) extra).video_url);
                }
            }
            case 3 -> {
                PublishAd ad = (PublishAd) extra;
                AddMorePopup popup = (AddMorePopup) host;
                // Items are hidden only while the popup is showing, but the link is still followed
                // when it is not.
                if (popup.isShowing()) {
                    popup.hideItems((RelativeLayout) payload);
                }

                // An empty target or a missing activity skips navigation. The link is given an
                // empty title.
                if (!TextUtils.isEmpty(ad.getTarget()) && popup.activity != null) {
                    FishCommLinkUtil.getInstance(popup.activity).bannerClick(new CommLinkModel(ad.getTarget(), ad.getTarget_val(), ""));
                }
            }
            default -> {
                GoodAtPickerAdapter that2 = (GoodAtPickerAdapter) host;
                UpdateGoodAtActivity activity = that2.activity;
                if (activity != null) {
                    StateTextHolder holder = (StateTextHolder) payload;
                    StateStrokeTextView view1 = holder.label;
                    ProfileItem item = (ProfileItem) extra;
                    ArrayList<ProfileItem> selectedItems = activity.selectedItems;
                    // With three or more tags chosen, a tap can only deselect, and a tap on an
                    // unselected tag is ignored. Below three, a selected tag is toggled off and an
                    // unselected one is selected here.
                    if (selectedItems.size() >= 3) {
                        if (view1.selected) {
                            activity.toggleItemSelection(view1, item);
                        }
                    } else if (view1.selected) {
                        activity.toggleItemSelection(view1, item);
                    } else {
                        view1.updateState(activity.selectedColor, Color.parseColor("#DEEFFD"), true);
                        view1.setTextColor(activity.selectedColor);
                        view1.setTypeface(Typeface.DEFAULT_BOLD);
                        // pendingProfiles tracks changes against selectedIds. Selecting an id
                        // already in selectedIds removes any pending entry, while a new id is
                        // recorded with "1".
                        if (activity.selectedIds.containsKey(item.profile_id)) {
                            activity.pendingProfiles.remove(item.profile_id);
                        } else {
                            activity.pendingProfiles.put(item.profile_id, "1");
                        }

                        // The contains check keeps duplicates out of selectedItems.
                        if (!selectedItems.contains(item)) {
                            selectedItems.add(item);
                        }
                    }
                }
            }
        }
    }
}
