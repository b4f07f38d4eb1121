/*
 * Assigns the fragment's three views by id after the base binding runs, and clears them in unbind.
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.quatenix.dormelix.common.view.showheader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

import me.relex.photodraweeview.PhotoDraweeView;

public class ShowHeaderPhotoFragment_ViewBinding<T extends ShowHeaderPhotoFragment>
        extends ProjectBaseFragment_ViewBinding<T> {
    public ShowHeaderPhotoFragment_ViewBinding(T target, View root) {
        super(target, root);

        target.image = Utils.findRequiredViewAsType(root, R.id.image, "field 'image'", PhotoDraweeView.class);
        target.loading = Utils.findRequiredViewAsType(root, R.id.loading, "field 'loading'", ProgressBar.class);
        target.photo_header_id = Utils.findRequiredViewAsType(root, R.id.photo_header_id, "field 'photo_header_id'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target before super.unbind, so the fields can still be cleared if the base class
        // resets this.target.
        T target = this.target;
        super.unbind();

        // Afterwards the fragment's null checks on loading and photo_header_id skip loading and
        // closing.
        target.image = null;
        target.loading = null;
        target.photo_header_id = null;
    }
}
