/*
 * Routes a tapped skill list item to the right screen and shows its detail. launch sends type 2
 * items to one of two video screens, chosen by the video play type in the app init config, and
 * sends every other type to this activity with the item in the "model" extra. onCreate reads that
 * extra back and hosts an article fragment for type 1 or a wiki fragment for any other type.
 */
package com.quatenix.dormelix.Classes.Skill.SkillDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.baidu.platform.comapi.map.AppHelpers;

import com.quatenix.dormelix.common.conf.AppInitConfig;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.video.VideoActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.video.VideoConfigModel;
import com.quatenix.dormelix.ui.video.detail.VideoDetailActivity;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class SkillDetailActivity extends ProjectNoTitleBarFragmentActivity {
    //fragment
    private ProjectBaseFragment detailFragment;
    //数据对象
    private SkillListModelItem skillItem;


    //直接启动详情页面
    public static void launch(Context context, SkillListModelItem item) {
        if (item.type == 2) {//视频
            VideoConfigModel videoConfigModel = AppInitConfig.getInitInfoModel().video;
            String playType = videoConfigModel != null ? videoConfigModel.video_play_type : "";
            // Play type "1" opens VideoDetailActivity. A missing video config yields "", so that
            // case and any other value fall through to VideoActivity.
            if ("1".equals(playType)) {
                if (context instanceof ParentActivity) {
                    AppHelpers.startWithExtra(context, VideoDetailActivity.class, "video_id", item.id);
                }
            } else {
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("video_id", item.id);
                if (context instanceof ParentActivity) {
                    ((ParentActivity) context).startActivity(intent);
                } else {
                    context.startActivity(intent);
                }
            }

        } else {
            Intent intent = new Intent();
            intent.setClass(context, SkillDetailActivity.class);
            // The item travels as a Serializable extra and is read back with getSerializableExtra
            // in onCreate.
            intent.putExtra("model", item);
            context.startActivity(intent);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_detail);
        // With no "model" extra, skillItem stays null and no fragment is added, so the layout
        // stays empty.
        skillItem = (SkillListModelItem) getIntent().getSerializableExtra("model");
        if (skillItem != null) {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            // On a fresh instance detailFragment is always null here. Type 1 picks the article
            // fragment; type 2 items never arrive through launch, and any other type gets the wiki
            // fragment.
            if (detailFragment == null) {
                if (skillItem.type == 1) {//攻略
                    detailFragment = SkillArticleFragment.newInstance(skillItem);
                } else {//百科
                    detailFragment = SkillWikiFragment.newInstance(skillItem);
                }
            }
            //添加fragement
            fragmentTransaction.replace(R.id.skill_detail_fragment, detailFragment);
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved, at the cost of the transaction not being kept in that saved state.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
