/*
 * Binds the album viewer's four views by resource id on top of the base fragment's bindings, and
 * clears them again on unbind.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmAlbumViewPagerFragment_ViewBinding<T extends FishFarmAlbumViewPagerFragment>
    extends ProjectBaseFragment_ViewBinding<T> {
  public FishFarmAlbumViewPagerFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must hold all four ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPagerFixed.class);
    target.tv_photo_index = Utils.findRequiredViewAsType(source, R.id.tv_photo_index, "field 'tv_photo_index'", TextView.class);
    target.btn_save=Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.ibtn_back=Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtn_back'", ImageButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.viewPager = null;
    target.tv_photo_index = null;
    target.btn_save=null;
    target.ibtn_back=null;
  }
}
