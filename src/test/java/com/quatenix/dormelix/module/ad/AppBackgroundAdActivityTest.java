package com.quatenix.dormelix.module.ad;

import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import utils.AppUtils;

/** The splash ad on return from the background: with start ads off in the init config, the page closes at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppBackgroundAdActivityTest {

    @Before
    public void start() {
        // as the start-up's basic initialiser does
        AppUtils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void closesWhenNoStartAdIsConfigured() {
        AppBackgroundAdActivity page = Robolectric.buildActivity(AppBackgroundAdActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
