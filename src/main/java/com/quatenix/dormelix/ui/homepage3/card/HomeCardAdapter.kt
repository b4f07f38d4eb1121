/*
 * Binds home cards of several layouts to one list. init registers one item provider per card
 * layout, and getItemType turns each card's type string into a view type through CardTypeResolver
 * so the matching provider binds the row. convert records the holder bound for the pond card.
 * refreshPondCard can then rebind that holder in place instead of going through adapter
 * notifications.
 */
package com.quatenix.dormelix.ui.homepage3.card

import androidx.recyclerview.widget.RecyclerView
import com.chad.library3.adapter.base.BaseProviderMultiAdapter
import com.chad.library3.adapter.base.provider.BaseItemProvider
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.quatenix.dormelix.ui.homepage3.bean.Card
import app.home.card.CardTypeDelegate
import app.home.card.GridCardDelegate
import app.home.card.PondCardProvider
import app.home.card.SecondImageDelegate
import app.home.card.SingleImageDelegate
import com.quatenix.dormelix.ui.homepage3.card.providers.HomeCardBannerAd01ItemProvider

class HomeCardAdapter(viewPool: RecyclerView.RecycledViewPool) :
    BaseProviderMultiAdapter<Card>() {

    init {
        addProvider(CardTypeDelegate(1))
        addProvider(GridCardDelegate(viewPool, 0))
        addProvider(GridCardDelegate(viewPool, 1))
        addProvider(PondCardProvider())
        addItemProvider(HomeCardBannerAd01ItemProvider())
        addProvider(SingleImageDelegate())
        addProvider(SecondImageDelegate())
        addProvider(CardTypeDelegate(4))
        addProvider(CardTypeDelegate(3))
        addProvider(CardTypeDelegate(2))
    }

    /** Adds a provider written for any row model (the card delegates are); it is only handed this adapter's cards. */
    @Suppress("UNCHECKED_CAST")
    fun addProvider(provider: BaseItemProvider<*>) = addItemProvider(provider as BaseItemProvider<Card>)

    /**
     * The view type depends only on the card's type string, so two cards with the same type always
     * share a provider.
     */
    override fun getItemType(data: List<Card>, position: Int): Int {
        val cardType: String = data[position].type
        return CardTypeResolver.getViewType(cardType)
    }

    /**
     * Set only in convert, and stays null until an "app_pond_01" card has been bound at least
     * once.
     */
    private var pondViewHolder: BaseViewHolder? = null

    override fun convert(holder: BaseViewHolder, item: Card) {
        // The base class picks the provider for the row and binds it; the holder is recorded only
        // after that binding.
        super.convert(holder, item)
        if (item.type == "app_pond_01") {
            pondViewHolder = holder
        }
    }

    /**
     * 刷新鱼池卡片
     */
    fun refreshPondCard() {
        // Only the first pond card in data is handled. The loop breaks whether or not a holder and
        // provider are found, and the provider binds directly without any notify call.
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
