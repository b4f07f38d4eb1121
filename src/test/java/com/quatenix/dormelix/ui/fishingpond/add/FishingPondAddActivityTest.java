/*
 * Drives the pond form under Robolectric against the local ApiServer: app state is reset and the
 * server started before each test, and the user is logged out and the server stopped after. The
 * add test fills every field, answering the map and picker screens by hand through pick, attaches
 * a generated photo, submits, and then reads the user's published ponds to find the new one under
 * review. The popup test checks the custom price path on its own, with no server call. The
 * correction test reaches the form from a pond's page, so the form opens in its error-report mode,
 * filled from that pond.
 */
package com.quatenix.dormelix.ui.fishingpond.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.fishingpond.add.chargetype.CustomChargePricePopup;
import com.quatenix.dormelix.ui.fishingpond.add.chargetype.SelectChargeTypeActivity;
import com.quatenix.dormelix.ui.fishingpond.add.fishtype.SelectFishTypeActivity;
import com.quatenix.dormelix.ui.fishingpond.add.pondtype.SelectPondTypeActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailActivity;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.binding.FishingPondAddBinding;
import app.goods.detail.ChargeTypeClickListener;
import app.log.CardViewHolder;
import charge.ChargeType;
import server.ApiServer;

/**
 * The pond form: a new pond, its types, fishes and charge picked on their screens, is sent with its photo and shows in
 * the user's ponds under review; in its error-report mode, opened from a pond's "信息有误", filled with the pond, sent corrected.
 */
@RunWith(RobolectricTestRunner.class)
public class FishingPondAddActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        ApiServer.stop();
    }

    /** Opens a picker from a field of the form, taps an option and confirms, and hands its result back to the form. */
    private static void pick(FishingPondAddActivity page, View field, Class<? extends Activity> picker, String option) {
        TestSupport.assertShown(field);
        field.performClick();
        // The intent the field just started serves twice: it launches the picker, so its extras
        // reach the picker, and receiveResult below matches it back to the form's request.
        Intent opened = shadowOf(page).getNextStartedActivity();
        Activity open = Robolectric.buildActivity(picker, opened).setup().get();
        TestSupport.tapText(open.getWindow().getDecorView(), option);
        TestSupport.tapText(open.getWindow().getDecorView(), "确定");
        // Robolectric does not pass results between activities built separately, so the picker's
        // result code and intent are handed to the form's onActivityResult here.
        shadowOf(page).receiveResult(opened, shadowOf(open).getResultCode(), shadowOf(open).getResultIntent());
    }

    @Test
    public void anAddedPondShowsInMyPondsUnderReview() throws Exception {
        TestSupport.signIn("13800000001");
        FishingPondAddActivity page = Robolectric.buildActivity(FishingPondAddActivity.class, new Intent()).setup().get();
        FishingPondAddBinding form = page.getBinding();
        // pondInfo is set once the form's options arrive from the server, and the fields are
        // filled only after that.
        TestSupport.waitUntil("the form's options", () -> page.pondInfo != null);
        form.etName.setText("文一路野钓塘");
        form.etAddrLoc.performClick();
        // The address field starts the map screen; instead of building that screen, the test
        // answers its request with a place name and a "lon,lat" pair.
        Intent map = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("location", "杭州市西湖区文一路").putExtra("lonlat", "120.1200,30.2900"));
        form.etAddrDetail.setText("东侧");
        pick(page, form.tvPondType, SelectPondTypeActivity.class, "黑坑");
        pick(page, form.tvFishType, SelectFishTypeActivity.class, "青鱼");
        pick(page, form.tvChargeType, SelectChargeTypeActivity.class, "50元");
        // The charge field shows the picked price together with its charging kind, so the whole
        // text is checked.
        assertEquals("按天 50元/天", form.tvChargeType.getText().toString());
        form.rbIdentityUser.setChecked(true);
        form.etPhone.setText("13900000009");
        // A real 8 by 6 PNG is written to a temp file so the sent photo has actual image bytes; it
        // is then handed to the form as a picked LocalMedia list through ChargeTypeClickListener.
        File photo = File.createTempFile("pond", ".png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        new ChargeTypeClickListener(page, 4).accept(new ArrayList<>(List.of(picked)));
        form.etDesc.setText("水面开阔");
        form.etRule.setText("禁止夜钓");
        TestSupport.tapText(page.getWindow().getDecorView(), "提交");
        // The test treats the form finishing as the end of the send.
        TestSupport.waitUntil("the pond sent", page::isFinishing);

        MyPublishedActivity mine = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        // The 钓场 tab lists the user's ponds; the assertion message is the screen's text, so a
        // failure shows what was listed instead.
        TestSupport.tapText(root, "钓场");
        TestSupport.waitUntil("the user's ponds", () -> TestSupport.texts(root).contains("文一路野钓塘"));
        assertTrue(TestSupport.texts(root).toString(), TestSupport.texts(root).contains("审核中"));
    }

    @Test // the custom price popup: the typed price comes back as the picked charge's price and name
    public void aPriceTypedInTheCustomPricePopupIsPicked() {
        SelectChargeTypeActivity picker = Robolectric.buildActivity(SelectChargeTypeActivity.class, new Intent()).setup().get();
        CustomChargePricePopup popup = new CustomChargePricePopup(picker);
        popup.chargeTypeHolder = new CardViewHolder(0, new ChargeType(), picker);
        // The picker activity is built without signing in or starting a send, so that the popup's
        // confirm can set the picker's result and finish it.
        popup.showPopupWindow();
        popup.getBinding().priceEdit.setText("30");
        popup.getBinding().confirmButton.performClick();
        assertTrue(picker.isFinishing());
        ChargeType picked = (ChargeType) shadowOf(picker).getResultIntent().getSerializableExtra("mSelectedChargeModel");
        assertEquals("30", picked.item_price);
        assertEquals("30", picked.item_name);
    }

    @Test
    public void correctsAPondsInformation() throws Exception {
        TestSupport.signIn("13800000001");
        FishingPondDetailActivity pond = Robolectric.buildActivity(FishingPondDetailActivity.class,
                new Intent().putExtra("pond_id", "1")).setup().get();
        TestSupport.waitUntil("the pond's page", () -> TestSupport.texts(pond.getWindow().getDecorView()).contains("西溪野钓塘"));
        pond.findViewById(R.id.tv_action_error_report).performClick();
        // Idling runs the main looper's pending work so the report dialog is on screen before its
        // 信息有误 option is tapped.
        TestSupport.idle();
        TestSupport.tapWindowText("信息有误");
        Intent form = shadowOf(pond).getNextStartedActivity();

        FishingPondAddActivity page = Robolectric.buildActivity(FishingPondAddActivity.class, form).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the pond's information", () -> "西溪野钓塘".contentEquals(((EditText) page.findViewById(R.id.et_name)).getText()));
        // Opened from the pond's report option, the form takes the 钓场报错 title and shows the pond's
        // types joined as one text.
        assertEquals("钓场报错", page.getAppBarView().getDelegate().titleView.getText().toString());
        assertEquals("野钓、台钓", ((TextView) page.findViewById(R.id.tv_pond_type)).getText().toString());

        ((EditText) page.findViewById(R.id.et_name)).setText("西溪北岸野钓塘");
        TestSupport.tapText(root, "提交");
        TestSupport.waitUntil("the correction sent", page::isFinishing);
    }
}
