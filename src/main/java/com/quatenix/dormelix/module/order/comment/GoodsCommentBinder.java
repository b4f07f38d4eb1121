/*
 * Binds one goods review row in a list: the product image, name and model, a placeholder hint, a
 * review text box, a media grid and a star rating. Each bind fills the row from its
 * GoodsCommentItem, restoring its text, media list and rating. Before a new text watcher is
 * attached, the watcher map lets a recycled row drop the one from its previous bind. The media
 * grid's adapter and layout are built once per RecyclerView and reused on later binds.
 */
package com.quatenix.dormelix.module.order.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import decoration.GridItemDecoration;

import app.media.MediaSelectorAdapter;

import app.binding.OrderCommentItemBinding;

import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.publishmsg.FormTextWatcher;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.RatingBarView;

import utils.AppUtils;
import util.SpanTextBuilder;

import kotlin.Unit;

import java.util.Map;
import java.util.WeakHashMap;

import binder.CommentAdapterHolder;

public final class GoodsCommentBinder extends CommentAdapterHolder {
    public final int type;
    public final Context context;
    public final OrderCommentListener listener;
    /**
     * Tracks the watcher attached to each review text box so the next bind can remove it; keys are
     * held weakly.
     */
    private final Map<TextView, FormTextWatcher> textWatchers = new WeakHashMap<>();

    /**
     * type is read only in convert, where type 2 hides the express score block.
     */
    public GoodsCommentBinder(Context context, int type, OrderCommentListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseHolder, Object item) {
        BinderVBHolder holder = (BinderVBHolder) baseHolder;
        GoodsCommentItem data = (GoodsCommentItem) item;
        int headerPosition;
        // Subtracts one when the adapter has a header, so the position counts data rows only; e.g.
        // adapter position 3 with a header gives 2. It is stored as a tag on the name view and on
        // the media grid.
        headerPosition = holder.getBindingAdapterPosition() - (getAdapter().hasHeaderLayout() ? 1 : 0);
        OrderCommentItemBinding viewBinding = (OrderCommentItemBinding) holder.viewBinding;
        SimpleDraweeView imageView = viewBinding.ivGoodsThumb;
        TextView publishPingjiaEdit = viewBinding.etComment;
        RatingBarView ratingBar = viewBinding.rbvGoodsScore;

        OrderCommentInfoModel.Goods goods = data.goods;
        imageView.setImageURI(goods.getThumb());
        TextView tvInfo = viewBinding.tvGoodsName;
        tvInfo.setText(goods.getGoods_name());
        tvInfo.setTag(headerPosition);
        viewBinding.tvGoodsModel.setText(goods.getModel());

        TextView contentPlaceholderView = viewBinding.tvCommentHint;
        // With a placeholder, the span builder draws the text together with the
        // order_comment_hint_img icon; otherwise the hint is cleared so a recycled row shows no
        // stale text.
        if (!TextUtils.isEmpty(goods.getContent_placeholder())) {
            SpanTextBuilder builder = SpanTextBuilder.with(contentPlaceholderView);
            builder.applyType(1);
            builder.imageResourceId = R.drawable.order_comment_hint_img;
            builder.imageAlign = 2;
            builder.append(goods.getContent_placeholder());
            builder.create();
        } else {
            contentPlaceholderView.setText("");
        }
        // The watcher is replaced on every bind before the text is set, so restoring data.content
        // also passes through a watcher.
        FormTextWatcher oldWatcher = textWatchers.remove(publishPingjiaEdit);
        if (oldWatcher != null) {
            publishPingjiaEdit.removeTextChangedListener(oldWatcher);
        }
        FormTextWatcher formTextWatcher = new FormTextWatcher(viewBinding, this);
        publishPingjiaEdit.addTextChangedListener(formTextWatcher);
        textWatchers.put(publishPingjiaEdit, formTextWatcher);
        publishPingjiaEdit.setText(data.content);
        RecyclerView mRecyclerView = viewBinding.rvMedia;
        mRecyclerView.setTag(headerPosition);
        // init mediaSelector
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // A recycled row's grid keeps its adapter from an earlier bind, so only a grid without a
        // MediaSelectorAdapter is set up below.
        MediaSelectorAdapter mAdapter = (adapter instanceof MediaSelectorAdapter) ? ((MediaSelectorAdapter)adapter) : null;
        if (mAdapter == null) {
            // Without a context the grid cannot be built, so the bind ends here and the media
            // list, tip and rating are left untouched.
            if (context == null) {
                String notAttached = "This " + this + " has not been attached to BaseBinderAdapter yet.\n                    You should not call the method before onCreateViewHolder().";
                return;
            }
            // Four columns, with 10 dp spacing converted to pixels for the item decoration.
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            int value = AppUtils.dpToPx(10.0F);
            GridItemDecoration decoration = new GridItemDecoration(value, false, 0);
            decoration.trailingCount = 0;
            mRecyclerView.addItemDecoration(decoration);
            mAdapter = new MediaSelectorAdapter(context, null);
            mAdapter.setOnItemClickListener(new com.kongzue.dialogx.util.views.a_2(1, this, mRecyclerView));
            mRecyclerView.setAdapter(mAdapter);
        }

        // getItems adds two entries of types 41 and 42 when the item's list is empty, so the grid
        // always has entries to show.
        mAdapter.setList(data.getItems());
        viewBinding.tvCommentTips.setText(goods.getVideo_image_tip());
        ratingBar.setOnRatingChangeListener(new com.kongzue.dialogx.util.views.a_2(2, this, viewBinding));
        ratingBar.setTag(Unit.INSTANCE);
        int ratingValue = data.rating;
        // -1 is the starting value set in GoodsCommentItem; it falls back to the goods' default
        // score, or 0 when that is null. E.g. -1 with default 5 shows 5, while a stored 3 shows 3
        // whatever the default.
        if (ratingValue == -1) {
            ratingValue = 0;
            Integer defaultScore = goods.getDefault_goods_score();
            if (defaultScore != null) {
                ratingValue = defaultScore;
            }
        }
        ratingBar.setRating(ratingValue);
        // Only type 2 hides the express score block; other types leave its visibility as it
        // already is.
        if (type == 2) {
            viewBinding.llExpressScore.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final ViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Not attached to the parent here, because RecyclerView attaches item views itself.
        return OrderCommentItemBinding.inflate(inflater, parent, false);
    }
}
