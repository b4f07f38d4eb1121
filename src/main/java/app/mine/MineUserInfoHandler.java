/*
 * Updates the mine page fragment from one of two results, chosen by the action given at
 * construction. Action 0 takes a user object. With no user or an empty uid, it resets the header
 * to its logged-out look. Otherwise it fills in the name, level, counters, VIP icon, avatar and
 * order tips from the cached user. Any other action takes a tools bean: it builds the tool grid
 * adapter once, feeds it the buttons and refreshes the ad banner. Both paths return Unit.
 */
package app.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ad.MineAdCallback;
import kotlin.Unit;
import config.AppConstants;
import kotlin.jvm.functions.Function1;
import com.allen.library.helper.ShapeBuilder;
import com.allen.library.helper.ShapeType;
import utils.AppUtils;
import utils.LogUtils;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Classes.Mine.bean.UserToolsBean;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserCacheUtils;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.ui.survey.radio.SurveyRadioAdapter;
import com.quatenix.modulebase.network.NetRequests;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class MineUserInfoHandler implements Function1 {
    /**
     * 0 selects the user-info path; any other value selects the tools path.
     */
    public final int action;
    public final MineFragment fragment;

    public MineUserInfoHandler(int action, MineFragment m_fragment) {
        this.action = action;
        this.fragment = m_fragment;
    }

    @Override
    public Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        MineFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // obj must be a SysUser or null here; any other type throws ClassCastException.
                SysUser sysUser = (SysUser) obj;
                if (sysUser == null || TextUtils.isEmpty(sysUser.uid)) {
                    // pageSize serves as a state flag: 1 after the logged-out reset and 2 after a
                    // login fill, so repeated logged-out results skip the reset.
                    if (fragment.pageSize != 1) {
                        fragment.pageSize = 1;

                        fragment.binding.loginHint.setVisibility(View.VISIBLE);
                        fragment.binding.userNickName.setVisibility(View.GONE);
                        fragment.binding.userLevel.setVisibility(View.GONE);
                        fragment.binding.publishRecord.setNum(null);
                        fragment.binding.followRecord.setNum(null);
                        fragment.binding.fansRecord.setNum(null);
                        fragment.binding.fansRecord.setBadgeText(null);
                        fragment.binding.colletRecord.setNum(null);
                        fragment.binding.avatar.setImageResource(R.drawable.icon_face_default);
                        fragment.binding.topNaviAvatar.setImageResource(R.drawable.icon_face_default);
                        fragment.binding.signButton.setText("签到送金币");
                        fragment.binding.svipStatusIcon.setVisibility(View.GONE);

                        fragment.showOrderTipNumbers(null);

                        AppConstants.cartCount = 0;
                        // The zeroed cart count is posted so REFRESH_HOME_SHOP listeners receive 0
                        // for the logged-out state.
                        EventBus.getDefault().post(new FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, AppConstants.cartCount));
                    }
                } else {
                    fragment.pageSize = 2;

                    fragment.binding.userNickName.setVisibility(View.VISIBLE);
                    fragment.binding.userLevel.setVisibility(View.VISIBLE);
                    fragment.binding.loginHint.setVisibility(View.GONE);

                    // The displayed data comes from UserInfoHelper's user, not from the argument,
                    // which only picks the branch; getUser must return non-null here or the next
                    // lines throw.
                    SysUser platformUser = UserInfoHelper.getUser();

                    NetRequests.h5BaseUrl = platformUser.token;
                    NetRequests.socketUrl = platformUser.token_secret;

                    fragment.binding.userNickName.setText(platformUser.username);
                    if (platformUser.getLevel() != null) {
                        final int currLevel = platformUser.getLevel().currLevel;
                        // The level text joins "Lv", the number and the title with no spaces; for
                        // example level 3 with title T gives "Lv3T".
                        fragment.binding.userLevel.setText("Lv" + currLevel + platformUser.getLevel().title);
                    }

                    // checkin_status 1 selects the checked-in label; any other value selects the
                    // check-in reward label.
                    fragment.binding.signButton.setText(platformUser.checkin_status == 1 ? "已签到" : "签到送金币");
                    fragment.binding.publishRecord.setNum(platformUser.publishs);
                    fragment.binding.fansRecord.setNum(platformUser.getFans());
                    fragment.binding.fansRecord.setBadgeText(platformUser.new_fans);
                    fragment.binding.followRecord.setNum(platformUser.getFollows());
                    fragment.binding.colletRecord.setNum(platformUser.favorites);
                    // svip_status "2" shows the normal icon, "3" the gray one, and anything else,
                    // including null, hides it; calling equals on the literal keeps null from
                    // throwing.
                    if ("2".equals(platformUser.svip_status)) {
                        fragment.binding.svipStatusIcon.setVisibility(View.VISIBLE);
                        fragment.binding.svipStatusIcon.setImageResource(R.drawable.ic_svip_status_icon_normal);
                    } else if ("3".equals(platformUser.svip_status)) {
                        fragment.binding.svipStatusIcon.setVisibility(View.VISIBLE);
                        fragment.binding.svipStatusIcon.setImageResource(R.drawable.ic_svip_status_icon_gray);
                    } else {
                        fragment.binding.svipStatusIcon.setVisibility(View.GONE);
                    }
                    // A null avatar leaves whatever image the views already show, such as the
                    // default face set by the logged-out reset.
                    if (platformUser.getAvatar() != null) {
                        fragment.binding.avatar.setImageURI(platformUser.getAvatar());
                        fragment.binding.topNaviAvatar.setImageURI(platformUser.getAvatar());
                    }
                    fragment.showOrderTipNumbers(platformUser.order);
                }
                return unit;
            default:
                // obj must be a UserToolsBean; if it is null, the field reads below throw.
                UserToolsBean userInfo = (UserToolsBean) obj;
                LogUtils.log(Log.DEBUG, "MineFragment", new Object[] {"show UserTools"});
                List buttons = userInfo.button;
                // With a null button list the grid is left as it is, but the ads below are still
                // updated.
                if (buttons != null) {
                    TargetModel adminButton;
                    // The admin entry is appended to the received list itself, so the bean's own
                    // list gains the item.
                    if (CommonUtils.isAdminEntryEnabled() && UserCacheUtils.isAdminRole()) {
                        adminButton = new TargetModel();
                        adminButton.title = "管理意见反馈";
                        adminButton.target = "thread_admin_user";
                        buttons.add(adminButton);
                    }
                    //图标
                    if (fragment.orderAdapter == null) {
                        // This setup runs only while the fragment has no adapter, so the layout
                        // manager, decoration cleanup and adapter are created once and later
                        // results only swap data.
                        fragment.binding.funCateRecyclerView.setLayoutManager(new MineToolsLayoutManager(fragment.requireActivity(), 2));
                        int itemDecorationCount = fragment.binding.funCateRecyclerView.getItemDecorationCount();
                        // Removes the first item decoration, if one is present, before the grid is
                        // rebuilt.
                        if (itemDecorationCount > 0) {
                            fragment.binding.funCateRecyclerView.removeItemDecorationAt(0);
                        }

                        FragmentActivity activity = fragment.requireActivity();
                        SurveyRadioAdapter adapter = new SurveyRadioAdapter(R.layout.fragment_mine_funcate_item, 1, null);
                        adapter.extra = activity;
                        adapter.selectedId = fragment;
                        fragment.orderAdapter = adapter;

                        //配置 头部和底部
                        LayoutInflater inflater = LayoutInflater.from(fragment.requireActivity());
                        // Header and footer are inflated with the adapter's header layout as
                        // parent for layout parameters, but they are not attached to it.
                        adapter.setHeaderView(inflater.inflate(R.layout.fragment_mine_funcate_item_header, adapter.getHeaderLayout(), false));
                        adapter.setFooterView(inflater.inflate(R.layout.fragment_mine_funcate_item_footer, adapter.getHeaderLayout(), false));

                        fragment.binding.funCateRecyclerView.setAdapter(fragment.orderAdapter);
                        fragment.binding.funCateRecyclerView.setVisibility(View.VISIBLE);

                        // Gives the grid a white rectangle background with 6 dp rounded corners.
                        new ShapeBuilder().setShapeSolidColor(Color.WHITE).setShapeType(ShapeType.RECTANGLE).setShapeCornersRadius(AppUtils.dpToPx(6.0F))
                                .into(fragment.binding.funCateRecyclerView);
                    }

                    // After the setup above the adapter is always set, so each result replaces the
                    // grid items with the current buttons.
                    if (fragment.orderAdapter != null) {
                        fragment.orderAdapter.setNewData(buttons);
                    }
                }

                //广告
                fragment.binding.bannerView.setData(userInfo.ads);
                // Banner data and a new ad callback are set on every tools result, including ones
                // with no buttons.
                fragment.binding.bannerView.setEventCallback(new MineAdCallback(fragment));
                return unit;
        }
    }
}
