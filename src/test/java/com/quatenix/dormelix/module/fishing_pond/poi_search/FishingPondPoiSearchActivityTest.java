package com.quatenix.dormelix.module.fishing_pond.poi_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.xw.repo.XEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pond map's place search: 搜索 lists the city's places that hold the word in its paged list, and a place's row returns it to the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FishingPondPoiSearchActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    @Test
    public void aSearchListsThePlacesAndARowReturnsOne() {
        // as the map's search bar opens it, with the city of the map's place
        FishingPondPoiSearchActivity page = Robolectric.buildActivity(FishingPondPoiSearchActivity.class,
                new Intent().putExtra("cityName", "杭州市")).setup().get();
        View root = page.getWindow().getDecorView();
        ((XEditText) page.findViewById(R.id.et_keyword)).setText("钓场");
        TextView search = page.findViewById(R.id.tv_search);
        assertEquals("搜索", search.getText().toString());
        assertTrue(search.isShown() && search.getWidth() > 0 && search.getHeight() > 0);
        search.performClick();

        TestSupport.waitUntil("the places found", () -> TestSupport.findText(root, "西湖钓场") != null);
        View row = (View) TestSupport.findText(root, "西湖钓场").getParent();
        assertTrue(row.isShown() && row.getHeight() > 0 && row.getHeight() < root.getHeight() / 2);
        assertTrue(TestSupport.texts(root).contains("杭州市西湖区龙井路1号"));
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("西湖钓场", ((PoiInfo) shadowOf(page).getResultIntent().getParcelableExtra("poiInfo")).name);
    }
}
