/*
 * Binds one saved fish farm row using the list row layout, and forwards taps and long presses to a
 * listener that must implement FishFarmFavoriteOnClickInter. The holder is also a slide listener:
 * it remembers the SlideView last reported open and collapses it when a different one slides.
 * onViewCreated caches the child views once, onBind fills them from a FishFarmListModelItem, and
 * onRecycle forgets the remembered slide and container.
 */
package com.quatenix.dormelix.Classes.Common.FishFarmList;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.slideView.SlideView;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class FishFarmListFavoritesViewHolder extends HAListItemViewHolder implements View.OnClickListener, SlideView.OnSlideListener {
    public ViewGroup itemContainer;
    private View rootView;
    private SimpleDraweeView thumbView;
    private TextView titleView;
    private TextView distanceView;
    private TextView priceView;
    private TextView addressView;
    private StarImageView starView;
    /**
     * Last SlideView reported open to this holder; null until one opens and again after recycling.
     */
    private SlideView currentSlideView;

    @Override
    public int getLayoutId() {
        return R.layout.fishfarmlist_item;
    }

    @Override
    public void onSlide(View view, int status) {
        // Any slide event from a different view collapses the one last opened.
        if (currentSlideView != null && currentSlideView != view) {
            currentSlideView.shrink();
        }

        // 2：滑动展开
        if (status == 2) {
            currentSlideView = (SlideView) view;
        }
    }

    /**
     * Callbacks for this row; the casts in the click handlers throw ClassCastException if the
     * holder's listener does not implement this.
     */
    public interface FishFarmFavoriteOnClickInter extends HAListItemViewListener {
        public void onItemClick(View view, HAModel model);

        public void onItemLongClick(View view, HAModel model);
    }

    @Override
    public void onViewCreated(View view) {
        rootView = view;
        HAListItemViewHolder.HAListItemViewListener clickListener = listener;
        rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    ((FishFarmFavoriteOnClickInter) clickListener).onItemLongClick(v, model);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        rootView.setClickable(true);
        // A plain tap goes to onClick below, which reports the bound model through onItemClick.
        rootView.setOnClickListener(this);

        thumbView = (SimpleDraweeView) view.findViewById(R.id.fishfarm_url);
        titleView = (TextView) view.findViewById(R.id.fishfarm_title);
        distanceView = (TextView) view.findViewById(R.id.fishfarm_distance);
        priceView = (TextView) view.findViewById(R.id.fishfarm_price);
        addressView = (TextView) view.findViewById(R.id.fishfarm_address);
        starView = (StarImageView) view.findViewById(R.id.fishfarm_star);
    }

    @Override
    protected void onBind(HAModel model) {
        // The model must be a FishFarmListModelItem with non-null baseInfo; any other type fails
        // on this cast.
        FishFarmListModelItem listModelItem = (FishFarmListModelItem) model;

        FishFarmListModelItem.BaseInfoEntity baseInfo = listModelItem.baseInfo;
        starView.setStarImg(0);
        Uri uri = Uri.parse(baseInfo.thumb);
        thumbView.setImageURI(uri);
        titleView.setText(baseInfo.name);
        distanceView.setText(baseInfo.distance);
        // A null, empty or "0" price shows 免费 (free) instead; for example "0" shows 免费 while "25"
        // shows 25.
        String tempPrice = (baseInfo.price != null && !"0".equals(baseInfo.price) && !"".equals(baseInfo.price)) ? baseInfo.price : "免费";
        priceView.setText(tempPrice);
        // This row shows the address field, while the plain list row shows business.
        addressView.setText(baseInfo.address);
        starView.setStarImg(StarImageView.parseScore(baseInfo.score));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            ((FishFarmFavoriteOnClickInter) listener).onItemClick(v, model);
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Dropping these references lets a reused holder start with no open slide.
        this.itemContainer = null;
        currentSlideView = null;
    }
}
