/*
 * Turns a tapped menu item into navigation from a host fragment. handleMenuClick first copies
 * target, forum id, type, posting flag and name out of either of two menu model types, then
 * switches on target to log an analytics event and open the matching screen: switching a tab on
 * the main fragment, pushing a SkillFragment, or starting an activity. The host fragment must be
 * set first, as newInstance does.
 */
package com.quatenix.dormelix.Classes.homepage.category;

import android.content.Intent;
import android.os.Bundle;

import com.quatenix.common.ProjectBaseFragment;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Classes.Skill.SkillFragment;
import com.quatenix.dormelix.Classes.discover.model.DiscoverMenu;
import com.quatenix.dormelix.Classes.ixrario.main.IxraRioActivity;
import com.quatenix.dormelix.Classes.plaza.activity.FishHarvestActivity;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.analytics.MobclickAgent;

public class MenuClickImp {

    private ProjectBaseFragment fragment;

    public static MenuClickImp newInstance(ProjectBaseFragment fragment) {
        MenuClickImp imp = new MenuClickImp();
        imp.setFragment(fragment);
        return imp;
    }

    public void setFragment(ProjectBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any other menu type leaves target empty, which falls to the default case and does nothing; a
     * null target copied from a menu would throw at the String switch.
     */
    public void handleMenuClick(HAModel menu) {
        String forum_id = "";
        String type = "";
        String allow_post = "";
        String forum_name = "";
        String target = "";
        if (menu instanceof DataConfigModel.MenuEntity) {
            DataConfigModel.MenuEntity menuEntity = (DataConfigModel.MenuEntity) menu;
            target = menuEntity.target;
            // Appending "" turns the id into text, for example an id of 12 becomes "12".
            forum_id = menuEntity.forum_id + "";
            type = menuEntity.type;
            allow_post = menuEntity.allow_post;
            forum_name = menuEntity.name;
        } else if (menu instanceof DiscoverMenu) {
            DiscoverMenu discoverMenu = (DiscoverMenu) menu;
            target = discoverMenu.target;
            forum_id = discoverMenu.forum_id + "";
            type = discoverMenu.type;
            allow_post = discoverMenu.allow_post + "";
            forum_name = discoverMenu.name;
        }

        switch (target) {
            // 钓点
            case "fishings": {
                // registerConnectReceiver() supplies the Context for every analytics event and is
                // also the object that starts activities and runs enterAnimation.
                MobclickAgent.onEvent(fragment.registerConnectReceiver(), "fish_pointer");
                MainFragment mainFragment = (MainFragment) fragment.getActivityFragmentManager().findFragmentByTag(MainFragment.TAG);
                // No fragment with MainFragment.TAG in the activity's manager means the tap is
                // ignored.
                if(mainFragment!=null){
                    mainFragment.showFishings();
                }
                break;
            }
            case "skills":
                MobclickAgent.onEvent(fragment.registerConnectReceiver(), "fish_skill");
                // The skills and videos entries open the same fragment class, differing only by
                // the argument 2 or 3.
                fragment.addFragment(SkillFragment.className, SkillFragment.newInstance(2));
                break;
            case "videos":
                MobclickAgent.onEvent(fragment.registerConnectReceiver(), "fish_video");
                fragment.addFragment(SkillFragment.className, SkillFragment.newInstance(3));
                break;
            // 渔捞广场
            case "forum": {
                // The event id embeds the forum, so forum id 12 logs "fish_square_12".
                MobclickAgent.onEvent(fragment.registerConnectReceiver(), "fish_square_" + forum_id);
                Bundle bundle = new Bundle();
                // The four menu values reach FishHarvestActivity as string extras under these
                // keys.
                bundle.putString("forum_id", forum_id + "");
                bundle.putString("type", type);
                bundle.putString("allow_post", allow_post);
                bundle.putString("forum_name", forum_name);
                Intent intent = new Intent(fragment.registerConnectReceiver(), FishHarvestActivity.class);
                intent.putExtras(bundle);
                fragment.registerConnectReceiver().startActivity(intent);
                fragment.registerConnectReceiver().enterAnimation(false);
                break;
            }
            // 单品店
            case "shops": {
                MobclickAgent.onEvent(fragment.registerConnectReceiver(), "fish_shop");
                Intent intent = new Intent();
                intent.setClass(fragment.registerConnectReceiver(), IxraRioActivity.class);
                fragment.registerConnectReceiver().startActivity(intent);
                fragment.registerConnectReceiver().enterAnimation(false);
                break;
            }
            default:
                break;
        }
    }
}
