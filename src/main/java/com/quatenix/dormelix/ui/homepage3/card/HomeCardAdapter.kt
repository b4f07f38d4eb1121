package com.quatenix.dormelix.ui.homepage3.card

import androidx.recyclerview.widget.RecyclerView
import com.chad.library3.adapter.base.BaseProviderMultiAdapter
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.quatenix.dormelix.ui.homepage3.bean.Card
import com.quatenix.dormelix.ui.homepage3.card.providers.DividerItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.EmptyCardItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.FooterItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.HeaderCardItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.HomeCardBannerAd01ItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.ListCardItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.PooledCardItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.PooledGridItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.SimpleCardItemProvider
import com.quatenix.dormelix.ui.homepage3.card.providers.SpacerItemProvider

/**
 * Multi-type adapter for home cards; the view type of each row comes from the card's type string
 * via CardTypeResolver.
 */
class HomeCardAdapter(viewPool: RecyclerView.RecycledViewPool) :
    BaseProviderMultiAdapter<Card>() {

    init {
        addItemProvider(HeaderCardItemProvider())
        // Both pooled providers get the same shared view pool, so their inner lists can reuse one
        // another's recycled views.
        addItemProvider(PooledCardItemProvider(viewPool))
        addItemProvider(PooledGridItemProvider(viewPool))
        addItemProvider(ListCardItemProvider())
        addItemProvider(HomeCardBannerAd01ItemProvider())
        addItemProvider(DividerItemProvider())
        addItemProvider(SimpleCardItemProvider())
        addItemProvider(FooterItemProvider())
        addItemProvider(EmptyCardItemProvider())
        addItemProvider(SpacerItemProvider())
    }

    override fun getItemType(data: List<Card>, position: Int): Int {
        val cardType: String = data[position].type
        return CardTypeResolver.getViewType(cardType)
    }

    /**
     * Only the last bound holder of the pond card is kept; it may have been recycled to another
     * row since.
     */
    private var pondViewHolder: BaseViewHolder? = null

    /**
     * Records the holder each time a pond card is bound, so refreshPondCard can rebind it without
     * notifying the adapter.
     */
    override fun convert(holder: BaseViewHolder, item: Card) {
        super.convert(holder, item)
        if (item.type == "app_pond_01") {
            pondViewHolder = holder
        }
    }

    /**
     * 刷新鱼池卡片
     */
    fun refreshPondCard() {
        // Only the first pond card in the data is refreshed; the loop stops after it, or stops at
        // once if no holder has been recorded yet.
        for ((i, datum) in data.withIndex()) {
            if (datum.type == "app_pond_01") {
                if (pondViewHolder == null) break
                val cardType: String = datum.type
                val provider = getItemProvider(CardTypeResolver.getViewType(cardType)) ?: break
                provider.convert(pondViewHolder!!, data[i])
                break
            }
        }
    }
}
