/*
 * Shows the goods of one mall category. threadDataInited reads the id and name from the arguments,
 * sets the title and cart icon, and reports analytics. It then builds a MallCategoryPtr with a
 * MallCategoryAdapter and loads data through pageReload, so categoryPtr must exist before
 * pageReload runs. The cart icon opens ShoppingCartActivity, REFRESH_HOME_SHOP events update a
 * count badge in the title bar, and teardown cancels any pending request.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.mall.category.adapter.MallCategoryAdapter;
import com.quatenix.dormelix.Classes.mall.category.ptr.MallCategoryPtr;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.welrinix.widget.rv.config.GrideLayoutConfig;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;

/**
 * 商城分类列表
 */
public class MallCategoryFragment extends ProjectBaseFragment {

    /**
     * Created in threadDataInited and null before that, which is why onDestroyViewLazy checks it.
     */
    MallCategoryPtr categoryPtr;
    public static final String TAG = MallCategoryFragment.class.getName();

    /**
     * Uses the same cate_id and cate_name keys that threadDataInited reads back.
     */
    public static MallCategoryFragment newInstance(String cateId, String cateName) {
        MallCategoryFragment fragment = new MallCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate_id", cateId);
        bundle.putString("cate_name", cateName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mall_category_layout;
    }

    @Override
    protected void threadDataInited() {
        String cateId = getArguments().getString("cate_id");
        // Every category reports an event named after its id; ids 1 to 4 also get a named event
        // from trackCateEvent.
        MobclickAgent.onEvent(ProjectApplication.mContext, "mall_cate_id_" + cateId);
        // 1 钓具 2 装备 3 饵料 4 配件
        setCustomTitle(getArguments().getString("cate_name"));
        setRight_btn_1_bg(R.drawable.mall_shop_index_car);
        MallCategoryAdapter adapter = new MallCategoryAdapter(getBaseActivity());
        categoryPtr = MallCategoryPtr.setupRecyclerView();
        categoryPtr.setFragment(this);
        // An empty id is not passed on to categoryPtr.
        if (!TextUtils.isEmpty(cateId)) {
            categoryPtr.setCateId(cateId);
        }
        trackCateEvent(cateId);
        categoryPtr.setGridConfig(new GrideLayoutConfig(2));
        categoryPtr.attach((ParentActivity) getActivity(), adapter);
        pageReload();
        // 刷新右上角标题
        onEventTarget(new FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, ProjectConst.sortIndex));
    }

    /**
     * 点击购物车图标
     */
    @Override
    public void onRight1Click(View view) {
        // The fast-click check runs first and short-circuits, so a repeated tap skips the login
        // check; the cart opens only when both pass.
        if (!CommTool.isFastClick() && CommTool.requireLogin(getBaseActivity())) {
            startActivity(new Intent(getBaseActivity(), ShoppingCartActivity.class));
        }
    }

    @Override
    protected void pageReload() {
        // Runs from threadDataInited after categoryPtr is built and relies on it existing.
        super.pageReload();
        categoryPtr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        if (categoryPtr != null) {
            categoryPtr.cancelRequest();
        }
    }

    /**
     * Maps ids 1 to 4 to named analytics events; any other id, including an empty one, matches no
     * case and sends nothing.
     */
    private void trackCateEvent(String cateId) {
        String eventStr = null;
        switch (cateId) {
            case "1":
                eventStr = "mall_tackle";
                break;
            case "2":
                eventStr = "mall_equipment";
                break;
            case "3":
                eventStr = "mall_bait";
                break;
            case "4":
                eventStr = "mall_parts";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(eventStr)) {
            MobclickAgent.onEvent(getActivity(), eventStr);
        }
    }

    @Nullable
    @BindView(R.id.title_notice_id)
    TextView title_notice_id;

    @Subscribe
    public void onEventTarget(FishEventTarget fishEventTarget) {
        // Only REFRESH_HOME_SHOP is handled. Args are parsed as an integer from their text, so
        // they must be numeric; e.g. 3 shows "3" in the badge, while null, zero or a negative
        // value hides it.
        if (fishEventTarget.getTarget() == EventTargetEnum.REFRESH_HOME_SHOP) {
            Object ob = fishEventTarget.getArgs();
            if (ob != null && Integer.valueOf(ob.toString()) > 0) {
                title_notice_id.setText(ob.toString());
                title_notice_id.setVisibility(View.VISIBLE);
            } else {
                title_notice_id.setVisibility(View.GONE);
            }
        }
    }
}
