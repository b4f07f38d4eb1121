/*
 * Checks the extra step for a hand section: picking it makes the form ask which courier carries
 * the section back. Setup mirrors the section application test: sign in, add an address, open
 * ApplyPartsActivity through the "applymatchsection" link for goods 1, and wait for the goods
 * name. With the hand section, a description, a tracking number and a photo all set, submit is
 * refused until a courier is chosen. The courier popup then sets the delivery row's right text,
 * and a second submit sends the form and finishes it.
 */
package com.quatenix.dormelix.ui.svip.applyparts;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quatenix.dormelix.common.util.JumpLinkUtils;
import com.quatenix.modulebase.network.HttpRequests;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A hand section is sent back first: the courier picked in the popup goes with the tracking number. */
@RunWith(RobolectricTestRunner.class)
public class SelectPartsPopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    @Test
    public void theCourierPickedInThePopupIsSentWithTheHandSection() throws Exception {
        signIn("13800000002");
        HttpRequests.requestForm("/app/address/addAddress", 2, Map.of("consignee", "李师傅", "mobile", "13800000002", "address", "江边路1号")).call();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Here the link's boolean result is not asserted; the test relies on the started intent
        // instead.
        JumpLinkUtils.match(page, "applymatchsection", "{\"goods_id\":\"1\"}");
        ApplyPartsActivity form = Robolectric.buildActivity(ApplyPartsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil("the rod", () -> "碳素台钓竿 4.5米".equals(form.getBinding().tvGoodsName.getText().toString()));
        form.findViewById(R.id.stv_fish_section).performClick();
        idle();
        tapWindowText("手把节");
        idle();
        form.getBinding().etContent.setText("手把节裂了");
        // Every other field is set before the first submit, so the toast it gives names the
        // courier as the one thing still missing.
        form.getBinding().etExpress.setText("SF1234567");
        File photo = File.createTempFile("section", ".png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        form.getPhotoPaths().add(photo.getPath());
        form.findViewById(R.id.stv_submit).performClick();
        assertEquals("请选择寄回快递", ShadowToast.getTextOfLatestToast());

        // The delivery row opens its own popup; idle lets it attach before the courier is tapped,
        // and again lets the choice reach the row.
        form.findViewById(R.id.stv_delivery).performClick();
        idle();
        tapWindowText("中通快递");
        idle();
        // The chosen courier is read back from the delivery row's right-hand text view.
        assertEquals("中通快递", form.getBinding().stvDelivery.getRightTextView().getText().toString());
        form.findViewById(R.id.stv_submit).performClick();
        // The form finishing, followed by the same confirmation toast as for a plain section,
        // marks the application as sent.
        waitUntil("the application sent", form::isFinishing);
        assertEquals("配节申请已提交", ShadowToast.getTextOfLatestToast());
    }
}
