package com.quatenix.dormelix.ui.fishingpond.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import utils.AppUtils;

/** A pond's rules: the text handed over in the shared cache is shown, and dropped when the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PondRuleDetailActivityTest {

    @Before
    public void start() {
        // as the start-up's basic initialiser does
        AppUtils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheHandedOverRuleAndDropsItOnClose() {
        // as the pond page's rule row does before it opens this page
        AppUtils.putConfig("pond_rule", "每人限钓两竿，禁止夜钓");
        ActivityController<PondRuleDetailActivity> page = Robolectric.buildActivity(PondRuleDetailActivity.class).setup();
        assertEquals("每人限钓两竿，禁止夜钓",
                ((TextView) page.get().findViewById(R.id.tv_rule_detail)).getText().toString());

        // turning the phone rebuilds the page, which shows the rule again
        page.recreate();
        assertEquals("每人限钓两竿，禁止夜钓",
                ((TextView) page.get().findViewById(R.id.tv_rule_detail)).getText().toString());

        page.get().finish();
        page.pause().stop().destroy();
        assertNull(AppUtils.getCache("pond_rule"));
        PondRuleDetailActivity again = Robolectric.buildActivity(PondRuleDetailActivity.class).setup().get();
        assertEquals("", ((TextView) again.findViewById(R.id.tv_rule_detail)).getText().toString());
    }
}
