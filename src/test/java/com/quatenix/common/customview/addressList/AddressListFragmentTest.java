/*
 * Drives the region picker end to end against the local API server for a signed-in user. The
 * address form's district field starts a TempContainerActivity holding the picker list, and three
 * picks walk province, city and area down the same ListView. The chosen path is written back into
 * the form's district field, the form is saved, and the address list screen is checked for the
 * combined text. Each started screen is built by hand from the intent the app recorded, since
 * Robolectric records a start rather than launching it.
 */
package com.quatenix.common.customview.addressList;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.mall.myorder.addr.EditOrderAddressActivity;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity;
import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The region picker of the address form on a first start (the bundled region database): province, then city, then area, the pick handed back to the form and saved with it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone-sized screen, which shows the rows tapped
public class AddressListFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        signIn("13800000002"); // no address yet
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /**
     * Waits for an adapter and a row with this name, since each level reloads the same ListView.
     * Asserting the row is shown before the tap makes a name scrolled out of view fail instead of
     * being tapped blindly.
     */
    private static void pick(ListView list, String name) {
        waitUntil("the region list", () -> list.getAdapter() != null && findText(list, name) != null);
        assertShown(findText(list, name));
        tapWindowText(name);
    }

    @Test
    public void pickingProvinceCityAndAreaFillsTheAddressFormAndIsSaved() {
        EditOrderAddressActivity form = Robolectric.buildActivity(EditOrderAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditOrderAddressActivity.class)).setup().get();
        form.getBinding().etDistrict.performClick();
        // Pops the intent the district click recorded; building the picker from it is what opens
        // it, while the form stays alive to receive the pick.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TempContainerActivity picker = Robolectric.buildActivity(TempContainerActivity.class, next).setup().get();
        ListView list = picker.findViewById(R.id.address_listview);
        assertShown(findText(picker.getWindow().getDecorView(), "选择地区"));
        pick(list, "浙江省");
       
        // Once a province is picked, the first row is the go-up entry, so the region rows below it
        // shift down by one.
        assertEquals("返回上一级", ((MyListItem) list.getItemAtPosition(0)).getName());
        pick(list, "杭州市");
        pick(list, "西湖区");
        // The three picks are joined with no separator: 浙江省 + 杭州市 + 西湖区.
        assertEquals("浙江省杭州市西湖区", form.getBinding().etDistrict.getText().toString());
        form.getBinding().purchaser.setText("李师傅");
        form.getBinding().phoneNumber.setText("13800000002");
        form.getBinding().etDetailAddr.setText("文二路5号");
        form.getBinding().btnSave.performClick();
        waitUntil("the form to close", form::isFinishing);
        OrderAddrListActivity saved = Robolectric.buildActivity(OrderAddrListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderAddrListActivity.class)).setup().get();
        // The saved list shows the district and the detail address run together, again with no
        // separator.
        waitUntil("the saved address", () -> texts(saved.getWindow().getDecorView()).contains("浙江省杭州市西湖区文二路5号"));

        // the picker's back icon closes it (a tap in its first second counts as a slip and is ignored)
        form.getBinding().etDistrict.performClick();
        TempContainerActivity again = Robolectric.buildActivity(TempContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.view.View back = again.findViewById(R.id.back_btn_img);
        // The back icon has to sit below the status-bar strip tagged TAG_STATUS_BAR, so that strip
        // does not cover it.
        assertShownBelow(back, again.getWindow().getDecorView().findViewWithTag("TAG_STATUS_BAR"));
        // The click is repeated inside the wait because taps in the picker's first second are
        // ignored; polling keeps clicking until one lands after that window and finishes the
        // activity.
        waitUntil("back to close the picker", () -> {
            back.performClick();
            return again.isFinishing();
        });
    }
}
