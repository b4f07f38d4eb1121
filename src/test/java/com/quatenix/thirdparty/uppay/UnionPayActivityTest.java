/*
 * Checks how UnionPayActivity reports a UnionPay outcome: each test builds the activity with an
 * order number under "tn", drains the main looper, and inspects the AppPayResultEvents this test
 * instance collected from the default EventBus. With no preset result the payment counts as
 * failed, and a preset "success" carrying sign and data counts as paid. A missing order number
 * sends no event; in both the failed and the missing-number cases the activity finishes itself.
 */
package com.quatenix.thirdparty.uppay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatenix.dormelix.Classes.mall.myorder.pay.AppPayResultEvent;
import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Paying an order with UnionPay: the result reaches the order screens as an AppPayResultEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnionPayActivityTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<AppPayResultEvent> results = new ArrayList<>();

    @Subscribe
    public void onPayResult(AppPayResultEvent event) {
        results.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this the shared default bus would keep earlier test instances subscribed, and
        // they would go on receiving events.
        EventBus.getDefault().unregister(this);
    }

    private UnionPayActivity pay(String tn) {
        Intent intent = new Intent().putExtra("tn", tn);
        UnionPayActivity activity = Robolectric.buildActivity(UnionPayActivity.class, intent).setup().get();
        // Runs work posted to the main looper during setup, so an event that is posted rather than
        // sent at once is in results before the asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void paymentNotMadeIsReportedAsFailure() {
        UnionPayActivity activity = pay("20261214000001");
        assertEquals(1, results.size());
        assertEquals(AppPayResultEvent.Status.FAILURE, results.get(0).status);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedSuccessIsReportedAsSuccess() {
        UPPayAssistEx.setResultForTest("success", "{\"sign\":\"s\",\"data\":\"d\"}");
        pay("20261214000002");
        assertEquals(AppPayResultEvent.Status.SUCCESS, results.get(0).status);
    }

    @Test
    public void withoutOrderNumberNothingIsPaid() {
        UnionPayActivity activity = pay(null);
        assertTrue(results.isEmpty());
        assertTrue(activity.isFinishing());
    }
}
