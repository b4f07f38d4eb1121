/*
 * Binds FishFarmAddFragment's form views from its root view by id and clears them on unbind. The
 * constructor lets the superclass bind its own views first, then looks up each field with
 * findRequiredViewAsType, which fails with an error naming the field if the id is absent or the
 * view has another type. unbind runs the superclass unbind first and then sets every field here to
 * null, so the fragment drops its references to these views.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmAddFragment_ViewBinding<T extends FishFarmAddFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public FishFarmAddFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.fishAddTitle = Utils.findRequiredViewAsType(source, R.id.fish_add_title, "field 'fishAddTitle'", EditText.class);
        // Field name and layout id differ here, so a renamed id or field must be changed on this
        // line as well as in the layout.
        target.fish_add_address_layout = Utils.findRequiredViewAsType(source, R.id.fish_add_address_id, "field 'fish_add_address_layout'", LinearLayout.class);
        target.fishAddAddress = Utils.findRequiredViewAsType(source, R.id.fish_add_address, "field 'fishAddAddress'", EditText.class);
        target.fishAddLocation = Utils.findRequiredViewAsType(source, R.id.fish_add_location, "field 'fishAddLocation'", ImageView.class);
        target.fishAddType = Utils.findRequiredViewAsType(source, R.id.fish_add_type, "field 'fishAddType'", TextView.class);
        target.fishAddCharge = Utils.findRequiredViewAsType(source, R.id.fish_add_charge, "field 'fishAddCharge'", TextView.class);
        target.fishAddKind = Utils.findRequiredViewAsType(source, R.id.fish_add_kind, "field 'fishAddKind'", TextView.class);
        target.fishAddTel = Utils.findRequiredViewAsType(source, R.id.fish_add_tel, "field 'fishAddTel'", EditText.class);
        target.linearLayoutEdit = Utils.findRequiredViewAsType(source, R.id.linearLayout_edit, "field 'linearLayoutEdit'", LinearLayout.class);
        target.photoEditText = Utils.findRequiredViewAsType(source, R.id.photo_edit_text, "field 'photoEditText'", EditText.class);
        target.iv_diaochang = Utils.findRequiredViewAsType(source, R.id.iv_diaochang, "field 'iv_diaochang'", ImageView.class);
        // These three containers are LinearLayouts, unlike the TextViews bound above, so the casts
        // fail if the layout changes their types.
        target.fishAddTypeId = Utils.findRequiredViewAsType(source, R.id.fish_add_type_id, "field 'fishAddTypeId'", LinearLayout.class);
        target.fishAddChargeId = Utils.findRequiredViewAsType(source, R.id.fish_add_charge_id, "field 'fishAddChargeId'", LinearLayout.class);
        target.fishAddKindId = Utils.findRequiredViewAsType(source, R.id.fish_add_kind_id, "field 'fishAddKindId'", LinearLayout.class);
        target.ivSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'ivSelectImg'", ImageView.class);
        target.exact_address = Utils.findRequiredViewAsType(source, R.id.exact_address, "field 'exact_address'", EditText.class);
        target.rg_role = Utils.findRequiredViewAsType(source, R.id.rg_role, "field 'rg_role'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Each field bound in the constructor is cleared here; a new binding needs a matching null
        // line.
        target.fishAddTitle = null;
        target.fish_add_address_layout = null;
        target.fishAddAddress = null;
        target.fishAddLocation = null;
        target.fishAddType = null;
        target.fishAddCharge = null;
        target.fishAddKind = null;
        target.fishAddTel = null;
        target.linearLayoutEdit = null;
        target.photoEditText = null;
        target.iv_diaochang = null;
        target.fishAddTypeId = null;
        target.fishAddChargeId = null;
        target.fishAddKindId = null;
        target.ivSelectImg = null;
        target.exact_address = null;
        target.rg_role = null;
    }
}
