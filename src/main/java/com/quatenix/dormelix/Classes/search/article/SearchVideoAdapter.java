/*
 * Fills item_skill_list rows for video search results from SkillListModelItem data: thumbnail,
 * title, formatted creation time and click count. fillData runs for each bound row and looks its
 * views up through the helper. setItemChildListener registers the skill_item_id view for child
 * clicks. Rows therefore report taps through the adapter's child-click path rather than a plain
 * item click.
 */
package com.quatenix.dormelix.Classes.search.article;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.Utility.DateTimeUtility;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class SearchVideoAdapter extends CommonBGARvAdapter {
    /**
     * These fields are overwritten on every fillData call, so they hold only the views of the row
     * bound last.
     */
    private SimpleDraweeView thumbView;
    private TextView titleView;
    private TextView dateView;
    private TextView countView;

    public SearchVideoAdapter(Context context) {
        super(context, R.layout.item_skill_list);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        // Marks the skill_item_id view as clickable for the adapter's child-click callback.
        helper.setItemChildClickListener(R.id.skill_item_id);

    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, HAModel item) {
        thumbView = (SimpleDraweeView) helper.getView(R.id.skill_thumb);
        titleView = (TextView) helper.getView(R.id.skill_title);
        dateView = (TextView) helper.getView(R.id.skill_date);
        countView = (TextView) helper.getView(R.id.skill_count);

        // The cast assumes every item given to this adapter is a SkillListModelItem.
        SkillListModelItem data = (SkillListModelItem) item;
        // With no thumb the image is cleared, so a recycled row does not show the previous item's
        // picture.
        if (!TextUtils.isEmpty(data.thumb)) {
            Uri uri = Uri.parse(data.thumb);
            thumbView.setImageURI(uri);
        } else {
            thumbView.setImageURI((Uri) null);
        }
        titleView.setText(data.title);
        if (!TextUtils.isEmpty(data.create_time)) {
            // create_time is taken as seconds and scaled to milliseconds, e.g. "60" becomes 60000;
            // a non-numeric string makes Long.parseLong throw NumberFormatException.
            dateView.setText(DateTimeUtility.formatDateTime(Long.parseLong(data.create_time) * 1000, 4));
        } else {
            // Blanked so a recycled row keeps no date from an earlier item.
            dateView.setText("");
        }
        countView.setText(data.total_click);
    }

}
