/*
 * Fills a row of category cells from a list of Cate entries and routes taps to a shared link
 * handler. The constructor inflates a fixed layout into this view, so the layout sets the number
 * of cells, not the data. bindCates stores each entry as the tag of the cell at the same position.
 * A tap reads that tag back and passes it to onCateClick, which logs an event and opens the link.
 * setBaseFragment should be called before any tap, since onCateClick hands the stored fragment to
 * the link utility.
 */
package com.quatenix.dormelix.Classes.mall.home.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.mall.home.model.Cate;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FenvaFenCateView extends LinearLayout {

    /**
     * Null until setBaseFragment is called; passed to FishCommLinkUtil on every tap.
     */
    private ProjectBaseFragment baseFragment = null;

    public void setBaseFragment(ProjectBaseFragment fragment) {
        baseFragment = fragment;
    }

    public FenvaFenCateView(Context context) {
        this(context, null);
    }

    public FenvaFenCateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FenvaFenCateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view, so getChildCount() in bindCates counts the cells from this
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.mall_custom_header_cate_view, this);
    }

    private void onCateClick(Cate cate){
        // The event name ends with the 1-based index that bindCates assigned, so a tap on the
        // second cell logs "mall_homeIcon_click_2".
        MobclickAgent.onEvent(ProjectApplication.mContext,"mall_homeIcon_click_"+cate.index);

        CommLinkModel commLinkModel = new CommLinkModel(cate.target, cate.target_val, cate.title);
        FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
    }

    public void bindCates(List<Cate> data) {
        // Null or empty data hides the whole row and leaves the cells as they were.
        if(data == null || data.size() == 0){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int padding = DensityUtil.dip2px(getContext(), 10.0F);
        this.setPadding(this.getPaddingLeft(), padding, this.getPaddingRight(), padding);
        SimpleDraweeView iv_icon;
        TextView tv_title;
        // Entries past the cell count are ignored: with 5 cells and 7 entries only the first 5 are
        // shown.
        int size = data.size();
        int count = getChildCount();
        View imgOneRootView;
        for (int i = 0; i < count; i++) {
            imgOneRootView = getChildAt(i);
            iv_icon = (SimpleDraweeView) imgOneRootView.findViewById(R.id.cagegoryIcon);
            tv_title = (TextView) imgOneRootView.findViewById(R.id.naviTitle);
            if (i < size) {
                Cate cate = data.get(i);
                // Written back into the caller's Cate object; onCateClick needs it for the event
                // name.
                cate.index = i + 1;
                iv_icon.setTag(cate);
                iv_icon.setImageURI(Uri.parse(cate.img));
                tv_title.setText(cate.title);

                imgOneRootView.setTag(cate);
                imgOneRootView.setVisibility(VISIBLE);
                imgOneRootView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry comes from the tapped view's tag, which was set just above.
                        onCateClick((Cate) v.getTag());
                    }
                });
            } else {
                // Children beyond the data are hidden.
                imgOneRootView.setVisibility(View.GONE);
            }
        }


    }
}
