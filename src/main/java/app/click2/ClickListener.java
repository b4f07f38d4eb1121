/*
 * Routes clicks for many unrelated views through one listener. The kind given at construction
 * picks a branch, and the target object is cast to the type that branch expects, so pairing a kind
 * with the wrong target type throws ClassCastException on click. The branches dismiss popups, open
 * screens, pass link targets to the shared link handler, submit an order evaluation, or update a
 * rating bar.
 */
package app.click2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.common.request.UploadImagesAndSubmitCoroutine;
import com.quatenix.dormelix.Classes.mall.shop.CartGoodsTypePopup;
import com.quatenix.dormelix.Classes.publishmsg.ImageResultFormatter;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.fishingpond.add.search.PondSearchNameActivity;
import com.quatenix.dormelix.ui.syrinex.detail.comment.list.SyriNexCommentListActivity;
import com.quatenix.dormelix.ui.mall.goods.GoodsTypeUtils;
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel;
import com.quatenix.dormelix.ui.mall.seckill.model.SeckillDataModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.groupon.ui.detail.DetailLambda;
import com.quatenix.groupon.ui.state.SharePopup;
import com.quatenix.modulebase.view.RatingBarView;

import java.util.ArrayList;
import java.util.HashMap;

import app.fishing.command.FishingCommandDialog;
import groupon.order.OrderEvaluateFragment;
import popup2.TitlePopupWindow;
import listener.OnRatingChangeListener;
import app.layout2.ApiRequestHelper;
import shop.model.ShopSearchResult;
import app.tab.content.AbstractTabContentFragment;
import utils.AppUtils;
import utils.ToastUtils;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object object = this.target;
        switch (kind) {
            case 0:
                CartGoodsTypePopup cartGoodsTypePopup = (CartGoodsTypePopup) object;
                // With no SKU data the click is ignored; otherwise the preview gets the currently
                // selected SKU ids together with the popup's SKU list.
                if (cartGoodsTypePopup.skuData != null) {
                    GoodsTypeUtils.openImagePreview(cartGoodsTypePopup.getSelectedSkuIds(), cartGoodsTypePopup.skuData.skus);
                    return;
                }
                return;
            case 1:
                ((TitlePopupWindow) object).dismiss();
                return;
            case 2:
                // The intent is started from whichever activity is on top, not from the clicked
                // view's context, and the shop id from the search result goes in the shop_id
                // extra.
                Activity activity = AppUtils.getTopActivity();
                Intent intent = new Intent(activity, SyriNexCommentListActivity.class);
                intent.putExtra("shop_id", ((ShopSearchResult) object).shopId);
                activity.startActivity(intent);
                return;
            case 3:
                OrderEvaluateFragment orderEvaluateFragment = (OrderEvaluateFragment) object;
                // A rating of zero stops the submission with a toast, so nothing is sent until
                // some rating is set.
                if (orderEvaluateFragment.ratingBar.getRating() == 0.0f) {
                    ToastUtils.show(1, "请打分");
                    return;
                }
                String string = orderEvaluateFragment.contentEdit.getText().toString().trim();
                HashMap<String, String> map = new HashMap<>();
                map.put("order_id", orderEvaluateFragment.orderId);
                map.put("thumb_url", orderEvaluateFragment.thumbUrl);
                map.put("content", string);
                // The rating is doubled and turned into text by float concatenation, e.g. a rating
                // of 3.5 becomes "7.0" and 4 becomes "8.0".
                map.put("score", "" + (orderEvaluateFragment.ratingBar.getRating() * 2.0f));
                map.put("anonym", "2");
                FragmentActivity fragmentActivity = orderEvaluateFragment.requireActivity();
                ArrayList<String> selectedPaths = orderEvaluateFragment.photoPicker.getSelectedPaths();
                SharePopup shareDialog = new SharePopup(orderEvaluateFragment, 8);
                ImageResultFormatter imageResultFormatter = new ImageResultFormatter(3);
                DetailLambda detailLambda = new DetailLambda(shareDialog, 6);
                // The dialog is made non-cancelable and handed to the launcher together with the
                // coroutine. The coroutine receives the selected photo paths, the field map and
                // the endpoint path, and its lambda forwards whatever result it gets to
                // detailLambda.
                com.drake.tooltip.dialog.BubbleDialog dialog = new com.drake.tooltip.dialog.BubbleDialog(fragmentActivity);
                dialog.setCancelable(false);
                ApiRequestHelper.launchWithLoading(fragmentActivity, dialog, new UploadImagesAndSubmitCoroutine(selectedPaths, map, dialog, 2, "groupon/comment/addGoodsComment", null, "goods_comment", imageResultFormatter, result -> { detailLambda.invoke(result); return kotlin.Unit.INSTANCE; }, null), 4);
                return;
            // Kind 4 was ExoPlayer's TrackSelectionView listener, which the served TrackSelectionView runs itself.
            case 5:
                HeaderItemModel headerItemModel = (HeaderItemModel) object;
                // Kinds 5, 6 and 10 each pass a target and value pair to the link handler of the
                // top activity; only kind 10 also passes a title, and the others pass null.
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(headerItemModel.target, headerItemModel.target_val, null));
                return;
            case 6:
                SeckillDataModel seckillDataModel = (SeckillDataModel) object;
                // The pair comes from the model's after_service fields.
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(seckillDataModel.after_service_target, seckillDataModel.after_service_target_val, null));
                return;
            case 7:
                ((FishingCommandDialog) object).dismiss();
                return;
            case 8:
                ((AbstractTabContentFragment) object).showLoading();
                return;
            case 9:
                PondSearchNameActivity pondSearchNameActivity = (PondSearchNameActivity) object;
                pondSearchNameActivity.onClickClosePage();
                return;
            case 10:
                TargetModel targetModel = (TargetModel) object;
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.title));
                return;
            default:
                // Any kind not matched above ends here, so the target must then be a
                // RatingBarView.
                RatingBarView ratingBarView = (RatingBarView) object;
                // The rating is the clicked child's position plus one, e.g. the third star (index
                // 2) gives 3. A view that is not a child makes indexOfChild return -1, which gives
                // a rating of 0.
                int rating = ratingBarView.indexOfChild(view) + 1;
                ratingBarView.setRating(rating);
                // The bar is updated before the listener is told, and a missing listener just
                // skips the notification.
                OnRatingChangeListener listener = ratingBarView.ratingChangeListener;
                if (listener != null) {
                    listener.onRatingChanged(ratingBarView, rating);
                    return;
                }
                return;
        }
    }
}
