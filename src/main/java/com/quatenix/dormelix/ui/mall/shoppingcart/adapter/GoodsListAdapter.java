/*
 * Builds the shopping-cart list as a multi-type RecyclerView adapter: each wrapped row reports its
 * itemType, and the library routes the row to whichever of the four registered providers declares
 * that type. The goods and invalid-goods providers share the cart listener given to the
 * constructor.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.ui.mall.shoppingcart.adapter.provider.CartFooterProvider;
import com.quatenix.dormelix.ui.mall.shoppingcart.adapter.provider.CartGoodsProvider;
import com.quatenix.dormelix.ui.mall.shoppingcart.adapter.provider.CartInvalidGoodsProvider;
import com.quatenix.dormelix.ui.mall.shoppingcart.adapter.provider.CartSpaceProvider;
import com.quatenix.dormelix.ui.mall.shoppingcart.CartActionListener;

import java.util.List;

import listitem.HeaderItemWrapper;

/**
 * Each row's itemType, returned by getViewType(), selects the provider that renders it.
 */
public class GoodsListAdapter extends MultipleItemRvAdapter<HeaderItemWrapper<Object>,BaseViewHolder> {
    private CartActionListener cartListener;

    /**
     * cartListener is handed to the goods and invalid-goods providers created in registerItemProvider().
     */
    public GoodsListAdapter(List<HeaderItemWrapper<Object>> data,CartActionListener cartListener) {
        super(data);

        // Stored before finishInitialize(), because that call runs registerItemProvider(), which
        // passes this field into the providers; if it were set later, they would receive null.
        this.cartListener=cartListener;

        finishInitialize();
    }

    @Override
    protected int getViewType(HeaderItemWrapper<Object> model) {
        return model.itemType;
    }

    @Override
    public void registerItemProvider() {

        // Registration order does not pick the provider; matching is by the view type each
        // provider declares.
        mProviderDelegate.registerProvider(new CartGoodsProvider(this.cartListener));
        mProviderDelegate.registerProvider(new CartInvalidGoodsProvider(this.cartListener));
        mProviderDelegate.registerProvider(new CartFooterProvider());
        mProviderDelegate.registerProvider(new CartSpaceProvider());
    }

    /**
     * Values for a row's itemType; getViewType returns itemType unchanged, so a row built with
     * TYPE_FOOTER reports 111.
     */
    public static final int TYPE_GOODS = 110;
    public static final int TYPE_FOOTER = 111;
    public static final int TYPE_INVALID_GOODS = 112;
    public static final int TYPE_SPACE=113;
}
