/*
 * Sets up the shared plaza list fragment to show the articles of one category under a banner
 * header. newInstance stores cate_id and title as arguments. onCreate turns them into the request
 * URL, the list key, the header layout and a cate_id request parameter, and initView uses the
 * title. Each response is also checked for a hideUserInfo flag that switches user info in the list
 * adapter, and the slides array in the header data supplies the banner's images and click targets.
 */
package com.quatenix.dormelix.ui.skill;

import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.StandardBanner;
import com.quatenix.dormelix.Classes.plaza.fragment.V2BasePlazaFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import java.util.ArrayList;
import java.util.List;

public class SkillItemFragment extends V2BasePlazaFragment {
    public static SkillItemFragment newInstance(String cate_id, String title) {
        SkillItemFragment fragment = new SkillItemFragment();
        Bundle args = new Bundle();
        args.putString("cate_id", cate_id);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestUrl("app/jiqiao/cateList");
        setListKey("articles");

        setHeaderLayout(R.layout.layout_banner_skill_new);

        // Without arguments the request is sent with no cate_id parameter.
        if (getArguments() != null) {
            requestParams.put("cate_id", getArguments().getString("cate_id"));
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_skill_item;
    }

    @Override
    protected void initView() {
        super.initView();
        if(getArguments() != null){
            setCustomTitle(getArguments().getString("title"));
        }
    }

    @Override
    public void onResponseData(JsonObject obj) {
        super.onResponseData(obj);

        // An absent or JSON-null flag leaves the adapter's current setting as it is.
        if (obj.has("hideUserInfo") && !obj.get("hideUserInfo").isJsonNull()) {
            String hideUserInfo = obj.get("hideUserInfo").getAsString();
            if (plazaAdapter != null) {
                // Only the string "1" hides user info; a numeric 1 also reads as "1" through
                // getAsString, while "0" or any other value shows it.
                plazaAdapter.setShowUserInfo(!"1".equals(hideUserInfo));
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
            // A missing slides field, a null one and an empty list all end with the banner layout
            // set to GONE.
            if (banners != null && !banners.isEmpty()) {
                helper.getView(R.id.layout_skill_banner).setVisibility(View.VISIBLE);
                final StandardBanner banner = helper.getView(R.id.banner);
                List<String> imgPaths = new ArrayList<String>();
                // Image paths are added in slide order, so a banner position indexes the same
                // slide in banners; with two slides, position 1 opens the target of
                // banners.get(1).
                for (BannerImageModel banner_v : banners) {
                    imgPaths.add(banner_v.img);
                }
                banner.setSource(imgPaths).startScroll();
                banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {
                        BannerImageModel temp = banners.get(position);
                        // The tapped slide's target, target_val and title are passed on as a
                        // CommLinkModel to FishCommLinkUtil.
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
