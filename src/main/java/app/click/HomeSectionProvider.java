/*
 * Binds one of five list row kinds, chosen by the type given at construction; the same value
 * drives the layout and view type. Types 0 and 2 draw a comment (avatar, level, score, text, time,
 * image grid), taking the model from a TaggedValue and a TypedData respectively. Type 3 draws a
 * limited-time sale section with a countdown and a horizontal goods list. Any other type draws a
 * menu grid whose visible items come from a collapse or expand list cached on the model. Each
 * nested RecyclerView is set up once, on its first bind, and later binds only swap its data.
 */
package app.click;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quatenix.common.SpacingItemDecoration;
import com.quatenix.common.customview.rv.CustomHRecyclerView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondCommentModel;
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.modulebase.view.RatingBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.click2.ClickListener;
import app.dormelix.click.ActionClickListener;
import app.syrinex.detail2.CommentImageAdapter;
import com.quatenix.dormelix.ui.mall.home.header.adapter.ChildLimitBuyAdapter;
import com.quatenix.dormelix.ui.mall.home.header.adapter.ChildMenuAdapter;
import app.picker.IndicatorListener;
import app.tag.TaggedValue;
import utils.AppUtils;
import decoration.GridItemDecoration;
import divider.DividerBuilder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import listitem.HeaderItemWrapper;
import shop.model.ShopComment;
import shop.model.TypedData;
import app.util2.ImageLoader;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.PondThreadRelateLinkAdapter;

public final class HomeSectionProvider extends BaseItemProvider {
  /**
   * Picks the row kind: 0, 1, 2 and 3 have their own branches, and any other value falls through
   * to the menu section.
   */
  public final int type;

  public HomeSectionProvider(int type) {
    this.type = type;
  }

  /**
   * Pool handed to each nested list this provider sets up, so their item views can be shared
   * across rows.
   */
  public RecyclerView.RecycledViewPool recycledViewPool;

  @Override
  public final void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object data, int position) {
    switch (type){
      case 0: {
        PondCommentModel commentModel = (PondCommentModel) ((TaggedValue) data).value;
        ((SimpleDraweeView) helper.getView(R.id.sdr_avatar)).setImageURI(commentModel.avatar);
        helper.setText(R.id.tv_user_name, commentModel.username);
        helper.setText(R.id.tv_user_level, "LV." + commentModel.level);
        // A score of zero or less hides the score block with INVISIBLE, so it keeps its space.
        // Otherwise the rating bar gets half the score; for example, a score of 8 gives a rating
        // of 4.
        if (commentModel.score <= 0) {
          helper.getView(R.id.ll_score).setVisibility(View.INVISIBLE);
        } else {
          helper.getView(R.id.ll_score).setVisibility(View.VISIBLE);
          helper.setText(R.id.tv_score, commentModel.score + "分");
          ((RatingBarView) helper.getView(R.id.rbv_score)).setRating(commentModel.score / 2);
        }
        helper.setText(R.id.tv_content, commentModel.content);
        helper.setText(R.id.tv_time_text, commentModel.audit_time_text);
        RecyclerView rv_comment_image = (RecyclerView) helper.getView(R.id.rv_comment_image);
        if (commentModel.images == null || commentModel.images.size() == 0) {
          rv_comment_image.setVisibility(View.GONE);
        } else {
          rv_comment_image.setVisibility(View.VISIBLE);
          CommentImageAdapter commentImageAdapter;
          // An existing adapter means this view was already configured on an earlier bind.
          // Configuring it again would stack another item decoration on each rebind.
          if (rv_comment_image.getAdapter() != null) {
            commentImageAdapter = (CommentImageAdapter) rv_comment_image.getAdapter();
          } else {
            commentImageAdapter = new CommentImageAdapter();
            rv_comment_image.setRecycledViewPool(recycledViewPool);
            // Three columns that never scroll, so the whole image grid sits inside the comment
            // row.
            rv_comment_image.setLayoutManager(new NonScrollGridLayoutManager(rv_comment_image.getContext(), 3, 0));
            int spacing = AppUtils.dp2px(5F);
            rv_comment_image.addItemDecoration(new GridItemDecoration(3, spacing, spacing, 0, false));
            rv_comment_image.setAdapter(commentImageAdapter);
          }
          // The adapter's own list is cleared and refilled in place, and then the adapter is told
          // about the change.
          List<Object> images = commentImageAdapter.getData();
          images.clear();
          images.addAll(commentModel.images);
          commentImageAdapter.notifyDataSetChanged();
        }
        helper.getView(R.id.rtv_to_chat).setOnClickListener(new ClickHandler(commentModel, 1));
        return;
      }
      case 1:
        // this item only ever carries a null value; any other value is rejected
        if (((TaggedValue) data).value != null) {
          throw new ClassCastException();
        }
        RecyclerView mLinksRv = (RecyclerView) helper.getView(R.id.mLinksRv);

        if (mLinksRv.getAdapter() != null) {
          PondThreadRelateLinkAdapter linkAdapter = (PondThreadRelateLinkAdapter) mLinksRv.getAdapter();
          throw new NullPointerException();
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.mContext);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        mLinksRv.setLayoutManager(layoutManager);
        mLinksRv.setRecycledViewPool(recycledViewPool);
        SpacingItemDecoration decoration = new SpacingItemDecoration(AppUtils.dp2px(12f), AppUtils.dp2px(12f));
        mLinksRv.addItemDecoration(decoration);
        throw new NullPointerException();
      case 2: {
        ShopComment commentModel1 = (ShopComment) ((TypedData) data).getData();
        ((SimpleDraweeView) helper.getView(R.id.sdr_avatar)).setImageURI(commentModel1.avatar);
        helper.setText(R.id.tv_user_name, commentModel1.username);
        helper.setText(R.id.tv_user_level, "LV." + commentModel1.level);
        // Same score rule as the pond comment: zero or less hides the block, and a positive score
        // is halved for the bar.
        if (commentModel1.score <= 0) {
          helper.getView(R.id.ll_score).setVisibility(View.INVISIBLE);
        } else {
          helper.getView(R.id.ll_score).setVisibility(View.VISIBLE);
          helper.setText(R.id.tv_score, commentModel1.score + "分");
          ((RatingBarView) helper.getView(R.id.rbv_score)).setRating(commentModel1.score / 2);
        }
        helper.setText(R.id.tv_content, commentModel1.content);
        helper.setText(R.id.tv_time_text, commentModel1.audit_time_text);
        RecyclerView rv_comment_image = (RecyclerView) helper.getView(R.id.rv_comment_image);
        if (commentModel1.images == null || commentModel1.images.size() == 0) {
          rv_comment_image.setVisibility(View.GONE);
        } else {
          rv_comment_image.setVisibility(View.VISIBLE);
          CommentImageAdapter commentImageAdapter;
          if (rv_comment_image.getAdapter() != null) {
            commentImageAdapter = (CommentImageAdapter) rv_comment_image.getAdapter();
          } else {
            commentImageAdapter = new CommentImageAdapter();
            rv_comment_image.setRecycledViewPool(recycledViewPool);
            // This uses mode 1 where the pond comment uses mode 0. Both report no scrolling in
            // either direction.
            rv_comment_image.setLayoutManager(new NonScrollGridLayoutManager(rv_comment_image.getContext(), 3, 1));
            int spacing = AppUtils.dp2px(5F);
            rv_comment_image.addItemDecoration(new GridItemDecoration(3, spacing, spacing, 0, false));
            rv_comment_image.setAdapter(commentImageAdapter);
          }
          List<Object> images = commentImageAdapter.getData();
          images.clear();
          images.addAll(commentModel1.images);
          commentImageAdapter.notifyDataSetChanged();
        }
        helper.getView(R.id.rtv_to_chat).setOnClickListener(new ActionClickListener(commentModel1, 5));
        return;
      }
      case 3:
        HeaderItemModel model = (HeaderItemModel) ((HeaderItemWrapper) data).data;
        helper.getView(R.id.rl_limitbuy_section).setOnClickListener(new ClickListener(model, 5));
        // The background colour is only applied when the value is non-empty and starts with "#".
        // Otherwise the row keeps whatever background it already has.
        if (!TextUtils.isEmpty(model.sub_bg_color) && model.sub_bg_color.startsWith("#"))
          helper.itemView.setBackgroundColor(Color.parseColor(model.sub_bg_color));
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_limitbuy_logo), model.title_bg);
        CountdownView cd = helper.getView(R.id.cdv_end_time);
        if (cd != null) {
          // Milliseconds left until the sale ends. For example, 30 hours is 108,000,000 ms, which
          // is more than the 86,400,000 ms in a day, so days are shown. With 5 hours left, days
          // are hidden.
          long l = model.availableEndTime - System.currentTimeMillis();
          // days are only shown while more than one day is left
          boolean showDays = l - 24 * 3600 * 1000L > 0;
          DynamicConfig.Builder dispatcher = new DynamicConfig.Builder();
          dispatcher.setShowDay(showDays);
          Boolean show = Boolean.TRUE;
          dispatcher.setShowHour(show);
          dispatcher.setShowMinute(show);
          dispatcher.setShowSecond(show);
          cd.dynamicShow(dispatcher.build());
          // A sale that has already ended stops any running countdown and shows zeros, so a reused
          // view does not keep ticking.
          if (l > 0) {
            cd.start(l);
          } else {
            cd.stop();
            cd.allShowZero();
          }
        }

        final CustomHRecyclerView rvGoods = helper.getView(R.id.rv_goods);
        ChildLimitBuyAdapter goodsAdapter;
        // The horizontal goods list is configured only once: fixed size, an 8 dp divider and the
        // shared pool.
        if (rvGoods.getAdapter() == null) {
          rvGoods.setNestedScrollingEnabled(false);
          AppUtils.getTopActivity();
          rvGoods.setLayoutManager(new LinearLayoutManager(AppUtils.getTopActivity(), RecyclerView.HORIZONTAL, false));
          rvGoods.setHasFixedSize(true);
          DividerBuilder builder = new DividerBuilder(AppUtils.getTopActivity(), 1);
          builder.size(AppUtils.dp2px(8.0f));
          rvGoods.addItemDecoration(builder.build());
          rvGoods.setRecycledViewPool(recycledViewPool);
          goodsAdapter = new ChildLimitBuyAdapter();
          rvGoods.setAdapter(goodsAdapter);
        } else {
          goodsAdapter = (ChildLimitBuyAdapter) rvGoods.getAdapter();
        }
        List cds = goodsAdapter.getData();
        cds.clear();
        // A null sub_data leaves the goods list empty instead of showing a previous row's goods.
        if (model.sub_data != null) {
          cds.addAll(model.sub_data);
        }
        goodsAdapter.notifyDataSetChanged();
        return;
    }

    // The menu section, reached for any type other than 0 to 3.
    HeaderItemModel model = (HeaderItemModel) ((HeaderItemWrapper) data).data;
    if (!TextUtils.isEmpty(model.sub_bg_color) && model.sub_bg_color.startsWith("#")) {
      helper.itemView.setBackgroundColor(Color.parseColor(model.sub_bg_color));
    }
    // The collapse and expand lists are built once per model and cached in extDataMap, so later
    // binds reuse them. "collapse" holds the items up to and including the first "menu_unfold"
    // entry, or all items if there is none. "expand" holds every item except the "menu_unfold"
    // entries. For example, a, b, menu_unfold, c gives collapse a, b, menu_unfold and expand a, b,
    // c.
    if (model.extDataMap == null) {
      List<TargetModel> subData = model.sub_data;
      Map<String, Object> entries = new HashMap<>();
      List<TargetModel> targetModels = new ArrayList<>();
      for (TargetModel targetModel : subData) {
        targetModels.add(targetModel);
        if ("menu_unfold".equals(targetModel.target)) break;
      }
      entries.put("collapse", targetModels);
      targetModels = new ArrayList<>();
      for (TargetModel targetModel : subData) {
        if (!"menu_unfold".equals(targetModel.target)) targetModels.add(targetModel);
      }
      entries.put("expand", targetModels);
      // source_tag names which list is shown, and it starts as "collapse".
      entries.put("source_tag", "collapse");
      model.extDataMap = entries;
    }

    final RecyclerView rvMenu = helper.getView(R.id.rv_menu);
    ChildMenuAdapter storeMenuAdapter;
    if (rvMenu.getAdapter() == null) {
      rvMenu.setNestedScrollingEnabled(false);
      AppUtils.getTopActivity();
      // A five-column grid that does not scroll, with the shared pool.
      rvMenu.setLayoutManager(new NonScrollGridLayoutManager(AppUtils.getTopActivity(), 5, 2));
      rvMenu.setHasFixedSize(true);
      rvMenu.setRecycledViewPool(recycledViewPool);
      storeMenuAdapter = new ChildMenuAdapter();
      rvMenu.setAdapter(storeMenuAdapter);
    } else {
      storeMenuAdapter = (ChildMenuAdapter) rvMenu.getAdapter();
    }
    // The listener is replaced on every bind, so a reused row acts on the model it shows.
    storeMenuAdapter.setOnItemClickListener(new IndicatorListener(2, this, model));

    List cds = storeMenuAdapter.getData();
    cds.clear();
    Map<String, Object> map = model.extDataMap;
    // The map is looked up twice: first for the source_tag value, then for the list stored under
    // that name.
    cds.addAll((List) map.get(map.get("source_tag")));
    storeMenuAdapter.notifyDataSetChanged();
  }

  @Override
  public final int layout() {
    // Types 0 and 2 share a layout. Any type outside 0 to 3 gets the menu layout.
    switch (type){
      case 0:
        return R.layout.syrinex_detail_comment_recycle_item;
      case 1:
        return R.layout.fishingpond_detail_item_related_links;
      case 2:
        return R.layout.syrinex_detail_comment_recycle_item;
      case 3:
        return R.layout.mall_home_v3_store_limitbuy_01_recycle_item;
    }
    return R.layout.mall_home_v3_store_menu_01_recycle_item;
  }

  @Override
  public final int viewType() {
    // Each type maps to its own view type, and 112 covers every type outside 0 to 3.
    switch (type){
      case 0:
        return 12;
      case 1:
        return 17;
      case 2:
        return 1;
      case 3:
        return 114;
    }
    return 112;
  }
}
