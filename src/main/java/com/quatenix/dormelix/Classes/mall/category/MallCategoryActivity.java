/*
 * Hosts a MallCategoryFragment for one category. showGoodsList packs the category id and name as
 * intent extras, and createFragment reads them back and passes both to the fragment.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.content.Intent;
import android.text.TextUtils;

import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class MallCategoryActivity extends ProjectNoTitleBarFragmentActivity {

    public static void showGoodsList(ParentActivity activity, String cateId, String cateName) {
        Intent intent = new Intent(activity, MallCategoryActivity.class);
        intent.putExtra("cate_id", cateId);
        intent.putExtra("cate_name", cateName);
        activity.startActivity(intent);
    }

    @Override
    protected ProjectBaseFragment createFragment() {
        String cateId = getIntent().getStringExtra("cate_id");
        String cateName = getIntent().getStringExtra("cate_name");
        // A missing or empty cate_id throws IllegalArgumentException when the fragment is created;
        // a missing name is allowed.
        if (TextUtils.isEmpty(cateId)) {
            throw new IllegalArgumentException("cate_id required ...");
        }
        return MallCategoryFragment.newInstance(cateId, cateName);
    }
}
