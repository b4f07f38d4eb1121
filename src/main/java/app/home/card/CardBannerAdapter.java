/*
 * Feeds a banner carousel with card sub-items. onCreateHolder inflates one image cell per page,
 * and onBindView loads that item's background image and wires the click to that item.
 */
package app.home.card;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quatenix.dormelix.ui.homepage3.card.SubDataClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Card;
import com.youth.banner.adapter.BannerAdapter;

import utils.AppUtils;

import java.util.List;
import java.util.Objects;

public final class CardBannerAdapter extends BannerAdapter {
    @Override
    public final void onBindView(Object obj, Object obj2, int i, int i2) {
        // The arguments arrive untyped; the holder must come from onCreateHolder and the item must
        // be a Card.SubData, or the casts throw.
        ImageViewHolder imageViewHolder = (ImageViewHolder) obj;
        Card.SubData subData = (Card.SubData) obj2;
        imageViewHolder.getClass();
        Objects.requireNonNull(subData);
        SimpleDraweeView simpleDraweeView = imageViewHolder.image;
        // Rebinding a recycled page replaces both the image and the click listener, so no earlier
        // item's data stays on it.
        simpleDraweeView.setImageURI(subData.getBg_img());
        AppUtils.setOnClick(simpleDraweeView, new SubDataClickListener(subData));
    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        return new ImageViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.homepage_v3_card_banner_ad_01_item_layout, viewGroup, false)));
    }

    /**
     * The list becomes the banner's page data.
     */
    public CardBannerAdapter(List list) {
        super(list);
    }
}
