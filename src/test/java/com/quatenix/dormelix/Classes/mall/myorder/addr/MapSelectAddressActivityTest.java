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

    @Test
    public void aTappedPlaceFillsTheAddressForm() {
        EditOrderAddressActivity form = Robolectric.buildActivity(EditOrderAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditOrderAddressActivity.class)).setup().get();
        form.getBinding().ivSelectAddress.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MapSelectAddressActivity map = Robolectric.buildActivity(MapSelectAddressActivity.class, next).setup().get();
        View root = map.getWindow().getDecorView();
        waitUntil("the places near the user", () -> texts(root).contains("西湖钓场"));
        View name = TestSupport.findText(root, "西湖钓场");
        while (name.getId() != R.id.poi_item_layout) name = (View) name.getParent();
        name.performClick();
        TestSupport.idle();
        waitUntil("the picker to close", map::isFinishing);
        assertEquals("西湖钓场", form.getBinding().etDetailAddr.getText().toString());
    }
}
