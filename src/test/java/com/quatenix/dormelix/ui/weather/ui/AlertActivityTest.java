/*
 * Opens the alert page with an alert passed as the "ALERT" extra and checks the title built from
 * its code, its description and its place. open fixes the place and description and varies only
 * the code. texts gathers every TextView's text depth-first, so the place can be found without a
 * view id. The config swaps in a plain Application, so setUp does the AppUtils and MMKV
 * initialisation itself before any activity is built.
 */
package com.quatenix.dormelix.ui.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.model.AlertDataModel;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/** A weather alert opened from the weather page: its kind and level from the code, the place, the description. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlertActivityTest {

    @Before
    public void start() {
        // as the start-up's basic initialiser does
        AppUtils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    private static AlertActivity open(String code) {
        AlertDataModel.ContentBean alert = new AlertDataModel.ContentBean();
        alert.code = code;
        alert.location = "杭州市";
        alert.description = "预计未来3小时有强降雨";
        // The bean goes in as an extra, which only works because it is a type putExtra accepts.
        Intent intent = new Intent().putExtra("ALERT", alert);
        return Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheAlertKindLevelPlaceAndDescription() {
        // No title is set on the bean, so the "暴雨橙色预警" asserted next comes from the code "0203"
        // alone.
        AlertActivity page = open("0203");
        assertEquals("暴雨橙色预警", ((TextView) page.findViewById(R.id.tvAlertTitle)).getText().toString());
        assertEquals("预计未来3小时有强降雨", ((TextView) page.findViewById(R.id.tvAlertDes)).getText().toString());
        List<String> all = new ArrayList<>();
        texts(page.getWindow().getDecorView(), all);
        // The place is found among all texts because no view id for it is used. The list is passed
        // as the failure message, so a miss prints what was on screen.
        assertTrue(all.toString(), all.contains("杭州市"));
    }
}
