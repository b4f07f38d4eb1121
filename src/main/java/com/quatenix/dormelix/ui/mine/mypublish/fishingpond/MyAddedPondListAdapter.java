/*
 * Binds each pond the user added into a row with thumbnail, name, tag rows, address, distance,
 * fish, review status, comment count and a more-operations button. That button's listener opens
 * the menu, whose OperateMenuCallback calls back into confirmDelete or, through the stored
 * fragment, into editing. Deleting asks for confirmation, then sends a PublishDeleteRequest whose
 * DeletePondCallback removes the row when the result code is positive.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.model.PondInfoModel;
import com.quatenix.dormelix.ui.mine.mypublish.PublishDeleteRequest;

import java.util.List;

import moreoperate.MoreOperateDialog;

/**
 * 我添加的鱼塘列表
 */
public class MyAddedPondListAdapter extends BaseQuickAdapter<PondInfoModel, BaseViewHolder> {

  /**
   * Owning fragment, read by OperateMenuCallback to start editing a pond.
   */
  MyPublishedFishingPondFragment fragment;

  public MyAddedPondListAdapter(MyPublishedFishingPondFragment fragment) {
    super(R.layout.fishingpond_mypond_added_recycle_item);
    this.fragment = fragment;
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, PondInfoModel pondInfoModel) {
    // Subtracting the header count turns the holder's adapter position into a data-list index. For
    // example, with one header the row at adapter position 3 is item 2. The value is captured in
    // the click listener at bind time.
    int position = baseViewHolder.getAdapterPosition() - this.getHeaderLayoutCount(); // header count

    SimpleDraweeView imageView = baseViewHolder.getView(R.id.sdr_pond_thumb);
    imageView.setImageURI(pondInfoModel.thumb);
    baseViewHolder.setText(R.id.tv_pond_name, pondInfoModel.name);

    LinearLayout ll_type = baseViewHolder.getView(R.id.ll_pond_type);
    fillTextViews(ll_type, pondInfoModel.pond_type);

    LinearLayout llVerify = (LinearLayout) baseViewHolder.getView(R.id.ll_verify);
    fillTextViews(llVerify, pondInfoModel.verify);

    baseViewHolder.setText(R.id.tv_pond_addr, pondInfoModel.address);
    baseViewHolder.setText(R.id.tv_pond_distance, pondInfoModel.distance);
    View view = baseViewHolder.getView(R.id.tv_pond_distance);
    view.setVisibility(!TextUtils.isEmpty(pondInfoModel.distance) ? View.VISIBLE : View.GONE);
    baseViewHolder.setText(R.id.tv_pond_fishs, pondInfoModel.fishs);

    // 状态图片的显示
    ImageView ivStatus = baseViewHolder.getView(R.id.iv_status);
    TextView tvStatus = baseViewHolder.getView(R.id.tv_status);
    // Status codes 1 and 3 share the verifying image, 2 shows the passed image and 4 the refused
    // one. The text beside it comes straight from status_text.
    switch (pondInfoModel.status) {
      case "1":
      case "3":
        ivStatus.setImageResource(R.drawable.mine_public_verifying);
        break;
      case "2":
        ivStatus.setImageResource(R.drawable.mine_publish_verify_pass);
        break;
      case "4":
        ivStatus.setImageResource(R.drawable.mine_publish_verify_refused);
        break;
    }
    tvStatus.setText(pondInfoModel.status_text);
    // setGone here takes a visible flag, so the prompt and its divider line appear only when
    // status_prompt is non-empty.
    baseViewHolder.setGone(R.id.tv_status_prompt, !TextUtils.isEmpty(pondInfoModel.status_prompt));
    baseViewHolder.setGone(R.id.line_horizontal, !TextUtils.isEmpty(pondInfoModel.status_prompt));
    baseViewHolder.setText(R.id.tv_status_prompt, pondInfoModel.status_prompt);
    // An empty comment count shows the placeholder 暂无评论 instead of hiding the view.
    if (TextUtils.isEmpty(pondInfoModel.total_comment)) {
      baseViewHolder.setText(R.id.tv_pond_total_comment, "暂无评论");
    } else {
      baseViewHolder.setText(R.id.tv_pond_total_comment, pondInfoModel.total_comment);
    }

    // The more button shows only when hasOperations returns true for the three flags. A new
    // listener is set on every bind, so a recycled view acts on its current item.
    baseViewHolder.setGone(R.id.iv_operate_more, MoreOperateDialog.hasOperations(pondInfoModel.is_delete, pondInfoModel.is_share, pondInfoModel.is_update));
    baseViewHolder.getView(R.id.iv_operate_more).setOnClickListener(new MoreOperateClickListener(MyAddedPondListAdapter.this, pondInfoModel, position));
  }



  private void fillTextViews(LinearLayout ll, List<String> items) {
    int l = ll.getChildCount();
    for (int i = 0; i < l; i++) {
      TextView tv = (TextView) ll.getChildAt(i);
      boolean showTV = items != null && i < items.size();
      if (showTV) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(items.get(i));

      } else {
        tv.setVisibility(View.GONE);
      }
    }
  }

  final void confirmDelete(final String pondId, final int position) {
    // The request is sent only from the OK button, and returning false lets the dialog close.
    // DeletePondCallback snapshots the item at that position when OK is pressed.
    MessageDialog.show("提示", "确定要删除吗？", "确认", "取消")
      .setOkButtonClickListener((baseDialog, v) -> {
        PublishDeleteRequest request = new PublishDeleteRequest();
        request.delete(pondId, "pond", new DeletePondCallback(MyAddedPondListAdapter.this, position));
        return false;
    });
  }
}
