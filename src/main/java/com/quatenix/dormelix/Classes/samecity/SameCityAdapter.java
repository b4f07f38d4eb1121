/*
 * Binds same-city entries to the samecity_item_main row layout, showing an icon, a name and an
 * HTML-formatted description taken from each SameCityModel. The whole row is registered for item
 * child clicks, and SameCityPtr handles those taps. The footer row is collapsed to zero height.
 */
package com.quatenix.dormelix.Classes.samecity;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class SameCityAdapter extends CommonBGARvAdapter {

    /**
     * Views of the row being bound; they are reassigned on every fillData call, so they only refer
     * to the latest row.
     */
    SimpleDraweeView avatarView;
    TextView nameView;
    TextView descView;

    public SameCityAdapter(Context context) {
        super(context, R.layout.samecity_item_main);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.item_layout_same_city);
    }

    @Override
    protected void bindFooter(BGAViewHolderHelper helper, int position, HAModel itemEntity) {
        LinearLayout footerLayout = (LinearLayout) helper.getView(R.id.refresh_footer_lid);
        ViewGroup.LayoutParams layoutParams = footerLayout.getLayoutParams();
        // A zero height collapses the footer row while it stays in the list.
        layoutParams.height = 0;
        footerLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HAModel model) {

        avatarView = (SimpleDraweeView) helper.getView(R.id.item_avatar);
        nameView = (TextView) helper.getView(R.id.item_name);
        descView = (TextView) helper.getView(R.id.item_desc);

        SameCityModel entity = (SameCityModel) model;

        Uri uri;
        // A non-empty icon that resolves to a drawable resource id other than 0 is loaded from the
        // app's resources; otherwise icon_2x is parsed as the image URI.
        if (!TextUtils.isEmpty(entity.icon) && CommTool.getResourceId(entity.icon, "drawable", context) != 0) {
            uri = Uri.parse("res://drawable/" + CommTool.getResourceId(entity.icon, "drawable", context));
        } else {
            uri = Uri.parse(entity.icon_2x);
        }
        avatarView.setImageURI(uri);
        nameView.setText(entity.name);

        //替换原样式添加到 span
        descView.setText(Html.fromHtml(entity.desc));
    }

}
