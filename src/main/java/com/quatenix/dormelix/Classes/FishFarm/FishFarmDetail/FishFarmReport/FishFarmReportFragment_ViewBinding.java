/*
 * Copies the two text inputs of the report screen, the contact field and the content field, out of
 * the inflated layout onto the fragment after the base binding runs. unbind clears both fields
 * again.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReport;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmReportFragment_ViewBinding<T extends FishFarmReportFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public FishFarmReportFragment_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view is not an EditText.
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() runs, so the fields below are cleared
        // through this local reference.
        FishFarmReportFragment target = (FishFarmReportFragment) this.target;
        super.unbind();
        target.et_contact = null;
        target.et_content = null;
    }
}
