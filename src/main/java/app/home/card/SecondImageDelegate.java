/*
 * Shows a card as one image. convert loads the first sub-item's bg_img into app_img_two through a
 * Fresco controller that plays animations on load, and makes the whole row open that sub-item on
 * click. The card's sub_data must be non-null and hold at least one item, or get(0) throws.
 */
package app.home.card;

import com.quatenix.dormelix.ui.homepage3.card.SubDataClickListener;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Card;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.chad.library3.adapter.base.provider.BaseItemProvider;

import com.facebook.drawee.view.DraweeView;

import utils.AppUtils;

import java.util.Objects;

public final class SecondImageDelegate extends BaseItemProvider {
    public final int layoutId;
    /**
     * Looked up once per instance, before the constructor body runs.
     */
    public final int viewType = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("app_img_02");

    public SecondImageDelegate() {
        this.layoutId = R.layout.homepage_v3_card_img_02_layout;
    }

    @Override // BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Card card = (Card) obj;
        baseViewHolder.getClass();
        Objects.requireNonNull(card);
        DraweeView controllerView = (SimpleDraweeView) baseViewHolder.getView(R.id.app_img_two);
        String bg_img = card.getSub_data().get(0).getBg_img();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // Passing the old controller lets Fresco reuse it on recycled views instead of building
        // one from scratch.
        builder.setOldController(controllerView.getController());
        // Animated images start playing as soon as they load.
        builder.setAutoPlayAnimations(true);
        builder.setUri(bg_img);
        controllerView.setController(builder.build());
        // The click is replaced on every bind, so a recycled row opens the current card's first
        // sub-item.
        AppUtils.setOnClick(baseViewHolder.itemView, new SubDataClickListener(card.getSub_data().get(0)));
    }

    @Override // BaseItemProvider
    public final int getItemViewType() {
        return this.viewType;
    }

    @Override // BaseItemProvider
    public final int getLayoutId() {
        return this.layoutId;
    }
}
