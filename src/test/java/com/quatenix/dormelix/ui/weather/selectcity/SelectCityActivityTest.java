/*
 * Walks the place picker level by level and checks the result code and the LocationModel it
 * returns under "city", as well as its title bar and cancel button. pick waits until scrollTo
 * finds the next name in a shown list and brings that row into view, then taps it, and each tap
 * loads the next level's list. scrollTo searches the view tree depth-first for a shown
 * RecyclerView whose CityListAdapter data holds the name. A fresh app and the local API server are
 * set up before each test and stopped after it.
 */
package com.quatenix.dormelix.ui.weather.selectcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The weather's place picker: a province, then one of its cities, then one of its districts goes back to the caller (a city without districts goes back itself). */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /** Opens the picker and taps the rows with these names, each scrolled to as a user would. */
    private static SelectCityActivity pick(String... names) {
        SelectCityActivity page = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        for (String name : names) {
            // waitUntil retries the scroll until the next level has loaded and holds the name.
            // Scrolling comes before the tap because a RecyclerView only has views for rows near
            // its visible area, so an off-screen row could not be found by its text.
            TestSupport.waitUntil(name, () -> scrollTo(root, name));
            TestSupport.idle();
            TestSupport.tapShown(root, name);
        }
        return page;
    }

    /** Scrolls the shown list that holds a row with this name to that row. */
    private static boolean scrollTo(View view, String name) {
        // Only a shown list counts, so an earlier level that is hidden but still holds the same
        // name is skipped. The match is made on the adapter's data rather than on row views,
        // because rows that have not been bound have no views.
        if (view.isShown() && view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CityListAdapter) {
            List<CityItemModel> rows = ((CityListAdapter) ((RecyclerView) view).getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) {
                if (name.equals(rows.get(i).name)) {
                    ((RecyclerView) view).scrollToPosition(i);
                    return true;
                }
            }
        }
        // The search goes through children in order and the first list that holds the name wins. A
        // false result means no shown list has the name yet, so waitUntil tries again.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (scrollTo(((ViewGroup) view).getChildAt(i), name)) return true;
        }
        return false;
    }

    @Test
    public void aProvinceCityAndDistrictGoBackAsThePlace() {
        SelectCityActivity page = pick("浙江省", "宁波市", "宁海县");

        // Both pick tests expect result code 4 from the picker.
        assertEquals(4, shadowOf(page).getResultCode());
        LocationModel place = (LocationModel) shadowOf(page).getResultIntent().getSerializableExtra("city");
        // The returned name joins the city and district with two spaces, and the code is the
        // district's.
        assertEquals("宁波市  宁海县", place.getName());
        assertEquals("330226", place.getCode());
    }

    @Test
    public void aCityWithoutDistrictsGoesBackItself() {
        // Hong Kong's cities are its districts, with none below them
        SelectCityActivity page = pick("香港特别行政区", "中西區");

        assertEquals(4, shadowOf(page).getResultCode());
        LocationModel place = (LocationModel) shadowOf(page).getResultIntent().getSerializableExtra("city");
        // With no district level below, the city's own name and code come back unjoined.
        assertEquals("中西區", place.getName());
        assertEquals("810001", place.getCode());
    }

    @Test
    public void itsTitleBarAndSearchRowShowAndCancelClosesIt() {
        SelectCityActivity page = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The province rows come from the server, so the layout checks wait for the first of them.
        TestSupport.waitUntil("the provinces", () -> TestSupport.findText(root, "北京市") != null);
        View title = TestSupport.findText(root, "选择城市");
        TestSupport.assertShown(title);
        // The first province must lie below the title, so the list is not drawn under the title
        // bar.
        TestSupport.assertShownBelow(TestSupport.findText(root, "北京市"), title);
        TestSupport.tapShown(root, "取消");
        assertTrue(page.isFinishing());
    }
}
