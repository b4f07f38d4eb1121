package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.ui.homepage3.bean.Tab;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's limit-buy sub-tab: the running round's seckills over the best sellers, then the round that starts later. */
@RunWith(RobolectricTestRunner.class)
public class LimitBuyTabFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void showsTheRunningRoundThenTheNextOne() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as the home page hands a "limitbuy" tab to its fragment
        Tab tab = new Tab(0, "限时抢", "", "limitbuy", 0, "", "", "", "", "", "get", new HashMap<>(),
                "/appv2/store/limitbuy", new ArrayList<>(), "", 0, "", "", "");
        LimitBuyTabFragment fragment = new LimitBuyTabFragment();
        Bundle args = new Bundle();
        args.putParcelable("tab", tab);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = host.getWindow().getDecorView();
        waitUntil("the running round", () -> texts(root).contains("碳素台钓竿 4.5米 限时秒杀"));
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("抢购中", "马上抢", "高强度尼龙鱼线 100米")));
        assertFalse(texts(root).contains("鲫鱼专用饵料 秒杀"));

        tapText(root, "即将开始");
        waitUntil("the later round", () -> texts(root).contains("鲫鱼专用饵料 秒杀"));
        assertFalse(texts(root).contains("碳素台钓竿 4.5米 限时秒杀"));
    }
}
