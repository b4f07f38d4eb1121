/*
 * Connects MineFragment to its layout. The constructor looks up each required view by id, assigns
 * the typed views to the fragment's fields, and gives each clickable view a debouncing listener
 * that forwards to the fragment's single onClick. Each clickable view is also kept in a private
 * field here, so that unbind can detach its listener later. unbind undoes all of this after the
 * base class's unbind: it nulls the fragment's fields, then clears each saved view's listener and
 * reference. It runs once per binding, since it uses the saved views before nulling them.
 */
package com.quatenix.dormelix.Classes.Mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.OrderStateView;
import com.quatenix.common.customview.settingview.BasicItemView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

/**
 * Extends the base fragment binding, so the base class's views are bound first and released in
 * super.unbind.
 */
public class MineFragment_ViewBinding<T extends MineFragment> extends ProjectBaseFragment_ViewBinding<T> {

    /**
     * Each private View field exists only so unbind can remove that view's click listener. This
     * one holds R.id.message_layout, which is also exposed to the fragment as message_layout.
     */
    private View messageLayoutView;

    /**
     * Holds R.id.tv_score_total, which is both the fragment's tv_score_total text and a click
     * target.
     */
    private View scoreTotalView;

    /**
     * Holds R.id.mine_advice_manager, which is exposed as the fragment's adviceManager.
     */
    private View adviceManagerView;

    /**
     * Holds R.id.mine_coupons, which is exposed as mine_coupons.
     */
    private View mineCouponsView;

    /**
     * This field and the next three hold the osv_ order state views, which are exposed as the
     * fragment's order_ fields.
     */
    private View daifukuanView;

    private View daifahuoView;

    private View daishouhuoView;

    private View daipingjiaView;

    /**
     * From here to the last field, each field holds a view that is bound only for clicks and has
     * no matching field in the fragment.
     */
    private View loginLayoutView;

    private View pubArticleView;

    private View collectLayoutView;

    private View addFishFarmView;

    private View addFishToolView;

    private View draftView;

    private View adviceView;

    private View adviceBelowView;

    private View fansItemView;

    private View followItemView;

    private View coinLayoutView;

    private View moreView;

    private View shopView;

    private View signBoardView;

    private View orderView;

    private View onlineServiceView;

    private View inviteFriendView;

    /**
     * Every findRequiredView call throws if the id is missing from the layout. Its description
     * string, such as "field 'user_avatar'", is used to name the failing binding in that error.
     */
    public MineFragment_ViewBinding(final T target, View source) {

        // The base class binds its own views before this class touches its fields.
        super(target, source);

        // findRequiredViewAsType looks up the view and casts it in one step, throwing if the view
        // has a different type.
        target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", SimpleDraweeView.class);
        target.user_nick_name = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);

        target.user_info_level = Utils.findRequiredViewAsType(source, R.id.user_info_level, "field 'user_info_level'", TextView.class);
        target.click_to_login = Utils.findRequiredViewAsType(source, R.id.click_to_login, "field 'click_to_login'", TextView.class);
        // The plain fields bound up to here get no listener, so unbind only nulls them.
        target.mine_user_info = Utils.findRequiredViewAsType(source, R.id.mine_user_info, "field 'mine_user_info'", LinearLayout.class);

        // A view that is both a field and a click target is looked up once with findRequiredView,
        // then cast with castView, so the same instance receives the listener.
        View messageLayout = Utils.findRequiredView(source, R.id.message_layout, "field 'message_layout' and method 'onClick'");
        target.message_layout = Utils.castView(messageLayout, R.id.message_layout, "field 'message_layout'", BasicItemView.class);
        // Saved so that unbind can remove this listener.
        messageLayoutView = messageLayout;
        // DebouncingOnClickListener drops clicks that arrive before the previous debounced click
        // has been released. The flag it uses is shared by all these listeners, so a fast second
        // tap on a different item is also ignored.
        messageLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class forwards to the same target.onClick, which has to
                // tell the views apart by their id.
                target.onClick(v);
            }
        });

        target.tv_fans_total = Utils.findRequiredViewAsType(source, R.id.tv_fans_total, "field 'tv_fans_total'", TextView.class);
        target.tv_follow_total = Utils.findRequiredViewAsType(source, R.id.tv_follow_total, "field 'tv_follow_total'", TextView.class);
        target.tv_post_total = Utils.findRequiredViewAsType(source, R.id.tv_post_total, "field 'tv_post_total'", TextView.class);
        target.tv_coin_total = Utils.findRequiredViewAsType(source, R.id.tv_coin_total, "field 'tv_coin_total'", TextView.class);
        // The score total is bound as a TextView but is still clickable.
        View scoreTotal = Utils.findRequiredView(source, R.id.tv_score_total, "field 'tv_score_total' and method 'onClick'");
        target.tv_score_total = Utils.castView(scoreTotal, R.id.tv_score_total, "field 'tv_score_total'", TextView.class);
        scoreTotalView = scoreTotal;
        scoreTotal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // layout_user_dynamic is bound for display only and gets no listener.
        target.layout_user_dynamic = Utils.findRequiredViewAsType(source, R.id.layout_user_dynamic, "field 'layout_user_dynamic'", LinearLayout.class);
        // 意见管理
        View adviceManager = Utils.findRequiredView(source, R.id.mine_advice_manager, "field 'adviceManager' and method 'onClick'");
        // The description names the fragment field adviceManager, while the id is
        // mine_advice_manager, so error messages name the field.
        target.adviceManager = Utils.castView(adviceManager, R.id.mine_advice_manager,
                "field 'adviceManager'", BasicItemView.class);
        adviceManagerView = adviceManager;
        adviceManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Follows the same find, cast, save and listen steps as message_layout, this time for the
        // coupons item.
        View coupons = Utils.findRequiredView(source, R.id.mine_coupons, "field 'mine_coupons' and method 'onClick'");
        target.mine_coupons = Utils.castView(coupons, R.id.mine_coupons,
                "field 'mine_coupons'", BasicItemView.class);
        mineCouponsView = coupons;
        coupons.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_give_coupon is a display-only LinearLayout field.
        target.layout_give_coupon = Utils.findRequiredViewAsType(source, R.id.layout_give_coupon, "field 'layout_give_coupon'", LinearLayout.class);

        // The four order state views are bound as OrderStateView. Their ids use the osv_ prefix,
        // while the fragment fields use order_.
        View daifukuan = Utils.findRequiredView(source, R.id.osv_daifukuan, "field 'order_daifukuan' and method 'onClick'");
        target.order_daifukuan = Utils.castView(daifukuan, R.id.osv_daifukuan, "field 'order_daifukuan'", OrderStateView.class);
        daifukuanView = daifukuan;
        daifukuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View daifahuo = Utils.findRequiredView(source, R.id.osv_daifahuo, "field 'order_daifahuo' and method 'onClick'");
        target.order_daifahuo = Utils.castView(daifahuo, R.id.osv_daifahuo, "field 'order_daifahuo'", OrderStateView.class);
        daifahuoView = daifahuo;
        daifahuo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View daishouhuo = Utils.findRequiredView(source, R.id.osv_daishouhuo, "field 'order_daishouhuo' and method 'onClick'");
        target.order_daishouhuo = Utils.castView(daishouhuo, R.id.osv_daishouhuo, "field 'order_daishouhuo'", OrderStateView.class);
        daishouhuoView = daishouhuo;
        daishouhuo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View daipingjia = Utils.findRequiredView(source, R.id.osv_daipingjia, "field 'order_daipingjia' and method 'onClick'");
        target.order_daipingjia = Utils.castView(daipingjia, R.id.osv_daipingjia, "field 'order_daipingjia'", OrderStateView.class);
        daipingjiaView = daipingjia;
        daipingjia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_invite_desc is the last plain field; every view bound after it is a click target
        // only.
        target.tv_invite_desc = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'tv_invite_desc'", TextView.class);

        // The description "method 'onClick'" marks a view that is bound only for its click
        // handler, with nothing assigned on the fragment.
        View minLoginLayout = Utils.findRequiredView(source, R.id.mine_login_layout, "method 'onClick'");
        loginLayoutView = minLoginLayout;
        minLoginLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Click-only views like this one live solely in the private fields of this class, so
        // unbind is the only place that releases them.
        View minePubArticle = Utils.findRequiredView(source, R.id.mine_pub_article, "method 'onClick'");
        pubArticleView = minePubArticle;
        minePubArticle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View mineCollectLayout = Utils.findRequiredView(source, R.id.mine_collect_layout, "method 'onClick'");
        collectLayoutView = mineCollectLayout;
        mineCollectLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View addFishFarm = Utils.findRequiredView(source, R.id.mine_add_fish_farm, "method 'onClick'");
        addFishFarmView = addFishFarm;
        addFishFarm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View addFishTool = Utils.findRequiredView(source, R.id.mine_add_fish_tool, "method 'onClick'");
        addFishToolView = addFishTool;
        addFishTool.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View mine_draft = Utils.findRequiredView(source, R.id.mine_draft, "method 'onClick'");
        draftView = mine_draft;
        mine_draft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View mineAdviceLayout = Utils.findRequiredView(source, R.id.mine_advice, "method 'onClick'");
        adviceView = mineAdviceLayout;
        mineAdviceLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View mine_advice_below = Utils.findRequiredView(source, R.id.mine_advice_below, "method 'onClick'");
        adviceBelowView = mine_advice_below;
        mine_advice_below.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The fans and follow items are click targets, while their counts are shown in the
        // separate tv_fans_total and tv_follow_total fields.
        View mine_item_fans = Utils.findRequiredView(source, R.id.mine_item_fans, "method 'onClick'");
        fansItemView = mine_item_fans;
        mine_item_fans.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View mine_item_follow = Utils.findRequiredView(source, R.id.mine_item_follow, "method 'onClick'");
        followItemView = mine_item_follow;
        mine_item_follow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The coin_layout view is a click target, while the coin count itself is the separate
        // tv_coin_total field.
        View coin_layout = Utils.findRequiredView(source, R.id.coin_layout, "method 'onClick'");
        coinLayoutView = coin_layout;
        coin_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View mine_more = Utils.findRequiredView(source, R.id.mine_more, "method 'onClick'");
        moreView = mine_more;
        mine_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View mine_shop = Utils.findRequiredView(source, R.id.mine_shop, "method 'onClick'");
        shopView = mine_shop;
        mine_shop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View mine_sign_board = Utils.findRequiredView(source, R.id.mine_sign_board, "method 'onClick'");
        signBoardView = mine_sign_board;
        mine_sign_board.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View mine_order = Utils.findRequiredView(source, R.id.mine_order, "method 'onClick'");
        orderView = mine_order;
        mine_order.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View mine_online_service = Utils.findRequiredView(source, R.id.mine_online_service, "method 'onClick'");
        onlineServiceView = mine_online_service;
        mine_online_service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last click binding; unbind releases the saved views in the same order in
        // which they were bound.
        View mine_invite_friend = Utils.findRequiredView(source, R.id.mine_invite_friend, "method 'onClick'");
        inviteFriendView = mine_invite_friend;
        mine_invite_friend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the fragment's view fields and the click listeners, so the fragment and its views
     * are no longer reachable through this binding.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind runs, so its fields can still be
        // cleared afterward.
        final T target = this.target;
        super.unbind();

        // Only fields that the constructor assigned on the fragment are nulled; click-only views
        // were never stored there.
        target.user_avatar = null;
        target.user_nick_name = null;
        target.user_info_level = null;
        target.click_to_login = null;
        target.mine_user_info = null;
        target.message_layout = null;

        target.tv_fans_total = null;
        target.tv_follow_total = null;
        target.tv_post_total = null;
        target.tv_coin_total = null;
        target.tv_score_total = null;

        target.layout_user_dynamic = null;

        target.adviceManager = null;
        target.mine_coupons = null;
        target.layout_give_coupon = null;
        target.order_daifukuan = null;
        target.order_daifahuo = null;
        target.order_daishouhuo = null;
        target.order_daipingjia = null;
        target.tv_invite_desc = null;

        // Each saved view first has its listener removed, which drops the anonymous listener's
        // reference to the fragment, and then the reference itself is cleared.
        messageLayoutView.setOnClickListener(null);
        messageLayoutView = null;
        scoreTotalView.setOnClickListener(null);
        scoreTotalView = null;
        adviceManagerView.setOnClickListener(null);
        adviceManagerView = null;
        mineCouponsView.setOnClickListener(null);
        mineCouponsView = null;
        daifukuanView.setOnClickListener(null);
        daifukuanView = null;
        daifahuoView.setOnClickListener(null);
        daifahuoView = null;
        daishouhuoView.setOnClickListener(null);
        daishouhuoView = null;
        daipingjiaView.setOnClickListener(null);
        daipingjiaView = null;
        loginLayoutView.setOnClickListener(null);
        loginLayoutView = null;
        pubArticleView.setOnClickListener(null);
        pubArticleView = null;
        collectLayoutView.setOnClickListener(null);
        collectLayoutView = null;
        addFishFarmView.setOnClickListener(null);
        addFishFarmView = null;
        addFishToolView.setOnClickListener(null);
        addFishToolView = null;
        draftView.setOnClickListener(null);
        draftView = null;
        adviceView.setOnClickListener(null);
        adviceView = null;
        adviceBelowView.setOnClickListener(null);
        adviceBelowView = null;
        fansItemView.setOnClickListener(null);
        fansItemView = null;
        followItemView.setOnClickListener(null);
        followItemView = null;
        coinLayoutView.setOnClickListener(null);
        coinLayoutView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        signBoardView.setOnClickListener(null);
        signBoardView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        onlineServiceView.setOnClickListener(null);
        onlineServiceView = null;
        // After this line none of the saved views remains, so calling unbind a second time would
        // dereference null fields.
        inviteFriendView.setOnClickListener(null);
        inviteFriendView = null;
    }
}
