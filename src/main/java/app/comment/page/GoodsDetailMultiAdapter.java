/*
 * Multi-type RecyclerView adapter whose kind field picks both how an item reports its view type
 * and which item providers are registered. With kind 0 items are GoodsDetailItemModel and one
 * ProductEvalDelegate is registered; any other kind expects TypedValue2 items and registers three
 * DetailItemDelegate providers.
 */
package app.comment.page;

import app.click.DetailItemDelegate;
import app.goods.ProductEvalDelegate;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;

import data.holder.TypedValue2;

import java.util.List;

/**
 * 多类型适配器：kind 决定条目的数据模型和注册的条目提供者
 */
public final class GoodsDetailMultiAdapter extends MultipleItemRvAdapter {
    public final int kind;

    public GoodsDetailMultiAdapter(int index, int kind, List list0) {
        super(index, list0);
        this.kind = kind;
    }

    @Override
    public int getViewType(Object obj0) {
        // Items must match the kind, since the cast fails with a ClassCastException otherwise.
        return this.kind != 0 ? ((TypedValue2) obj0).kind : ((GoodsDetailItemModel) obj0).type;
    }

    @Override
    public void registerItemProvider() {
        switch(this.kind) {
            case 0:
                this.mProviderDelegate.registerProvider(new ProductEvalDelegate());
                return;
            default:
                // Each DetailItemDelegate is built with its own int, one provider per value.
                this.mProviderDelegate.registerProvider(new DetailItemDelegate(27));
                this.mProviderDelegate.registerProvider(new DetailItemDelegate(25));
                this.mProviderDelegate.registerProvider(new DetailItemDelegate(26));
        }
    }
}
