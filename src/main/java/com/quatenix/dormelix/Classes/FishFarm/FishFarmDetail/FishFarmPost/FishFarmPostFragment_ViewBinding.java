/*
 * Binds the post fragment's location icon, place label, content editor and address row to their
 * views when the binding is built. unbind clears all four after the base class unbinds. Butter
 * Knife's findRequiredViewAsType throws if any of these views is missing or has another type. This
 * means the post layout must contain all four ids with the types shown.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmPost;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmPostFragment_ViewBinding<T extends FishFarmPostFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public FishFarmPostFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.ll_select_addr = Utils.findRequiredViewAsType(source, R.id.ll_select_addr, "field 'll_select_addr'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Nulled so that no callback such as onGetReverseGeoCodeResult can reach views after the
        // view hierarchy is gone.
        target.iv_location = null;
        target.tv_place = null;
        target.et_content = null;
        target.ll_select_addr = null;
    }
}
