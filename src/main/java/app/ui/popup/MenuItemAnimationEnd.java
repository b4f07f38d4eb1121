/*
 * Runs once a chosen menu item's animation finishes: it schedules the popup's animated dismiss and
 * then acts on the item's PlusConfigModel. The targets add_shop and add_thread open in-app screens
 * from the current top activity, SyriNexAddActivity for add_shop and a PublishMsgFragment inside
 * TempContainerActivity for add_thread; every other target is passed to FishCommLinkUtil as a
 * link. Each path first needs the popup's activity alive, and the launching activity is checked
 * again before any start.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.core.view.MenuItemAnimationStart;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.common.conf.model.common.PlusConfigModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.umeng.analytics.MobclickAgent;

import utils.AppUtils;

public final class MenuItemAnimationEnd implements Animation.AnimationListener {
    public final PlusConfigModel config;
    /**
     * Only its popup field is read.
     */
    public final MenuItemAnimationStart holder;

    public MenuItemAnimationEnd(MenuItemAnimationStart holder, PlusConfigModel plusConfigModel) {
        this.config = plusConfigModel;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The holder's popup field is expected to hold the popup; another type throws
        // ClassCastException here.
        AddMorePopup addMorePopup = (AddMorePopup) this.holder.popup;
        // The dismiss is queued to run 200 ms later, whether or not the navigation below happens.
        addMorePopup.handler.postDelayed(new DelayedPopupAction(addMorePopup, 1), 200L);
        PlusConfigModel plusConfigModel = this.config;
        if ("add_thread".equals(plusConfigModel.target) || "add_shop".equals(plusConfigModel.target)) {
            if (CommonUtils.isActivityAlive(addMorePopup.activity)) {
                String target = plusConfigModel.target;
                // forum_id goes through String.valueOf so it fits a string extra, e.g. 12 becomes
                // "12".
                String forumId = String.valueOf(plusConfigModel.forum_id);
                String name = plusConfigModel.name;
                String targetVal = plusConfigModel.target_val;
                // Screens start from whichever activity is on top, not from the popup's activity.
                Activity topActivity = AppUtils.getTopActivity();
                int type;
                // target is non-null here, having matched add_thread or add_shop; add_shop maps to
                // 1, add_thread to 2, and any other string to -1, whose case returns doing
                // nothing.
                switch (target) {
                    case "add_fishing":
                        type = 0;
                        break;
                    case "add_shop":
                        type = 1;
                        break;
                    case "add_thread":
                        type = 2;
                        break;
                    default:
                        type = -1;
                        break;
                }
                switch (type) {
                    case 0:
                        // Each case returns without starting anything when the top activity is no
                        // longer alive.
                        if (CommonUtils.isActivityAlive(topActivity)) {
                            MobclickAgent.onEvent(topActivity, "fish_add_pointer");
                            topActivity.startActivity(new Intent(topActivity, FishingPondAddActivity.class));
                            return;
                        }
                        return;
                    case 1:
                        if (CommonUtils.isActivityAlive(topActivity)) {
                            topActivity.startActivity(new Intent(topActivity, SyriNexAddActivity.class));
                            MobclickAgent.onEvent(topActivity, "fish_add_shop");
                            return;
                        }
                        return;
                    case 2:
                        if (CommonUtils.isActivityAlive(topActivity)) {
                            // Passes forum_id, the item name under title, and target_val under
                            // default_subj.
                            Bundle bundle = new Bundle();
                            bundle.putString("forum_id", forumId);
                            bundle.putString("title", name);
                            bundle.putString("default_subj", targetVal);
                            TempContainerActivity.startContainer(topActivity, PublishMsgFragment.class, bundle);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        } else if (CommonUtils.isActivityAlive(addMorePopup.activity)) {
            // Remaining targets become a CommLinkModel of target, target_val and name, handled by
            // bannerClick against the top activity.
            FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(plusConfigModel.target, plusConfigModel.target_val, plusConfigModel.name));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
