package com.quatenix.dormelix.Classes.FishFarm.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.HistoryUtils;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;
import com.quatenix.dormelix.ui.weather.WeatherHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServer;

/** Searching ponds by name from the pond list's search page: the matching ponds are listed, the name is kept in the page's history, and the history's delete mode deletes a tapped word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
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
        System.setProperty("baidu.location", "30.27,120.13");
        System.setProperty("baidu.location.city", "杭州市");
        WeatherHelper.requestLocation(); // as the home page does once it starts
        TestSupport.idle();
        // as the pond list's search box opens it (FishingPondListClickListener)
        org.robolectric.android.controller.ActivityController<FishFarmSearchActivity> search = Robolectric.buildActivity(FishFarmSearchActivity.class).setup();
        FishFarmSearchActivity page = search.get();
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
        // the list's own box searches the name typed there
        EditText listBox = list.findViewById(R.id.search_filter_edit);
        listBox.setText("余杭");
        listBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil("the typed name's ponds", () -> TestSupport.texts(root).contains("余杭黑坑鱼塘"));
        assertFalse(TestSupport.texts(root).contains("西溪野钓塘"));

        // back on the search page the name is kept as a chip of the history, and a tap on it searches again
        search.pause().resume();
        TestSupport.idle();
        TextView chip = TestSupport.findText(page.findViewById(R.id.rv), "西溪");
        assertTrue(chip.isShown() && chip.getHeight() > 0 && chip.getWidth() < page.findViewById(R.id.rv).getWidth() / 2);
        assertTrue(TestSupport.findText(page.getWindow().getDecorView(), "清空").isShown());
        chip.performClick();
        assertEquals("西溪", shadowOf(page).getNextStartedActivity().getStringExtra("keyWord"));

        // the history's delete icon starts delete mode: a tapped word is deleted, 完成 ends it and a word searches again
        box.setText("余杭");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(page).getNextStartedActivity();
        search.pause().resume();
        TestSupport.idle();
        View delete = page.findViewById(R.id.iv_delete);
        TestSupport.assertShown(delete);
        delete.performClick();
        TestSupport.idle();
        assertFalse(delete.isShown());
        TestSupport.tapShown(page.findViewById(R.id.rv), "西溪");
        assertEquals(List.of("余杭"), HistoryUtils.getHistoryList(FishFarmSearchActivity.HISTORY));
        assertFalse(TestSupport.texts(page.findViewById(R.id.rv)).contains("西溪"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        TestSupport.tapShown(page.getWindow().getDecorView(), "完成");
        TestSupport.assertShown(delete);
        TestSupport.tapShown(page.findViewById(R.id.rv), "余杭");
        assertEquals("余杭", shadowOf(page).getNextStartedActivity().getStringExtra("keyWord"));
    }
}
