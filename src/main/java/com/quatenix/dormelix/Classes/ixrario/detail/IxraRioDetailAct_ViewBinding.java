/*
 * Copies views from the inflated layout into IxraRioDetailAct's fields when constructed, and
 * clears those fields again on unbind, on top of whatever ParentActivity_ViewBinding binds. Each
 * lookup is required: if an id is missing from the view tree, the ButterKnife helper throws and
 * names the field in its message. The constructor can only run once the layout is in place, and
 * unbind drops the references after the screen is done with them.
 */
package com.quatenix.dormelix.Classes.ixrario.detail;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.ModuleProView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.settingview.BasicItemView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class IxraRioDetailAct_ViewBinding<T extends IxraRioDetailAct> extends ParentActivity_ViewBinding<T> {
    /**
     * source is the root that every id is searched under. Each view found is cast to the class
     * given, so a layout that holds a different view type at one of these ids fails here rather
     * than on first use.
     */
    public IxraRioDetailAct_ViewBinding(T target, View source) {
        super(target, source);
        target.ixrario_url = Utils.findRequiredViewAsType(source, R.id.ixrario_url, "field \'ixrario_url\'", SimpleDraweeView.class);
        target.iv_ad_image = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field \'iv_ad_image\'", SimpleDraweeView.class);
        target.tv_upload_first_image = Utils.findRequiredViewAsType(source, R.id.tv_upload_first_image, "field \'tv_upload_first_image\'", TextView.class);
        target.ixrario_name = Utils.findRequiredViewAsType(source, R.id.ixrario_name, "field \'ixrario_name\'", TextView.class);
        target.ixrario_star = Utils.findRequiredViewAsType(source, R.id.ixrario_star, "field \'ixrario_star\'", StarImageView.class);
        target.ixrario_comment_total = Utils.findRequiredViewAsType(source, R.id.ixrario_comment_total, "field \'ixrario_comment_total\'", TextView.class);
        target.tv_comment_total = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field \'tv_comment_total\'", TextView.class);
        target.svi_location = Utils.findRequiredViewAsType(source, R.id.svi_location, "field \'svi_location\'", BasicItemView.class);
        target.svi_telephone = Utils.findRequiredViewAsType(source, R.id.svi_telephone, "field \'svi_telephone\'", BasicItemView.class);
        target.svi_notice = Utils.findRequiredViewAsType(source, R.id.svi_notice, "field \'svi_notice\'", BasicItemView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field \'tv_desc\'", TextView.class);
        target.cgv_desc_photo = Utils.findRequiredViewAsType(source, R.id.cgv_desc_photo, "field \'cgv_desc_photo\'", GridView.class);
        target.mpv_base_info = Utils.findRequiredViewAsType(source, R.id.mpv_base_info, "field \'mpv_base_info\'", ModuleProView.class);
        target.mpv_reviews = Utils.findRequiredViewAsType(source, R.id.mpv_reviews, "field \'mpv_reviews\'", ModuleProView.class);
        target.btn_collect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field \'btn_collect\'", Button.class);
        target.btn_camera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field \'btn_camera\'", Button.class);
        target.btn_write_review = Utils.findRequiredViewAsType(source, R.id.btn_write_review, "field \'btn_write_review\'", Button.class);
        target.btn_error = Utils.findRequiredViewAsType(source, R.id.btn_error, "field \'btn_error\'", Button.class);
        target.refresh_indicator = Utils.findRequiredViewAsType(source, R.id.refresh_indicator, "field \'refresh_indicator\'", HARefreshIndicator.class);
        // The field name and the id differ here: nearFishFarm is filled from
        // layout_near_fishfarms, so a rename on either side must keep this pairing.
        target.nearFishFarm = Utils.findRequiredViewAsType(source, R.id.layout_near_fishfarms, "field \'nearFishFarm\'", LinearLayout.class);
        target.btn_add_first_review = Utils.findRequiredViewAsType(source, R.id.btn_add_first_review, "field \'btn_add_first_review\'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), so the nulling below still reaches the
        // activity even if the superclass clears its own reference.
        IxraRioDetailAct target = this.target;
        super.unbind();
        // Every field set in the constructor is nulled here, 21 on each side. A field added to the
        // constructor needs a matching line in this list.
        target.ixrario_url = null;
        target.iv_ad_image = null;
        target.tv_upload_first_image = null;
        target.ixrario_name = null;
        target.ixrario_star = null;
        target.ixrario_comment_total = null;
        target.tv_comment_total = null;
        target.svi_location = null;
        target.svi_telephone = null;
        target.svi_notice = null;
        target.tv_desc = null;
        target.cgv_desc_photo = null;
        target.mpv_base_info = null;
        target.mpv_reviews = null;
        target.btn_collect = null;
        target.btn_camera = null;
        target.btn_write_review = null;
        target.btn_error = null;
        target.refresh_indicator = null;
        target.nearFishFarm = null;
        target.btn_add_first_review = null;
    }
}
