/*
 * Receives the results of two shop-detail requests and applies them to the detail activity. The
 * index chosen at construction picks the branch. Index 0 handles the HttpResult of a favorite
 * toggle. Any other index handles a loaded ShopDetail: it stores the detail and lock state on the
 * activity, sets up the title-bar buttons, builds a typed list and a filled header for
 * MixedListAdapter, then switches the multi-state view to content. On errors both branches show a
 * toast, and the detail branch also shows the error state.
 */
package app.syrinex.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.syrinex.detail2.MixedListAdapter;
import app.net.api.ProgressSubscriber;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.leeview.LeeViewResult;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.quatenix.modulebase.pagev2.TitleBarView;

import utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import model2.FavoriteInfo;
import kotlin.text.StringsKt;
import shop.model.ShopComment;
import shop.model.ShopDetail;
import shop.model.ShopSearchResult;
import shop.model.ShopSummary;
import shop.model.TypedData;
import ui.titlebar.CommonTitleBar;
import app.util2.ImageLoader;
import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;
import app.shop.model.ShopModel;
import app.dormelix.click.ActionClickListener;
import kotlin.collections.CollectionsKt;

// index 0 handles the favorite toggle result, any other index the shop detail result
public final class ShopDetailObserver extends ProgressSubscriber {


    public final int index;
    public final SyriNexDetailActivity activity;

    public ShopDetailObserver(SyriNexDetailActivity activity, int index1) {
        // Only index 1 passes a null context to the superclass; index 0 and every other index pass
        // the activity.
        super(index1 == 1 ? null : activity);
        this.index = index1;
        this.activity = activity;
    }


    @Override
    public final void _onError(String str) {
        switch (index){
            case 0: {
                // Forces a NullPointerException for a null message before the toast.
                str.getClass();
                ToastUtils.show(str);
                break;
            }
            default: {
                // When a detail load fails, the toast is shown first and then the ERROR state. If
                // the activity has no multi-state view, only the toast appears.
                ImageLoader.showToast(str);
                int FLAG_NONE1 = SyriNexDetailActivity.FLAG_NONE;
                MultiStateView3 multiStateView3 = activity.getMultiStateView();
                if (multiStateView3 != null) {
                    ((StateLayoutManager) multiStateView3).applyState(ViewState.ERROR);
                }
                break;
            }
        }
    }

    @Override
    public final void _onNext(Object obj) {
        switch (index){
            case 0: {
                HttpResult httpResult = (HttpResult) obj;
                httpResult.getClass();
                // The local favorite flag is flipped only when the server code is positive. "2"
                // becomes "1", and any other value, null included, becomes "2". So with code 1 and
                // favorite "2", the view is refreshed with "1".
                if (httpResult.code > 0) {
                    SyriNexDetailActivity activity = this.activity;
                    ShopDetail shopDetail = activity.shopInfo;
                    if (shopDetail != null) {
                        FavoriteInfo favoriteInfo = shopDetail.actionStatus;
                        if (favoriteInfo != null) {
                            if ("2".equals(favoriteInfo.favorite)) {
                                favoriteInfo.favorite = "1";
                            } else {
                                favoriteInfo.favorite = "2";
                            }
                            activity.updateFavoriteView(favoriteInfo.favorite);
                        }
                    }
                }
                // The server message is shown whether or not the toggle succeeded.
                ToastUtils.show(httpResult.message);
                return;
            }
            default: {
                ShopDetail detail = (ShopDetail) obj;
                SyriNexDetailActivity activity = this.activity;
                // The detail, its leeView lock result (null when the detail is null) and a cleared
                // limitDialogShown flag are stored before any view work, because the header code
                // below reads them back from the activity.
                activity.shopInfo = detail;
                activity.leeViewResult = detail != null ? detail.leeView : null;
                activity.limitDialogShown = false;

                ShopDetail shopInfo = activity.shopInfo;
                // This stays 0, meaning not locked, when there is no leeView result.
                int leeViewStatus = 0;
                CommonTitleBar titleBar;

                // With a null detail all view setup is skipped, but the CONTENT state is still
                // applied at the end.
                if (shopInfo != null) {
                    // When moreInfo exists, the first right image gets the share drawable and a
                    // debounced click that runs ShopDetailClick with index 0. The title-bar
                    // delegate is looked up again each time and null-checked.
                    if (shopInfo.moreInfo != null) {
                        final TitleBarView titleBarView = activity.getAppBarView();
                        if (titleBarView != null && (titleBar = titleBarView.getDelegate()) != null) {
                            titleBar.setRightImage(R.drawable.sys_share_bg);
                        }
                        final TitleBarView titleBarView2 = activity.getAppBarView();
                        if (titleBarView2 != null && (titleBar = titleBarView2.getDelegate()) != null) {
                            BGABadgeImageView rightImageView1 = titleBar.rightImageView1;
                            if (rightImageView1 != null) {
                                // applySingleDebouncing ignores quick repeated taps, so a double
                                // tap does not open two popups.
                                com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(rightImageView1, v -> new ShopDetailClick(activity, 0).invoke(v));
                            }
                        }
                    }

                    // When shareInfo exists, the second right image is made visible with the more
                    // drawable and gets a debounced click that runs ShopDetailClick with index 1.
                    if (shopInfo.shareInfo != null) {
                        final TitleBarView titleBarView3 = activity.getAppBarView();
                        if (titleBarView3 != null && (titleBar = titleBarView3.getDelegate()) != null) {
                            final BGABadgeImageView rightImageView2 = titleBar.rightImageView2;
                            if (rightImageView2 != null) {
                                rightImageView2.setVisibility(View.VISIBLE);
                                rightImageView2.setImageResource(R.drawable.sys_more_bg);
                            }
                        }
                        final TitleBarView titleBarView4 = activity.getAppBarView();
                        if (titleBarView4 != null && (titleBar = titleBarView4.getDelegate()) != null) {
                            final BGABadgeImageView rightImageView3 = titleBar.rightImageView2;
                            if (rightImageView3 != null) {
                                com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(rightImageView3, v -> new ShopDetailClick(activity, 1).invoke(v));
                            }
                        }
                    }

                    // A new pool is created on each load, set on the RecyclerView and also handed
                    // to MixedListAdapter.
                    final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                    activity.getBinding().mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.getBinding().mRecyclerView.setRecycledViewPool(recycledViewPool);

                    // The flat list uses TypedData types: 3 for a section heading, 1 for a comment
                    // and 2 for a nearby shop. For example, 2 comments and 3 nearby shops give
                    // types [3,1,1,3,2,2,2].
                    ArrayList items = new ArrayList();

                    ShopDetail.CommentPage commentPage = shopInfo.comment;
                    if (commentPage != null) {
                        TypedData typedData = new TypedData();
                        typedData.setType(3);
                        ShopSearchResult shopSearchResult = new ShopSearchResult();
                        // The comment heading also carries the comment total and the shop id; the
                        // nearby heading below carries only its text.
                        shopSearchResult.text = "评论";
                        shopSearchResult.total = shopInfo.comment.total;
                        shopSearchResult.shopId = shopInfo.shop_id;
                        typedData.setData(shopSearchResult);
                        items.add(typedData);

                        List<ShopComment> shopCommentList = shopInfo.comment.comments;
                        // A comment page with a null comment list still adds its heading, with no
                        // rows under it.
                        if (shopCommentList != null) {
                            for (ShopComment shopComment : shopCommentList) {
                                TypedData mixedTypedData = new TypedData();
                                mixedTypedData.setType(1);
                                mixedTypedData.setData(shopComment);
                                items.add(mixedTypedData);
                            }
                        }
                    }
                    if (shopInfo.nearbyShops != null) {
                        TypedData typedData = new TypedData();
                        typedData.setType(3);
                        ShopSearchResult shopSearchResult = new ShopSearchResult();
                        shopSearchResult.text = "周边渔具店";
                        typedData.setData(shopSearchResult);
                        items.add(typedData);
                        final List<ShopModel> shopModelList = shopInfo.nearbyShops;
                        if (shopModelList != null) {
                            for (final ShopModel shopModel : shopModelList) {
                                final TypedData mixedTypedData = new TypedData();
                                mixedTypedData.setType(2);
                                mixedTypedData.setData(shopModel);
                                items.add(mixedTypedData);
                            }
                        }
                    }
                    final MixedListAdapter mixedAdapter = new MixedListAdapter(items, recycledViewPool);

                    // Passing the adapter's header layout as parent with attachToRoot false gives
                    // the header correct layout params without attaching it twice.
                    final View headerView = LayoutInflater.from(activity).inflate(R.layout.syrinex_detail_header_recycle_item, mixedAdapter.getHeaderLayout(), false);
                    boolean shouldLock = false;

                    ShopSummary shopSummary2;
                    ShopDetail shopDetail = activity.shopInfo;
                    // Summary fields are filled only when baseInfo exists; otherwise the inflated
                    // header keeps its layout defaults for these views.
                    if (shopDetail != null && (shopSummary2 = shopDetail.baseInfo) != null) {
                        SimpleDraweeView shopThumb = (SimpleDraweeView) headerView.findViewById(R.id.sdv_shop_thumb);
                        shopThumb.setImageURI(shopSummary2.thumb);
                        TextView rtvThumbTotal = (TextView) headerView.findViewById(R.id.rtv_thumb_total);
                        // With a positive image total the count is shown and the thumbnail opens
                        // ActionClickListener action 3. With zero or fewer, the count view is
                        // hidden and the thumbnail gets no click.
                        if (shopSummary2.total_imgs > 0) {
                            rtvThumbTotal.setText(String.valueOf(shopSummary2.total_imgs));
                            shopThumb.setOnClickListener(new ActionClickListener(shopSummary2, 3));
                        } else {
                            rtvThumbTotal.setVisibility(View.GONE);
                        }
                        ((TextView) headerView.findViewById(R.id.tv_shop_name)).setText(shopSummary2.name);
                        TextView rtvPhoneVerifyText = (TextView) headerView.findViewById(R.id.rtv_phone_verify_text);
                        // An empty or null verify text hides its view rather than showing a blank
                        // label.
                        if (TextUtils.isEmpty(shopSummary2.phone_verify_text)) {
                            rtvPhoneVerifyText.setVisibility(View.GONE);
                        } else {
                            rtvPhoneVerifyText.setText(shopSummary2.phone_verify_text);
                        }
                        ExpandableTextView tvDes = (ExpandableTextView) headerView.findViewById(R.id.tv_des);
                        ShopDetail shopDetail2 = activity.shopInfo;
                        ShopSummary shopSummary;
                        String description;
                        // The description is read again from the activity and trimmed. If the
                        // detail, summary or desc is missing, the text is set to null.
                        if (shopDetail2 == null || (shopSummary = shopDetail2.baseInfo) == null || (description = shopSummary.desc) == null) {
                            description = null;
                        } else {
                            description = StringsKt.trim(description).toString();
                        }
                        tvDes.setText((CharSequence) description);
                    }
                    headerView.getClass();
                    ShopDetail shopDetail3 = activity.shopInfo;
                    // This summary may be null. The address, distance and phone are then read as
                    // null even though the header was inflated.
                    ShopSummary shopSummary3 = shopDetail3 != null ? shopDetail3.baseInfo : null;
                    LeeViewResult leeViewResult2 = activity.leeViewResult;
                    if (leeViewResult2 != null) {
                        leeViewStatus = leeViewResult2.getStatus();
                    }
                    // Lock statuses are 2 (not logged in), 3 (needs pay) and 4 (locked); any of
                    // them sets shouldLock. For example, status 3 locks the header and shows the
                    // server message in place of the address.
                    boolean unlogin = leeViewStatus == 2;
                    boolean leeViewNeedPay = leeViewStatus == 3;
                    boolean leeViewLocked = leeViewStatus == 4;
                    if (unlogin || leeViewNeedPay || leeViewLocked) {
                        shouldLock = true;
                    }
                    TextView tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
                    String addressText;
                    // The address text is chosen in priority order: not logged in gets the fixed
                    // login prompt; other locked states get the leeView message; unlocked shows
                    // the real address.
                    if (unlogin) {
                        addressText = "登录后可查看地址和电话";
                    } else if (shouldLock) {
                        LeeViewResult leeViewResult = activity.leeViewResult;
                        if (leeViewResult == null || (addressText = leeViewResult.getMessage()) == null) {
                            addressText = "升级渔乐汇APP后查看地址和电话";
                        } else {
                            // An empty message is turned into null so that it also falls back to
                            // the fixed upgrade prompt.
                            if (addressText.length() <= 0) {
                                addressText = null;
                            }
                            if (addressText == null) {
                                addressText = "升级渔乐汇APP后查看地址和电话";
                            }
                        }
                    } else {
                        addressText = shopSummary3 != null ? shopSummary3.address : null;
                    }

                    tvAddress.setText((CharSequence) addressText);
                    // Only status 4 greys the address; statuses 2 and 3 keep the dark color while
                    // still showing the lock icon.
                    tvAddress.setTextColor(Color.parseColor(leeViewLocked ? "#999999" : "#333333"));
                    ((TextView) headerView.findViewById(R.id.tv_distance)).setText(shopSummary3 != null ? shopSummary3.distance_text : null);
                    ((ImageView) headerView.findViewById(R.id.iv_icon_lock)).setVisibility(shouldLock ? View.VISIBLE : View.GONE);

                    ImageView ivIconPhone = (ImageView) headerView.findViewById(R.id.iv_icon_phone);
                    boolean isTelephoneEmpty = TextUtils.isEmpty(shopSummary3 != null ? shopSummary3.telephone : null);

                    // The phone icon is shown only when unlocked and a telephone number exists, so
                    // a locked shop never exposes the call action.
                    ivIconPhone.setVisibility((!shouldLock && !isTelephoneEmpty ? View.VISIBLE : View.GONE));

                    final FrameLayout adRootLayout = (FrameLayout) headerView.findViewById(R.id.fl_ad_root_layout);
                    final SimpleDraweeView shopDetailAdImage = (SimpleDraweeView) headerView.findViewById(R.id.iv_ad_image);
                    ShopDetail shopDetail4 = activity.shopInfo;
                    String cellular_img;
                    // The ad URL is the cellular image of the first ad image. getOrNull returns
                    // null for an empty list, so no ads, a null list or an empty list all give
                    // null.
                    if (shopDetail4 == null || shopDetail4.ads == null) {
                        cellular_img = null;
                    } else {
                        List<Feed.Img> imgList = shopDetail4.ads.getImgs();
                        Feed.Img img;
                        if (imgList != null && (img = CollectionsKt.getOrNull(imgList, 0)) != null) {
                            cellular_img = img.getCellular_img();
                        } else {
                            cellular_img = null;
                        }
                    }
                    shopDetailAdImage.setImageURI(cellular_img);
                    // The image URI is set even when null or empty, but then the whole ad layout
                    // is hidden.
                    if (cellular_img == null || cellular_img.length() == 0) {
                        adRootLayout.setVisibility(View.GONE);
                    }


                    ((ImageView) headerView.findViewById(R.id.iv_icon_phone)).setOnClickListener(activity);
                    ((ImageView) headerView.findViewById(R.id.iv_icon_loc)).setOnClickListener(activity);
                    ((LinearLayout) headerView.findViewById(R.id.ll_address)).setOnClickListener(activity);
                    ((ImageView) headerView.findViewById(R.id.iv_icon_lock)).setOnClickListener(activity);

                    // The header, whose phone, location, address and lock views route clicks to
                    // the activity, is attached before the adapter is set on the RecyclerView.
                    mixedAdapter.setHeaderView(headerView);
                    activity.getBinding().mRecyclerView.setAdapter(mixedAdapter);
                    FavoriteInfo actionStatus = shopInfo.actionStatus;
                    // The favorite view shows the loaded status, or null when the detail has no
                    // actionStatus.
                    activity.updateFavoriteView(actionStatus != null ? actionStatus.favorite : null);
                }

                // CONTENT is applied after every successful load, including a null detail, when
                // the activity has a multi-state view.
                MultiStateView3 multiStateView = activity.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).applyState(ViewState.CONTENT);
                }
                return;
            }
        }
    }
}
