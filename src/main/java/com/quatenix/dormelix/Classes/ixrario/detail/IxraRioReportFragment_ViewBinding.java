/*
 * Fills the report fragment's two EditText fields from its view after the superclass binding runs,
 * and nulls them on unbind after capturing the target. Both lookups are required, so a layout
 * without et_contact or et_content throws when the binding is created.
 */
package com.quatenix.dormelix.Classes.ixrario.detail;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class IxraRioReportFragment_ViewBinding<T extends IxraRioReportFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public IxraRioReportFragment_ViewBinding(T fragment, View view) {
        super(fragment, view);
        fragment.et_contact = Utils.findRequiredViewAsType(view, R.id.et_contact, "field 'et_contact'", EditText.class);
        fragment.et_content = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'et_content'", EditText.class);
    }

    @Override
    public void unbind() {
        IxraRioReportFragment target = this.target;
        super.unbind();
        target.et_contact = null;
        target.et_content = null;
    }
}
