/*
 * Runs SelectPoiActivity for a user who has agreed to the privacy terms, holds both location
 * permissions and has a position read from the "baidu.location" system property. One test waits
 * for the list, taps its first row with a down and up touch pair and expects RESULT_OK with the
 * chosen SelectPoiModel. The other checks the title bar: its "位置" title, no separate "返回" text,
 * and a back button below the status bar that finishes the page.
 */
package com.quatenix.dormelix.map.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing the location to attach to a post: the list offers "不显示当前位置" first, and a tapped row goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectPoiActivityTest {
    @Before
    public void setUp() {
        TestSupport.freshStart();
        // a user who agreed to the privacy terms and allowed location, standing in Hangzhou
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "30.27,120.15");
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the position is cleared to keep it out of later
        // tests.
        System.clearProperty("baidu.location");
    }

    @Test
    public void aTappedRowIsHandedBack() {
        SelectPoiActivity page = Robolectric.buildActivity(SelectPoiActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the location list", () -> TestSupport.texts(root).contains("不显示当前位置"));
        RecyclerView list = page.findViewById(R.id.poi_list_recyclerview);
        // Child 0 is the first laid-out row; the assertions below expect it to be the "不显示当前位置"
        // entry.
        View row = list.getChildAt(0);
        // getX and getY are relative to the list, so the centre is in the list's own coordinates,
        // as dispatchTouchEvent on the list expects; a row at y 0 with height 120 gives y 60.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share the down time and are 50 ms apart, so the pair reads as a short tap
        // rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click's result and finish run before they are read.
        TestSupport.idle();

        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(page).getResultCode());
        SelectPoiModel chosen = shadowOf(page).getResultIntent().getParcelableExtra("selectedPoi");
        assertEquals("不显示当前位置", chosen.name);
    }

    @Test
    public void theTitleBarsBackIsTheOnlyBackAndClosesThePage() {
        SelectPoiActivity page = Robolectric.buildActivity(SelectPoiActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.assertShown(TestSupport.findText(root, "位置"));
        // A visible "返回" text would mean a second back row besides the title bar's button.
        assertNull("no second back row", TestSupport.findText(root, "返回"));
        View back = page.findViewById(R.id.tb_back);
        // The back button must lie below the view tagged "TAG_STATUS_BAR", so the title bar is not
        // drawn under the status bar.
        TestSupport.assertShownBelow(back, root.findViewWithTag("TAG_STATUS_BAR"));
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
