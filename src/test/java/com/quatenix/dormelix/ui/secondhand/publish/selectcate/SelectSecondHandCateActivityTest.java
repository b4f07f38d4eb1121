/*
 * Opens the category picker with two categories, 鱼竿 and 渔轮, and 鱼竿 passed in as the current
 * choice. It checks that the current category's text is coloured #3997FF. It then taps 渔轮 and
 * checks that the page finishes with RESULT_OK and a result whose mSelectedModel has id "2". The
 * test starts no server; everything the picker shows comes from the intent's extras.
 */
package com.quatenix.dormelix.ui.secondhand.publish.selectcate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The publish page's category picker: the current category is marked, and a tapped one goes back to the publish page. */
@RunWith(RobolectricTestRunner.class)
public class SelectSecondHandCateActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    /**
     * Builds a model from an id and a value and sets value on the field as well.
     */
    private static SingleConfigModel cate(String id, String value) {
        SingleConfigModel model = new SingleConfigModel(id, value);
        model.value = value;
        return model;
    }

    @Test
    public void theTappedCategoryGoesBack() {
        ArrayList<SingleConfigModel> cates = new ArrayList<>();
        cates.add(cate("1", "鱼竿"));
        cates.add(cate("2", "渔轮"));
        // as the publish page opens it for its category
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSecondHandCateActivity.class)
                .putExtra("dataList", cates).putExtra("title", "选择分类").putExtra("mSelectedModel", cate("1", "鱼竿"));
        SelectSecondHandCateActivity page = Robolectric.buildActivity(SelectSecondHandCateActivity.class, intent).setup().get();
        // Lets the list lay out its rows before their text colour is read.
        TestSupport.idle();
        View root = page.getWindow().getDecorView();
        assertEquals(Color.parseColor("#3997FF"), TestSupport.findText(root, "鱼竿").getCurrentTextColor());

        TestSupport.tapText(root, "渔轮");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Reads the chosen model back from the result intent; id "2" is 渔轮, the tapped row.
        assertEquals("2", ((SingleConfigModel) shadowOf(page).getResultIntent().getSerializableExtra("mSelectedModel")).id);
    }
}
