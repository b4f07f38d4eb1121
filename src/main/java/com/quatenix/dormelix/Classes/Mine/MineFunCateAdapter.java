/*
 * Binds TargetModel entries to cells. Each cell shows an icon, a title, either a description image
 * or description text, and an optional animated corner mark; the "store_html" entry also shows an
 * unread-message badge. Tapping a cell, when the click check passes, records the entry's stats
 * key, opens its target through the shared link handler, and for "store_html" also reports to the
 * owning fragment.
 */
package com.quatenix.dormelix.Classes.Mine;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.kefu.chat.ChatHelper;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.umeng.analytics.MobclickAgent;

import app.util.ScaffoldLayout;

import java.util.List;

public class MineFunCateAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    private Activity activity;
    private MineFragment fragment;

    private List<TargetModel> items;

    public MineFunCateAdapter(Activity activity, MineFragment fragment) {
        super(R.layout.fragment_mine_funcate_item);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TargetModel item) {
        BGABadgeImageView iconView = helper.getView(R.id.iv_cate_icon);
        // item.target must be non-null here, unlike the null-safe checks further down;
        // "thread_admin_user" gets a bundled drawable, while every other entry loads item.icon
        // with Glide.
        if (item.target.equals("thread_admin_user")) {
            iconView.setImageResource(R.drawable.mine_fun_admin_thread);
        } else {
            Glide.with(activity).load(item.icon).into(iconView);
        }
        helper.setText(R.id.tv_cate_name, item.title);

        ImageView iconDesImg = helper.getView(R.id.iv_tool_desc);
        
        // Exactly one of the description image and the description text is shown. Both
        // visibilities are set on every bind, so a recycled cell does not keep the other mode.
        if (!TextUtils.isEmpty(item.desc_img)) {
            iconDesImg.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cate_desc).setVisibility(View.GONE);
            ImageLoader.loadIntoImageView(iconDesImg, item.desc_img);
        } else {
            iconDesImg.setVisibility(View.GONE);
            helper.getView(R.id.tv_cate_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cate_desc, item.desc);
        }

        // Only "store_html" shows the unread count, capped as text: 7 shows "7", 150 shows "99+",
        // and 0 hides the badge. Every other entry hides the badge, so a recycled cell drops an
        // old one.
        if ("store_html".equals(item.target)) {
            int num = ChatHelper.getUnreadCount();
            if(num == 0){
                iconView.hiddenBadge();
            }else{
                iconView.showTextBadge(num > 99 ? "99+" : String.valueOf(num));
            }
        }else{
            iconView.hiddenBadge();
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isClickAllowed(ActivityUtils.getTopActivity())) {
                    if (!TextUtils.isEmpty(item.umeng_stats_param)) {
                        ScaffoldLayout.track(item.umeng_stats_param);
                    }
                    LogUtils.e(item.target);
                    FishCommLinkUtil.getInstance(activity).bannerClick(new CommLinkModel(
                            item.target,
                            item.target_val,
                            item.title
                    ));
                    // The fragment is optional; without it the store_html statistics are skipped,
                    // though the link still opens.
                    if ("store_html".equals(item.target) && fragment != null) {
                        MobclickAgent.onEvent(activity, "mine_customer_service");
                        fragment.onServiceStatisticsClicked();
                    }

                }
            }
        });

        // Subtracting the header views gives the data index. With one header, adapter position 3
        // is index 2, which is even and shows the divider, while index 1 hides it.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.getView(R.id.v_divider_line).setVisibility((position % 2 == 0) ? View.VISIBLE : View.GONE);

        SimpleDraweeViewEx iconDesImg2 = helper.getView(R.id.sdv_act_icon);
        if (TextUtils.isEmpty(item.corner_mark_img)) {
            iconDesImg2.setVisibility(View.GONE);
        } else {
            iconDesImg2.setVisibility(View.VISIBLE);
            // The image is set through a controller so that animated corner images play
            // automatically.
            iconDesImg2.setController(
                    Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(item.corner_mark_img))
                            .setAutoPlayAnimations(true)
                            .build());
        }
    }
}
