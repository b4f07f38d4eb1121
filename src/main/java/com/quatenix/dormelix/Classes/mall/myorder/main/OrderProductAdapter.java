/*
 * List adapter for the product rows inside one order, each row showing thumbnail, name, model,
 * quantity, price and refund status from one OrderGoodsList entry. Rows are recycled: a ViewHolder
 * is created once per inflated view and kept in its tag, and getView refills its fields on every
 * call.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList;
import com.quatenix.dormelix.R;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter{
    private Context context;
    /**
     * Held by reference, not copied; getCount requires it to be non-null.
     */
    private List<OrderGoodsList> goods;

    @Override
    public Object getItem(int i) {
        // Returns the same entry as getGoodsAt, typed as Object for the framework.
        return getGoodsAt(i);
    }

    public OrderProductAdapter(Context context, List<OrderGoodsList> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    public OrderGoodsList getGoodsAt(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means nothing to recycle: inflate the row and attach a new holder; otherwise
        // reuse the holder stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mall_item_order_info, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // The thumb string is parsed into a Uri for the drawee view to load.
        Uri uri = Uri.parse(getGoodsAt(i).thumb);
        holder.image.setImageURI(uri);

        holder.name.setText(getGoodsAt(i).goods_name);
        holder.model.setText(getGoodsAt(i).model);
        // Quantity is prefixed with "x", e.g. goods_num 2 shows "x2".
        holder.count.setText("x" + getGoodsAt(i).goods_num);
        holder.price.setText(getGoodsAt(i).buy_price);

        // Every field is set on each bind so a recycled row never shows the previous product's
        // values.
        holder.status.setText(getGoodsAt(i).refund_status_text);

        return view;
    }

    private class ViewHolder {
        public SimpleDraweeView image;
        public TextView name;
        public TextView model;
        public TextView price;
        public TextView count;
        public TextView status;

        public ViewHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.product_img);
            name = (TextView) view.findViewById(R.id.product_name);
            model = (TextView) view.findViewById(R.id.product_model);
            price = (TextView) view.findViewById(R.id.product_price);
            count = (TextView) view.findViewById(R.id.product_count);
            status = (TextView) view.findViewById(R.id.product_status);
        }
    }
}
