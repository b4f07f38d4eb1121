package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;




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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the goods page's countdown is as tall as its drawn digits
    public void showsTheRunningRoundThenTheNextOne() {
        // the home page's 限时抢 tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil("the home tabs", () -> texts(root).contains("限时抢"));
        idle();
        tapText(root, "限时抢");
        waitUntil("the running round", () -> texts(root).contains("碳素台钓竿 4.5米 限时秒杀"));
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("马上抢", "高强度尼龙鱼线 100米")));
        // the running round reads 抢购中 until its countdown's first tick, then the time left
        assertTrue(texts(root).toString(), texts(root).stream().anyMatch(t -> t.equals("抢购中") || t.startsWith("距结束 01:")));
        assertFalse(texts(root).contains("鲫鱼专用饵料 秒杀"));
        // each price once, ¥ with its number; the strip of rounds, and under it the running round's goods and 马上抢, on screen from the start
        assertTrue(texts(root).toString(), texts(root).stream().anyMatch(t -> t.startsWith("¥59.00") && t.endsWith("¥159.00") && t.length() < 18));
        View strip = root.findViewById(com.quatenix.dormelix.R.id.magic_indicator);
        assertShown(strip);
        assertShownBelow(findText(root, "碳素台钓竿 4.5米 限时秒杀"), strip);
        assertShownBelow(findText(root, "马上抢"), strip);
        // 马上抢 opens the goods, promoted: its seckill price and the countdown to the round's end, hours away
        tapShown(root, "马上抢");
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", opened.getStringExtra("goodsId"));
        View goods = Robolectric.buildActivity(com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity.class, opened).setup().get().getWindow().getDecorView();
        waitUntil("the promoted goods", () -> texts(goods).containsAll(java.util.Arrays.asList("59.00", "原价¥159.00")));
        cn.iwgang.countdownview.CountdownView countdown = (cn.iwgang.countdownview.CountdownView) find(goods, com.quatenix.dormelix.R.id.cdv_time_count_down);
        assertShown(countdown);
        assertTrue(String.valueOf(countdown.getRemainTime()), countdown.getRemainTime() > 3600L * 1000 && countdown.getRemainTime() <= 2 * 3600L * 1000);

        tapText(root, "即将开始");
        waitUntil("the later round", () -> texts(root).contains("鲫鱼专用饵料 秒杀"));
        assertFalse(texts(root).contains("碳素台钓竿 4.5米 限时秒杀"));
    }

    /** With no seckill running or to come the tab has no round; its best sellers still show. */
    @Test
    public void withNoRoundTheBestSellersStillShow() throws Exception {
        server.ApiServer.stop();
        TestSupport.startServerWithSeed(seed -> seed.add("seckills", new com.google.gson.JsonArray()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil("the home tabs", () -> texts(root).contains("限时抢"));
        idle();
        tapText(root, "限时抢");
        waitUntil("the best sellers", () -> texts(root).contains("高强度尼龙鱼线 100米"));
        assertFalse(texts(root).contains("马上抢"));
    }
}
