package com.quatenix.dormelix.ui.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.weather.selectcity.SelectCityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Managing the weather's places: the screen opens under its title bar with its 城市 and 钓点 tabs, and 添加城市 opens the place picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LocationManageActivityTest {
    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    @Test
    public void addingACityOpensThePlacePicker() {
        LocationManageActivity page = Robolectric.buildActivity(LocationManageActivity.class,
                new Intent().putExtra("INTENT_FORM", true)).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(TestSupport.texts(root).contains("地点管理"));
        for (String word : new String[] {"城市", "钓点", "添加城市"}) {
            TextView shown = TestSupport.findText(root, word);
            assertTrue(word, shown.getWidth() > 0 && shown.getHeight() > 0 && shown.isShown());
        }
        TestSupport.tapText(root, "添加城市");

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
    }
}
