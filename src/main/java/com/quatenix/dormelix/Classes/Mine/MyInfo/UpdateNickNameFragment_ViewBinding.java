/*
 * Binds the nickname-editing screen's label, submit button and edit box to the fragment's fields
 * by id and type. unbind() clears those fields after the base binding has been undone.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class UpdateNickNameFragment_ViewBinding<T extends UpdateNickNameFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public UpdateNickNameFragment_ViewBinding(T target, View view) {
        super(target, view);

        target.tv_last_available = Utils.findRequiredViewAsType(view, R.id.tv_last_available, "field 'tv_last_available'", TextView.class);
        target.btn_submit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.et_nickname = Utils.findRequiredViewAsType(view, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so clearing the three fields does
        // not depend on the inherited field.
        T target = this.target;

        super.unbind();
        target.tv_last_available = null;
        target.btn_submit = null;
        target.et_nickname = null;
    }
}
