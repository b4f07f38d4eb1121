/*
 * Binds one product review row in the goods detail list. convert unpacks a ProductEvalModel and
 * fills user data, comment text, spec label, image grid, best-review badge, identity icon, an
 * optional appended review and the official reply. setupImages fills a four-column image grid and
 * reuses the adapter it installs, so both grids keep their setup across binds. A top divider
 * appears only between consecutive review rows, judged by the type of the item before it.
 */
package app.goods;

import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PlazaImageAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductCommentModel;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductEvalModel;
import com.quatenix.dormelix.R;
import decoration.GridItemDecoration;
import app.util2.ImageLoader;
import weather3.WeatherCallbackHelper;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import utils.AppUtils;
import util.SpanTextBuilder;

import java.util.List;

public final class ProductEvalDelegate extends BaseItemProvider {
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data, int position) {
        // data must wrap a ProductEvalModel with a non-null info. The avatar URL goes through
        // Uri.parse before it reaches the drawee.
        ProductEvalModel model = (ProductEvalModel) ((GoodsDetailItemModel) data).data;
        ProductCommentModel info = model.info;
        ImageLoader.setDraweeUri(helper.getView(R.id.user_avatar), Uri.parse(info.user_avatar));

        // The chain ends on getView, so tvType's visibility is set in the same statement: GONE
        // when the model text is empty.
        helper.setText(R.id.user_nick_name, info.user_name)
                .setText(R.id.tvComment, info.content)
                .setText(R.id.tvDate, info.create_time_text)
                .setText(R.id.tvType, info.model)
                .getView(R.id.tvType).setVisibility(TextUtils.isEmpty(info.model) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvComment).setVisibility(TextUtils.isEmpty(info.content) ? View.GONE : View.VISIBLE);

        LinearLayout officialReplyFrame = helper.getView(R.id.official_reply_frame);
        RoundTextView tvReply = helper.getView(R.id.tvReply);
        ImageView ivBest = helper.getView(R.id.iv_isbest);
        RecyclerView rvCommentImage = helper.getView(R.id.rv_comment_image);
        // setupImages runs even for a null or empty list, which clears the grid; visibility is
        // then set from the list.
        setupImages(rvCommentImage, model.imgs);
        rvCommentImage.setVisibility(model.imgs != null && !model.imgs.isEmpty() ? View.VISIBLE : View.GONE);

        // The best badge shows only when is_best equals 2; every other value hides it.
        if (model.info.is_best != 2) {
            ivBest.setVisibility(View.GONE);
        } else {
            ivBest.setVisibility(View.VISIBLE);
            ivBest.setImageResource(R.drawable.ico_fine);
        }
        SimpleDraweeView simpleDraweeViewById = helper.getView(R.id.iv_user_identify);
        if (TextUtils.isEmpty(info.user_icon)) {
            simpleDraweeViewById.setVisibility(View.GONE);
        } else {
            simpleDraweeViewById.setVisibility(View.VISIBLE);
            simpleDraweeViewById.setImageURI(info.user_icon);
        }
        TextView haveTv = helper.getView(R.id.tv_additional_comment_text);
        RecyclerView haveRvImg = helper.getView(R.id.rv_additional_comment_image);
        // A null append hides both appended-review views. Otherwise the text is rebuilt on each
        // bind from the append's time and content, with an 8 dp space between them.
        if (model.append == null) {
            haveTv.setVisibility(View.GONE);
            haveRvImg.setVisibility(View.GONE);
        } else {
            haveTv.setVisibility(View.VISIBLE);
            SpanTextBuilder appendBuilder = SpanTextBuilder.with(haveTv);
            appendBuilder.append(model.append.getInfo().getTime_text());
            appendBuilder.foregroundColor = Color.parseColor("#FF6D00");
            appendBuilder.appendSpace(AppUtils.dpToPx(8.0F));
            appendBuilder.append(model.append.getInfo().getContent());
            appendBuilder.create();
            // getImgs() is read without a null check, so an append must carry a list, which may be
            // empty.
            if (model.append.getImgs().size() > 0) {
                haveRvImg.setVisibility(View.VISIBLE);
                setupImages(haveRvImg, model.append.getImgs());
            } else {
                haveRvImg.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(info.official_reply)) {
            officialReplyFrame.setVisibility(View.GONE);
        } else {
            officialReplyFrame.setVisibility(View.VISIBLE);
            // official_reply is parsed as HTML, so its markup becomes styled text in tvReply.
            Spanned htmlSpanned = Html.fromHtml(info.official_reply);
            tvReply.setText(htmlSpanned);
        }


        // The comment's text takes a tap too: the goods page opens its comment page from it (CallbackDispatcher kind 21).
        helper.addOnClickListener(R.id.user_avatar, R.id.tvComment);

        // The divider shows when the item just before this position has this provider's type. For
        // rows [info, review, review], position 1 gets none and position 2 gets one. The position
        // > 0 test keeps the index from going negative.
        final boolean boolTopDividerShow = mData.size() > 0 && position > 0 && ((GoodsDetailItemModel) mData.get(position - 1)).type == viewType();

        helper
                .getView(R.id.view_top_divider)
                .setVisibility(boolTopDividerShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public int viewType() {
        return 1005;
    }

    @Override
    public int layout() {
        return R.layout.mall_item_product_eval;
    }

    /**
     * Only the first call on a RecyclerView installs the grid layout, the 8 dp spacing decoration,
     * the adapter and the item click listener. Repeating this on every bind would stack one more
     * decoration each time.
     */
    public void setupImages(@NonNull RecyclerView rv, List list) {
        PlazaImageAdapter rvPlazaImageAdapter;
        if (rv.getAdapter() == null) {
            rvPlazaImageAdapter = new PlazaImageAdapter(R.layout.comment_item_image_layout, null);
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 4));
            rv.addItemDecoration(new GridItemDecoration(4, AppUtils.dpToPx(8.0F), AppUtils.dpToPx(8.0F), 0, false));
            rv.setAdapter(rvPlazaImageAdapter);
            rvPlazaImageAdapter.setOnItemClickListener(new WeatherCallbackHelper(this));
        } else {
            rvPlazaImageAdapter = (PlazaImageAdapter) rv.getAdapter();
        }
        // Data is replaced in place: it is cleared, refilled from list unless list is null, and
        // then fully refreshed.
        rvPlazaImageAdapter.getData().clear();
        if (list != null) {
            rvPlazaImageAdapter.getData().addAll(list);
        }
        rvPlazaImageAdapter.notifyDataSetChanged();
    }
}
