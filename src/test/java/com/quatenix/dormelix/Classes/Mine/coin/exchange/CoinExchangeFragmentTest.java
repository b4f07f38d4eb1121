/*
 * Exercises the coin exchange form under Robolectric against a local API server. It hosts the form
 * the way the gift page does: a title bar activity given the fragment's class name and a bundle
 * with the gift and a flag. The test starts a user with 500 coins and a 300-coin gift, and checks
 * that the plus button refuses a second unit. It fills the region through the picker's event and
 * the rest through text fields, then confirms the exchange and checks the remaining coins.
 */
package com.quatenix.dormelix.Classes.Mine.coin.exchange;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.common.customview.addressList.MyListItem;
import com.quatenix.common.customview.addressList.SelectCityAddrEvent;
import com.quatenix.dormelix.Classes.Mine.coin.gift.GiftItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Exchanging coins for a gift (opened as the gift's page opens it): the form, its check, then the exchange. */
@RunWith(RobolectricTestRunner.class)
public class CoinExchangeFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void exchangesWithinTheUsersCoins() throws Exception {
        signIn("13800000001"); // 500 coins
        // The form works from the stored user's coins, so the fetch is awaited before the form
        // opens.
        UserInfoHelper.INSTANCE.requestUserInfo();
        waitUntil("the user's coins", () -> "500".equals(UserInfoHelper.getUser().getCoin()));
        // The gift is built by hand, with an empty thumb and a price of 300 coins.
        GiftItem gift = new GiftItem();
        gift.gift_id = "1";
        gift.title = "路亚假饵套装";
        gift.thumb = "";
        gift.coin = 300;
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", gift);
        bundle.putBoolean("is_exit_up", true);
        // The host reads which fragment to show, and its arguments, from this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectTitleBarFragmentActivity.class)
                .putExtra("TITLE_BAR_PARAM_BUNDLE", ActBundle.create(CoinExchangeFragment.class.getName(), bundle));
        ProjectTitleBarFragmentActivity activity = Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The form starts at one unit, so the balance shown is 500 − 300 = 200.
        waitUntil("the coins left after one", () -> "200".equals(((TextView) find(root, R.id.gift_total_score)).getText().toString()));

        // two would cost 600
        find(root, R.id.gift_plus).performClick();
        idle();
        // The refusal shows a toast and leaves the count at 1.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((EditText) find(root, R.id.gift_count)).getText().toString());

        // the region picker hands its pick on as an event
        EventBus.getDefault().post(new SelectCityAddrEvent(new MyListItem(), "浙江省/杭州市/西湖区", "33/3301/330106"));
        ((EditText) find(root, R.id.curr_address_id)).setText("文二路5号");
        ((EditText) find(root, R.id.curr_user_id)).setText("王师傅");
        ((EditText) find(root, R.id.curr_mobile_id)).setText("13800000001");
        // The next step runs only once the picked region and the typed street, name and number are
        // all in the form.
        find(root, R.id.next_step_id).performClick();
        idle();
        // The confirmation joins the region's parts without their slashes and appends the street,
        // giving "浙江省杭州市西湖区文二路5号".
        waitUntil("the confirmation", () -> texts(root).contains("浙江省杭州市西湖区文二路5号"));
        tapText(root, "确认兑换");
        waitUntil("the exchange", () -> texts(root).contains("兑换成功"));
        // One 300-coin gift taken from 500 coins leaves 200 in the stored user record.
        assertEquals("200", UserInfoHelper.getUser().getCoin());
    }
}
