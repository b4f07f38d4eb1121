/*
 * Binds one row of the skill list: a thumbnail, a title, a formatted creation time and a click
 * count, all taken from a SkillListModelItem. onViewCreated looks up the child views and registers
 * this holder as the click and long-click listener of the content layout. onBind then fills those
 * views for each model. Taps and long presses are passed to a SkillListViewHolderListener together
 * with the bound model.
 */
package com.quatenix.dormelix.Classes.Common.SkillListItem;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.Utility.DateTimeUtility;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class SkillListViewHolder extends HAListItemViewHolder implements
        View.OnClickListener, View.OnLongClickListener {

    private View rootView;
    private RelativeLayout contentLayout;

    private TextView count;
    private TextView date;
    private TextView title;
    private SimpleDraweeView thumb;

    /**
     * Valid only after onViewCreated has run; before that it returns null.
     */
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_skill_list;
    }

    @Override
    public void onViewCreated(View view_) {
        // Only content_layout is given listeners here, and its id is the only case that onClick
        // handles.
        this.contentLayout = (RelativeLayout) view_
                .findViewById(R.id.content_layout);

        this.thumb = (SimpleDraweeView) view_.findViewById(R.id.skill_thumb);
        this.title = (TextView) view_.findViewById(R.id.skill_title);
        this.date = (TextView) view_.findViewById(R.id.skill_date);
        this.count = (TextView) view_.findViewById(R.id.skill_count);

        this.contentLayout.setOnClickListener(this);
        this.contentLayout.setOnLongClickListener(this);

        this.rootView = view_;

    }





    @Override
    protected void onBind(HAModel model_) {
        // The model must be a SkillListModelItem, because any other HAModel throws
        // ClassCastException at this cast.
        SkillListModelItem modelItem = (SkillListModelItem) model_;

        // With an empty thumb the image is cleared, because a recycled row keeps its previous image.
        if (!TextUtils.isEmpty(modelItem.thumb)) {
            Uri irUri_ = Uri.parse(modelItem.thumb);
            this.thumb.setImageURI(irUri_);
        } else {
            this.thumb.setImageURI((Uri) null);
        }

        this.title.setText(modelItem.title);
        //时间
        if (!TextUtils.isEmpty(modelItem.create_time)) {
            // create_time holds seconds and must be a decimal number, since parseLong throws
            // otherwise. For example, "1500" becomes 1500000 milliseconds before it is formatted.
            this.date.setText(DateTimeUtility.formatDateTime(
                    Long.parseLong(modelItem.create_time) * 1000,
                    4));
        } else {
            // Clearing the text keeps a recycled row from showing the previous item's date.
            this.date.setText("");
        }


        //次数
        this.count.setText(modelItem.total_click);

    }

    /**
     * Lets callers bind a model directly through the protected onBind.
     */
    public void bindModel(HAModel model_) {
        this.onBind(model_);
    }

    @Override
    public void onClick(View view_) {
        switch (view_.getId()) {

            case R.id.content_layout: {

                // The listener must implement SkillListViewHolderListener, because the cast fails
                // for any other HAListItemViewListener.
                if (null != this.listener) {
                    ((SkillListViewHolderListener) this.listener)
                            .onClickDetailLayout((SkillListModelItem) this.model);

                }
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            ((SkillListViewHolderListener) this.listener)
                    .onLongClickLayout((SkillListModelItem) this.model);
        }

        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same touch.
        return true;
    }

    /**
     * cell上面各部分的事件处理
     * */
    public static interface SkillListViewHolderListener extends
            HAListItemViewHolder.HAListItemViewListener {

        public void onClickDetailLayout(SkillListModelItem modelItem_);

        public void onLongClickLayout(SkillListModelItem modelItem_);

    }
}
