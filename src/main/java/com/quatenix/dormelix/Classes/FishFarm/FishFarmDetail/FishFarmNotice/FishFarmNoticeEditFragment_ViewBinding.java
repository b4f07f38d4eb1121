/*
 * Binds the fragment's title and content EditText fields to their views when the binding is built,
 * and clears both on unbind. Butter Knife's findRequiredViewAsType throws if either view is
 * missing or is not an EditText.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmNotice;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmNoticeEditFragment_ViewBinding<T extends FishFarmNoticeEditFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public FishFarmNoticeEditFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.et_notic_title = Utils.findRequiredViewAsType(source, R.id.et_notic_title, "field 'et_notic_title'", EditText.class);
        target.et_notic_content = Utils.findRequiredViewAsType(source, R.id.et_notic_content, "field 'et_notic_content'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Cleared after super.unbind(), so the fragment holds no views after its view is
        // destroyed.
        target.et_notic_title = null;
        target.et_notic_content = null;
    }
}
