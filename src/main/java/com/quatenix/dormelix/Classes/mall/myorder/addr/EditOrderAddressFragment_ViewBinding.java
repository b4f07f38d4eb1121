/*
 * Binds the edit-address form's inputs to the fragment: purchaser name, phone number, district,
 * detail address, zip code, the default-address switch and the save button. Each lookup is
 * required, so a missing id or a wrong view type fails when the binding is created. Unbind runs
 * the base cleanup first and then nulls every field.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class EditOrderAddressFragment_ViewBinding<T extends EditOrderAddressFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public EditOrderAddressFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.purchaser = Utils.findRequiredViewAsType(source, R.id.purchaser, "field 'purchaser'", EditText.class);
        target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", EditText.class);
        target.et_district = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'et_district'", EditText.class);
        target.et_detail_addr = Utils.findRequiredViewAsType(source, R.id.et_detail_addr, "field 'et_detail_addr'", EditText.class);
        // The field is named cb_default_addr, but it is bound to the sh_default_addr id and typed
        // as a Switch, so the layout must hold a Switch under that id.
        target.cb_default_addr = Utils.findRequiredViewAsType(source, R.id.sh_default_addr, "field 'cb_default_addr'", Switch.class);
        target.et_zip_code = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'et_zip_code'", EditText.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    public void unbind() {
        EditOrderAddressFragment target = (EditOrderAddressFragment) this.target;
        // The target is cast before super.unbind runs, and the fields are cleared after it,
        // matching the order used by the other bindings.
        super.unbind();
        target.purchaser = null;
        target.phone_number = null;
        target.et_district = null;
        target.et_detail_addr = null;
        target.cb_default_addr = null;
        target.et_zip_code = null;
        target.btn_save = null;
    }
}
