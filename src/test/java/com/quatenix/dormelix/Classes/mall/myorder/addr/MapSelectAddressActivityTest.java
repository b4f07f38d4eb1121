package com.quatenix.dormelix.Classes.mall.myorder.addr;

import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.initialize.SdkInitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The address form's map picker: a tapped place near the user fills the form's detail address. */
@RunWith(RobolectricTestRunner.class)
public class MapSelectAddressActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.standInHangzhou();
        System.setProperty("baidu.location", "30.246,120.141"); // by the seed's 西湖钓场
        SdkInitManager.initPrivacyRequiredSdks(RuntimeEnvironment.getApplication()); // as the start does once the terms are agreed
    }

    @After
    public void stopServer() {
        TestSupport.leaveCity();
        server.ApiServer.stop();
    }

    private EditOrderAddressActivity form;

    /** The picker, opened from the address form's map button. */
    private MapSelectAddressActivity openPicker() {
        form = Robolectric.buildActivity(EditOrderAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditOrderAddressActivity.class)).setup().get();
        form.getBinding().ivSelectAddress.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MapSelectAddressActivity.class, next).setup().get();
    }

    /** The row (poi_item_layout) that holds the place's name, checked to lie below cover, and tapped. */
    private static void tapPlaceBelow(View root, View cover) {
        View name = TestSupport.findText(root, "西湖钓场");
        while (name.getId() != R.id.poi_item_layout) name = (View) name.getParent();
        TestSupport.assertShownBelow(name, cover);
        name.performClick();
    }

    @Test
    public void aTappedPlaceFillsTheAddressForm() {
        MapSelectAddressActivity map = openPicker();
        View root = map.getWindow().getDecorView();
        waitUntil("the places near the user", () -> texts(root).contains("西湖钓场"));
        // the search row under the title bar, the places under the map
        TestSupport.assertShownBelow(map.findViewById(R.id.searchEdit), map.findViewById(R.id.tb_root));
        tapPlaceBelow(root, map.findViewById(R.id.ll_map_view));
        TestSupport.idle();
        waitUntil("the picker to close", map::isFinishing);
        assertEquals("西湖钓场", form.getBinding().etDetailAddr.getText().toString());
    }

    @Test
    public void aSearchedPlaceFillsTheAddressForm() {
        MapSelectAddressActivity map = openPicker();
        View root = map.getWindow().getDecorView();
        waitUntil("the city of the user's place", () -> "杭州".contentEquals(map.getBinding().tvSelectCity.getText()));
        map.getBinding().searchEdit.requestFocus();
        map.getBinding().searchEdit.setText("钓场");
        waitUntil("the search's places", () -> TestSupport.find(map.getBinding().rvSearchAddress, R.id.poi_item_layout) != null);
        // 取消 beside the field under the title bar, the results below the search row
        TestSupport.assertShownBelow(TestSupport.findText(root, "取消"), map.findViewById(R.id.tb_root));
        tapPlaceBelow(map.getBinding().rvSearchAddress, map.findViewById(R.id.ctl_search_header));
        waitUntil("the picker to close", map::isFinishing);
        assertEquals("西湖钓场", form.getBinding().etDetailAddr.getText().toString());
    }
}
