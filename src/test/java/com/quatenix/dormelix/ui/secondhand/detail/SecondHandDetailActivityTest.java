package com.quatenix.dormelix.ui.secondhand.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.binding.SecondhandDetailBinding;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;

/** A second-hand listing's detail: a signed-in user keeps it among the favourites, and the button shows it kept. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandDetailActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        UserInfoHelper.saveUser(null);
    }

    @Test
    public void aSignedInUserKeepsTheListing() throws Exception {
        TestSupport.signIn("13800000002");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SecondHandDetailActivity.start(from, "1");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SecondHandDetailActivity page = Robolectric.buildActivity(SecondHandDetailActivity.class, opened).setup().get();
        TestSupport.idle();

        SecondhandDetailBinding binding = (SecondhandDetailBinding) page.getBinding();
        binding.tvCollection.performClick();
        TestSupport.waitUntil("the favourite's answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Color.parseColor("#3997FF"), binding.tvCollection.getCurrentTextColor());
    }

    @Test
    public void anAdministratorTakesTheListingDownAndBansItsSeller() throws Exception {
        TestSupport.signIn("13800000003"); // an administrator (the init config's adminer_uids)
        TestSupport.awaitRegionDatabase(); // the init config (and the download it starts)
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SecondHandDetailActivity.start(from, "1");
        SecondHandDetailActivity page = Robolectric.buildActivity(SecondHandDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // the listing's template has loaded in the web view, which tells the page
        shadowOf(page.scrollWebView).getWebViewClient().onPageFinished(page.scrollWebView, "file:///android_asset/secondhand.htm");
        TestSupport.waitUntil("the listing", () -> page.detailJson != null && "出售详情".contentEquals(page.getAppBarView().getDelegate().titleView.getText()));
        TestSupport.idle();
        TestSupport.tapText(page.getWindow().getDecorView(), "管理");
        TestSupport.tapWindowText("删帖并拉入黑名单");
        TestSupport.tapWindowText("确定");
        TestSupport.waitUntil("the answer", () -> "已删除并封禁".equals(ShadowToast.getTextOfLatestToast()));
    }
}
