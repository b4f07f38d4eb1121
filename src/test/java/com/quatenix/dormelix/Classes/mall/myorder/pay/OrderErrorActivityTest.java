/*
 * Checks the order error page on its own, with no server. Only AppUtils and MMKV are initialised,
 * and the app class is the plain Application. A local texts helper walks the view tree. The tests
 * check that the errorMessage extra lands in the error text view, that the confirm title appears,
 * and that with no extra the error text is empty.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/** The order-confirm error page: the message the order step failed with, under the confirm title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderErrorActivityTest {

    @Before
    public void start() {
        // as the start-up's basic initialiser does
        AppUtils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the full setup lifecycle so the page's views are filled before they are read.
     */
    private static OrderErrorActivity open(Intent intent) {
        return Robolectric.buildActivity(OrderErrorActivity.class, intent).setup().get();
    }

    /**
     * Walks the tree depth-first: a TextView's text is added before any children, and a view that
     * is neither a TextView nor a ViewGroup adds nothing. The output order follows the tree order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheErrorItWasGivenUnderTheConfirmTitle() {
        OrderErrorActivity page = open(new Intent().putExtra("errorMessage", "商品库存不足"));
        TextView error = page.findViewById(R.id.tv_error_content);
        assertEquals("商品库存不足", error.getText().toString());
        List<String> all = new ArrayList<>();
        texts(page.getWindow().getDecorView(), all);
        // The whole list is the assertion message, so a failure prints every text found.
        assertTrue(all.toString(), all.contains("确认订单"));
    }

    @Test
    public void withoutAMessageShowsNone() {
        // Without the extra, the text view is left empty rather than given a placeholder.
        TextView error = open(new Intent()).findViewById(R.id.tv_error_content);
        assertEquals("", error.getText().toString());
    }
}
