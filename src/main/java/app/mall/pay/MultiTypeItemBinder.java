/*
 * One binder class serves three kinds of list item, chosen by the type given at construction.
 * onCreateViewBinding inflates the matching layout, and convert fills it from a model of the
 * matching class. Both methods switch on the same type, so the holder's binding and the item
 * object must match it or the casts throw. Recommended goods get an image, price spans and sales
 * text; letters get an avatar, texts and two conditional labels; service tags get a name and a
 * text colour.
 */
package app.mall.pay;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.MallGoodsServiceChildBinding;
import app.binding.MineMessageLetterBinding;
import app.binding.PayResultGuessGoodsRecycleItemBinding;
import utils.AppUtils;

import binder.CommentAdapterHolder;

import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItem;
import com.quatenix.dormelix.Classes.mall.myorder.model.PayRecommendModel;
import com.quatenix.dormelix.module.mine.private_message.LetterModel;

import util.SpanTextBuilder;
import androidx.viewbinding.ViewBinding;

public final class MultiTypeItemBinder extends CommentAdapterHolder {
    // 0: recommended goods, 1: private letter, otherwise: goods service tag
    public final int type;

    public MultiTypeItemBinder(int i) {
        super();
        this.type = i;
    }

    @Override // binder.CommentAdapterHolder
    public final ViewBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (this.type) {
            case 0:
                // attachToRoot is false so that the list adds the inflated view to its parent
                // itself.
                return PayResultGuessGoodsRecycleItemBinding.inflate(layoutInflater, viewGroup, false);
            case 1:
                return MineMessageLetterBinding.inflate(layoutInflater, viewGroup, false);
            default:
                return MallGoodsServiceChildBinding.inflate(layoutInflater, viewGroup, false);
        }
    }

    @Override // binder.CommentAdapterHolder
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.type) {
            case 0:
                QuickViewBindingItemBinder.BinderVBHolder binderVBHolder = (QuickViewBindingItemBinder.BinderVBHolder) baseViewHolder;
                PayRecommendModel payRecommendModel = (PayRecommendModel) obj;
                PayResultGuessGoodsRecycleItemBinding payResultGuessGoodsRecycleItemBinding = (PayResultGuessGoodsRecycleItemBinding) binderVBHolder.viewBinding;
                payResultGuessGoodsRecycleItemBinding.tvGoodsThumb.setImageURI(payRecommendModel.img);
                // The final price is made of an optional label followed by an optional number.
                // TextUtils.isEmpty treats null and empty alike, so either part may be missing,
                // and fontSize is set only when a label was appended.
                SpanTextBuilder priceBuilder = SpanTextBuilder.with(payResultGuessGoodsRecycleItemBinding.tvFinalPrice);
                if (!TextUtils.isEmpty(payRecommendModel.shop_price_text)) {
                    priceBuilder.append(payRecommendModel.shop_price_text);
                    priceBuilder.fontSize = AppUtils.dp2px(10.0f);
                }
                if (!TextUtils.isEmpty(payRecommendModel.shop_price_num)) {
                    priceBuilder.append(payRecommendModel.shop_price_num);
                }
                priceBuilder.create();
                // The market price is built the same way, with strikethrough turned on before
                // create.
                SpanTextBuilder marketPriceBuilder = SpanTextBuilder.with(payResultGuessGoodsRecycleItemBinding.tvOriginalPrice);
                if (!TextUtils.isEmpty(payRecommendModel.market_price_text)) {
                    marketPriceBuilder.append(payRecommendModel.market_price_text);
                    marketPriceBuilder.fontSize = AppUtils.dp2px(10.0f);
                }
                if (!TextUtils.isEmpty(payRecommendModel.market_price_num)) {
                    marketPriceBuilder.append(payRecommendModel.market_price_num);
                }
                marketPriceBuilder.isStrikethrough = true;
                marketPriceBuilder.create();
                payResultGuessGoodsRecycleItemBinding.tvSales.setText(payRecommendModel.pay_num_text);
                return;
            case 1:
                QuickViewBindingItemBinder.BinderVBHolder binderVBHolder2 = (QuickViewBindingItemBinder.BinderVBHolder) baseViewHolder;
                LetterModel letterModel = (LetterModel) obj;
                MineMessageLetterBinding mineMessageLetterBinding = (MineMessageLetterBinding) binderVBHolder2.viewBinding;
                mineMessageLetterBinding.msgIcon.setImageURI(letterModel.avatar);
                mineMessageLetterBinding.msgDate.setText(letterModel.right_text);
                mineMessageLetterBinding.msgDesc.setText(letterModel.content);
                mineMessageLetterBinding.msgTitle.setText(letterModel.username);
                TextView textView = mineMessageLetterBinding.tipNum;
                // Integer.parseInt runs only when num has text, and it throws
                // NumberFormatException on text such as "abc", so a non-empty num must hold an
                // integer. For example, "3" gives i = 3.
                boolean isEmpty = TextUtils.isEmpty(letterModel.num);
                int i = 0;
                if (!isEmpty) {
                    String str = letterModel.num;
                    int parseInt = Integer.parseInt(str);
                    if (parseInt > 0) {
                        i = parseInt;
                    }
                }
                // Zero or negative counts hide the badge; the raw text
                // is still set.
                textView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                textView.setText(letterModel.num);
                TextView textView2 = mineMessageLetterBinding.tvReasonText;
                boolean isEmpty2 = TextUtils.isEmpty(letterModel.hide_reason_text);
                int i2 = 0;
                // 8 is View.GONE, so the reason line is hidden when hide_reason_text is null or
                // empty; otherwise it stays at 0, which is View.VISIBLE.
                if (isEmpty2) {
                    i2 = 8;
                }
                textView2.setVisibility(i2);
                textView2.setText(letterModel.hide_reason_text);
                return;
            default:
                QuickViewBindingItemBinder.BinderVBHolder binderVBHolder3 = (QuickViewBindingItemBinder.BinderVBHolder) baseViewHolder;
                GoodsServiceItem goodsServiceItem = (GoodsServiceItem) obj;
                TextView textView3 = ((MallGoodsServiceChildBinding) binderVBHolder3.viewBinding).title;
                textView3.setText(goodsServiceItem.getName());
                // Color.parseColor throws on text that is not a colour string such as "#FF0000",
                // so each service item needs a valid text colour.
                textView3.setTextColor(Color.parseColor(goodsServiceItem.getText_color()));
                return;
        }
    }
}
