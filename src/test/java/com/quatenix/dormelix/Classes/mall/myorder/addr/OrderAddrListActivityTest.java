/*
 * Drives the address list and its editor with Robolectric against the ApiServer, signed in as one
 * user. openList builds the list and polls until a given address text shows. openEditor taps the
 * first row's edit icon and builds the activity that click recorded. The tests change editor
 * fields, press save, then check the toast, whether the editor finishes, and what the list shows.
 * A second openList builds a new list, so a change seen there was stored by the server and not
 * just held by the first screen.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.NetRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shipping address list and its editor: a saved change shows in the list and is kept by the backend; a tapped address is the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class OrderAddrListActivityTest {
    @Before
    public void startServer() throws Exception {
        // Runs before each test in this order: reset with freshStart, start the server, then sign
        // in, so each test begins from a reset state and a new server.
        TestSupport.freshStart();
        server.ApiServer.start();
        signIn("13800000001");
    }

    @After
    public void stopServer() {
        // Stopping the server after each test lets the next test's startServer start it again.
        server.ApiServer.stop();
    }

    /**
     * Builds the list through its whole setup lifecycle. The addresses arrive after setup returns,
     * so it waits until the decor view's texts contain shown.
     */
    private static OrderAddrListActivity openList(String shown) {
        Application app = RuntimeEnvironment.getApplication();
        OrderAddrListActivity list = Robolectric.buildActivity(OrderAddrListActivity.class, new Intent(app, OrderAddrListActivity.class)).setup().get();
        waitUntil(shown, () -> texts(list.getWindow().getDecorView()).contains(shown));
        return list;
    }

    /** Taps the address's edit icon and opens the editor it starts. */
    private static EditOrderAddressActivity openEditor(OrderAddrListActivity list) {
        // Reads the first row of the list, which must already be laid out, so callers open the
        // list with openList first.
        View row = list.getBinding().addrList.getChildAt(0);
        row.findViewById(R.id.ivAddrUpdate).performClick();
        // Under Robolectric the click only records the intent on the shadow application. The
        // editor is built here from that intent, with whatever extras the list put on it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(EditOrderAddressActivity.class, next).setup().get();
    }

    @Test
    public void editingAnAddressShowsTheChangeInTheList() throws Exception {
        // Waiting for the address text ensures the list has loaded before the default label is
        // read and a row is tapped.
        OrderAddrListActivity list = openList("浙江省杭州市西湖区文三路100号");
        assertTrue("the default address is marked", texts(list.getWindow().getDecorView()).contains("默认"));
        EditOrderAddressActivity editor = openEditor(list);
        // The editor opens prefilled from the intent: its purchaser field holds the first
        // address's consignee.
        assertEquals("王师傅", editor.getBinding().purchaser.getText().toString());
        editor.getBinding().etDetailAddr.setText("文一路8号");
        editor.getBinding().btnSave.performClick();
        // Saving goes to the server, so the test polls until the editor finishes. idle then runs
        // the list's pending refresh before its text is read.
        waitUntil("the editor to close", editor::isFinishing);
        idle();
        // The list joins the unchanged region prefix 浙江省杭州市西湖区 with the new detail 文一路8号.
        assertTrue(texts(list.getWindow().getDecorView()).contains("浙江省杭州市西湖区文一路8号"));
        openList("浙江省杭州市西湖区文一路8号"); // the backend kept it
    }

    @Test
    public void aWrongMobileNumberIsNotSaved() {
        EditOrderAddressActivity editor = openEditor(openList("浙江省杭州市西湖区文三路100号"));
        // Seven digits are rejected before any request: the toast is read at once, with no wait,
        // and the editor stays open.
        editor.getBinding().phoneNumber.setText("1380000");
        editor.getBinding().btnSave.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aSaveTheBackendRefusesKeepsTheEditorOpen() {
        EditOrderAddressActivity editor = openEditor(openList("浙江省杭州市西湖区文三路100号"));
        // The token is cleared after the editor opened, so the form is full but the save goes out
        // without it. The refusal toast is polled for, and idle runs any follow-up before checking
        // that the editor is still open.
        NetRequests.INSTANCE.setToken(null); // signed out meanwhile
        editor.getBinding().btnSave.performClick();
        waitUntil("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aTappedAddressIsChosen() {
        OrderAddrListActivity list = openList("浙江省杭州市西湖区文三路100号");
        View row = list.getBinding().addrList.getChildAt(0);
        // The click goes to the inner item_order_addr view, not the row itself; the next line
        // proves that view holds the address text.
        View tapped = row.findViewById(R.id.item_order_addr);
        assertNotNull("the tapped part holds the address", tapped.findViewById(R.id.tvAddr));
        tapped.performClick();
        // Choosing finishes the list at once and leaves the chosen address readable from
        // getOrderAddr.
        assertTrue(list.isFinishing());
        assertEquals("王师傅", list.getOrderAddr().consignee);
    }
}
