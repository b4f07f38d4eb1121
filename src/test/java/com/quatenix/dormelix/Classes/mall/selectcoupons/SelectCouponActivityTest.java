/*
 * Checks the coupon picker for an order with a signed-in user, and restarts the server for each
 * test. One test opens the picker from the confirm screen's coupon row, picks a coupon and reads
 * the confirm screen's total as it is worked out again. The other opens the picker directly for
 * one goods line and rebinds an unusable coupon's row with a usable coupon, as recycling would, to
 * check that the row loses its grey.
 */
package com.quatenix.dormelix.Classes.mall.selectcoupons;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;
import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mall.pay.ConfirmIntentFactory;

/** Choosing another coupon for an order: the confirm screen's total is worked out again with it. */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        // Started per test, before signIn, which needs the server to answer.
        server.ApiServer.start();
        signIn("13800000001");
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void choosingACouponRecalculatesTheOrder() {
        // The same cart string goes in both as an argument and inside the JSON params.
        Intent order = ConfirmIntentFactory.buildIntent(RuntimeEnvironment.getApplication(), null, "12,1", "{\"prices_cart_num\":\"12,1\"}", null);
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, order).setup().get();
        // contentEquals compares the CharSequence from getText without converting it to a String.
        waitUntil("the best coupon taken", () -> "169.00".contentEquals(confirm.getBinding().tvPayAmount.getText()));
        // the coupon row (the price rows above it name 优惠券 too)
        tapShown(confirm.findViewById(com.quatenix.dormelix.R.id.oclv_coupons), "优惠券");
        // The picker's intent is read from the application's shadow rather than the confirm
        // activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectCouponActivity.class.getName(), next.getComponent().getClassName());

        SelectCouponActivity select = Robolectric.buildActivity(SelectCouponActivity.class, next).setup().get();
        View page = select.getWindow().getDecorView();
        waitUntil("the order's coupons", () -> texts(page).containsAll(java.util.Arrays.asList("满100减20", "无门槛5元")));
        assertTrue(texts(page).toString(), !texts(page).contains("春季满50减10"));
        // a row: the amount at the left, beside it the name over its condition
        View amount = findText(page, "5.00"), name = findText(page, "无门槛5元");
        assertShown(amount);
        int[] amountAt = new int[2], nameAt = new int[2];
        amount.getLocationInWindow(amountAt);
        name.getLocationInWindow(nameAt);
        // The amount's right edge sits at or left of the name's left edge, so the two stand side
        // by side.
        assertTrue(amountAt[0] + amount.getWidth() <= nameAt[0]);
        tapShown(page, "无门槛5元");
        // The total goes from 169.00 with 满100减20 to 184.00 with the 5.00 coupon: 169.00 + 20.00 −
        // 5.00.
        waitUntil("the total with the 5.00 coupon", () -> "184.00".contentEquals(confirm.getBinding().tvPayAmount.getText()));
        assertTrue(select.isFinishing());
    }

    @Test
    public void anUnusableCouponsRowReusedForAUsableOneLosesItsGrey() {
        // The goods extra is a JSON list of lines, here one line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCouponActivity.class).putExtra("goods", "[{\"price_id\":\"21\",\"goods_num\":1}]");
        View page = Robolectric.buildActivity(SelectCouponActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil("the order's coupons", () -> texts(page).containsAll(java.util.Arrays.asList("满100减20", "无门槛5元")));
        RecyclerView list = (RecyclerView) listRow(page, "满100减20").getParent();
        // Binds the 满100减20 row's holder at the 无门槛5元 row's position, as a recycled row would be.
        // The raw Adapter cast allows onBindViewHolder with a plain ViewHolder, and the rebound
        // text must leave the grey colour.
        RecyclerView.ViewHolder grey = list.getChildViewHolder(listRow(page, "满100减20"));
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(grey, list.getChildViewHolder(listRow(page, "无门槛5元")).getAdapterPosition());
        assertEquals(0xFF333333, ((TextView) grey.itemView.findViewById(R.id.tv_range_txt)).getCurrentTextColor());
    }
}
