package com.quatenix.dormelix.Classes.FishFarm.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;
import com.quatenix.dormelix.ui.weather.WeatherHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** Searching ponds by name from the pond list's search page: the matching ponds are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FishFarmSearchActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void findsPondsByName() {
        TestSupport.awaitRegionDatabase();
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation(); // as the home page does once it starts
        TestSupport.idle();
        // as the pond list's search box opens it (FishingPondListClickListener)
        FishFarmSearchActivity page = Robolectric.buildActivity(FishFarmSearchActivity.class).setup().get();
        EditText box = page.findViewById(R.id.search_filter_edit);
        box.setText(" 西溪 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FishingPondListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("西溪", next.getStringExtra("keyWord"));
        FishingPondListActivity list = Robolectric.buildActivity(FishingPondListActivity.class, next).setup().get();
        View root = list.getWindow().getDecorView();
        TestSupport.waitUntil("the ponds found", () -> TestSupport.texts(root).contains("西溪野钓塘"));
        assertFalse(TestSupport.texts(root).contains("余杭黑坑鱼塘"));
    }
}
