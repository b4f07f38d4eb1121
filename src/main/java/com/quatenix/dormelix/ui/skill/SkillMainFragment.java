/*
 * Sets up the shared plaza list fragment as the landing page for one SkillType. Each type gets its
 * own request URL and list key, along with a banner header and a right-hand button that opens the
 * matching category screen. onCreate reads the type from the arguments and keeps it in a field,
 * because onRight2Click needs it later. bindHeaderData fills the banner from the slides in the
 * response.
 */
package com.quatenix.dormelix.ui.skill;

import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.StandardBanner;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.plaza.fragment.V2BasePlazaFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.bait.BaitCateFragment;
import com.quatenix.dormelix.ui.skill.cate.SkillCateFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SkillMainFragment extends V2BasePlazaFragment {
    public static SkillMainFragment newInstance(SkillType type, String title) {
        SkillMainFragment fragment = new SkillMainFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set once in onCreate; it selects both the request settings and the category screen the right
     * button opens.
     */
    private SkillType type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is required: a fragment built without it throws IllegalArgumentException from
        // onCreate.
        if (getArguments() == null || getArguments().getSerializable("type") == null) throw new IllegalArgumentException("fragment arguments error");
        type = (SkillType) getArguments().getSerializable("type");

        // A SkillType that matches neither branch gets no request URL or list key here.
        if (type == SkillType.SKILLS) {
            setRequestUrl("app/jiqiao/index");
            setListKey("skills");
        } else if (type == SkillType.BAITS) {
            setRequestUrl("app/jiqiao/yuerIndex");
            setListKey("articles");
        }
        setHeaderLayout(R.layout.layout_banner_skill_new);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_skill_main;
    }

    @Override
    protected void initView() {
        super.initView();
        setCustomTitle(getArguments().getString("title"));
        setRight_btn_2_bg(R.drawable.ic_aciton_fenlei);
    }

    @Override
    public void onRight2Click(View v) {
        // A tap opens a screen only when CommTool.isFastClick returns false.
        if(!CommTool.isFastClick()){
            if(type == SkillType.SKILLS){
                BaseOpen(new SkillCateFragment());
            } else if(type == SkillType.BAITS){
                // Only the bait branch records the "bait_baitClassify_click" analytics event,
                // after opening BaitCateFragment.
                BaseOpen(new BaitCateFragment());
                MobclickAgent.onEvent(ProjectApplication.mContext, "bait_baitClassify_click");
            }
        }
    }

    @Override
    public void bindHeaderData(BGAViewHolderHelper helper, JsonObject jsonObject) {
        super.bindHeaderData(helper, jsonObject);
        //设置轮显图片
        if (jsonObject != null && jsonObject.has("slides") && !jsonObject.get("slides").isJsonNull()) {
            final List<BannerImageModel> banners = ProjectConst.getGson().fromJson(jsonObject.get("slides"), new TypeToken<ArrayList<BannerImageModel>>() {
            }.getType());
            // A missing, null or empty slides value hides the banner layout instead of leaving an
            // empty banner on screen.
            if (banners != null && !banners.isEmpty()) {
                helper.getView(R.id.layout_skill_banner).setVisibility(View.VISIBLE);
                final StandardBanner banner = helper.getView(R.id.banner);
                List<String> imgPaths = new ArrayList<String>();
                // Paths keep slide order, so the position passed on click indexes banners
                // directly: tapping position 0 uses banners.get(0).
                for (BannerImageModel banner_v : banners) {
                    imgPaths.add(banner_v.img);
                }
                banner.setSource(imgPaths).startScroll();
                banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {
                        BannerImageModel temp = banners.get(position);
                        // The tapped slide's target, target_val and title form the CommLinkModel
                        // passed to FishCommLinkUtil.
                        FishCommLinkUtil.getInstance(getBaseActivity()).bannerClick(new CommLinkModel(temp.target, temp.target_val, temp.title));
                    }
                });
            } else {
                helper.getView(R.id.layout_skill_banner).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.layout_skill_banner).setVisibility(View.GONE);
        }
    }
}
