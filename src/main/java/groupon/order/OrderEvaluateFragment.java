/*
 * Screen for rating a group-buy order with text and up to eight photos. onActivityCreated reads
 * the order and input hint from the arguments, shows the product image, registers for activity
 * back events and sizes the root layout; onDestroy removes that registration. The title back
 * button and the activity back event both go through backClick. It leaves at once when nothing was
 * entered and otherwise asks for confirmation first.
 */
package groupon.order;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import app.video.DialogClickDispatcher;

import cache.CacheCategory;

import app.click2.ClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.quatenix.groupon.model.GNOrderInfoModel;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.BaseTitleFragment;

import androidx.appcompat.app.AlertDialog;

import app.util2.ImageLoader;

import java.util.ArrayList;

import utils.AppUtils;

public class OrderEvaluateFragment extends BaseTitleFragment implements ActivityBackListener {
  public SimpleDraweeView productImage;
  public RatingBar ratingBar;

  public EditText contentEdit;
  public RelativeLayout rootLayout;
  public PhotoPickerView photoPicker;

  public String orderId;
  public String thumbUrl;

  public OrderEvaluateFragment() {
    new ArrayList<>();
  }

  @Override
  public final void replaceButterKnifeBindView() {
    // Binds the views that onActivityCreated and backClick later read. The commit button's click
    // goes to ClickListener with code 3.
    super.replaceButterKnifeBindView();
    this.productImage =
        (SimpleDraweeView) this.findViewById(R.id.product_img);
    this.ratingBar = (RatingBar) this.findViewById(R.id.ratingBar);
    this.contentEdit = (EditText) this.findViewById(R.id.et_content);
    this.rootLayout = (RelativeLayout) this.findViewById(R.id.evaluat_rl_layout);
    this.photoPicker = (PhotoPickerView) this.findViewById(R.id.photopickerview);
    AppUtils.setOnSingleClick(this.findViewById(R.id.btn_evaluate_commit), new ClickListener(this, 3));
  }

  @Override
  public final int getContentLayout() {
    return R.layout.mall_myorder_evaluation;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Undoes the setActivityBackInterface registration made in onActivityCreated.
    this.getBaseActivity().removeActivityBackInterface(this);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.setCustomTitle("评价晒单");
    this.displayRightBtn1(4);
    this.getBaseActivity().setActivityBackInterface(this);
    if (this.getArguments() != null) {
      GNOrderInfoModel orderInfo = (GNOrderInfoModel) this.getArguments().getSerializable("orderInfoModel");
      if (orderInfo != null) {
        this.orderId = orderInfo.order_id;
        this.thumbUrl = orderInfo.thumb;
        if (this.thumbUrl != null) {
          Uri url = Uri.parse(this.thumbUrl);
          this.productImage.setImageURI(url);
        }
      }

      // Runs whenever arguments exist, even if orderInfoModel is missing. A missing inputHint key
      // yields a null hint.
      this.contentEdit.setHint((CharSequence) this.getArguments().getString("inputHint"));
    }

    this.photoPicker.ensureRecyclerView();
    this.photoPicker.setMaxSelectedTotal(8);
    ViewGroup.LayoutParams lpRoot = this.rootLayout.getLayoutParams();
    // Sets the root height to the screen height minus 90dp. For example, a 1920px screen at
    // density 3 gives 1920 - 270 = 1650px.
    lpRoot.height = ImageLoader.screenHeight - AppUtils.dp2px(90.0F);
    this.rootLayout.setLayoutParams(lpRoot);
  }

  @Override
  public final int getClientType() {
    return 2;
  }

  @Override
  public final CacheCategory getUploadType() {
    return CacheCategory.GROUPON_ORDER_EVALUATE;
  }

  public final void finishWithoutConfirm() {
    // Calls the base back behaviour directly, skipping the unsaved-input check in the override
    // below.
    super.backClick();
  }

  @Override
  public final void backClick() {
    if (this.contentEdit != null) {
      String contentText = this.contentEdit.getText().toString().trim();
      ArrayList picList = this.photoPicker.getSelectedPaths();
      float ratingScore = this.ratingBar.getRating();
      // Trimmed empty text, no selected photos and a zero rating together count as nothing
      // entered, so the screen closes without asking. If any one is present, the dialog is shown,
      // and its cancel button only dismisses it.
      if (contentText.isEmpty() && picList.isEmpty() && ratingScore == 0.0F) {
        super.backClick();
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        builder.setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u5417\uff1f");
        builder.setPositiveButton("确定", new DialogClickDispatcher(this, 1));
        builder.setNegativeButton("取消", null);
        builder.show();
      }
    }
  }

  @Override
  public final boolean onBackClick() {
    this.backClick();
    return true;
  }

  @Override
  public final boolean onActivityBack() {
    this.backClick();
    return false;
  }
}
