/*
 * Binds the add screen's views onto the target fragment's fields and clears them again. The
 * constructor first runs the base binding, then looks up each view in source by id as the type
 * given. The quoted field name is only used to describe a failed lookup. unbind runs the base
 * unbind and then sets the same ten fields back to null, so the fragment keeps no view references
 * after unbinding.
 */
package com.quatenix.dormelix.Classes.ixrario.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class IxraRioAddFragment_ViewBinding<T extends IxraRioAddFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public IxraRioAddFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is not in source or the view is not of the given
        // class, so the layout must contain every id listed here with a matching type.
        target.fishAddTitle = Utils.findRequiredViewAsType(source, R.id.ixrario_name, "field 'fishAddTitle'", EditText.class);
        target.fishAddAddress = Utils.findRequiredViewAsType(source, R.id.ixrario_address, "field 'fishAddAddress'", EditText.class);
        target.fishAddLocation = Utils.findRequiredViewAsType(source, R.id.ixrario_location, "field 'fishAddLocation'", ImageView.class);
        target.fishAddTel = Utils.findRequiredViewAsType(source, R.id.ixrario_tel, "field 'fishAddTel'", EditText.class);
        target.photoEditText = Utils.findRequiredViewAsType(source, R.id.ixrario_desc, "field 'photoEditText'", EditText.class);
        target.iv_yuju = Utils.findRequiredViewAsType(source, R.id.iv_yuju, "field 'iv_yuju'", ImageView.class);
        target.iv_select_img = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'iv_select_img'",ImageView.class);
        target.tv_update_pic = Utils.findRequiredViewAsType(source, R.id.tv_update_pic, "field 'tv_update_pic'", TextView.class);
        // The exact address is an EditText, read the same way as the other text inputs.
        target.exact_address=Utils.findRequiredViewAsType(source,R.id.exact_address,"field 'exact_address'",EditText.class);
        target.rg_role=Utils.findRequiredViewAsType(source,R.id.rg_role,"field 'rg_role'",RadioGroup.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local before super.unbind(), so the fields below are cleared
        // on the same fragment whatever the base unbind does with its stored target.
        IxraRioAddFragment target = (IxraRioAddFragment) this.target;

        super.unbind();

        // Each field bound in the constructor is cleared here, so a field added there needs a
        // matching line here.
        target.fishAddTitle = null;
        target.fishAddAddress = null;
        target.fishAddLocation = null;
        target.fishAddTel = null;
        target.photoEditText = null;
        target.iv_yuju=null;
        target.iv_select_img=null;
        target.tv_update_pic=null;
        target.exact_address=null;
        target.rg_role=null;
    }
}
