/*
 * Binds each fish-farm review row in the user's own review list, and opens a full-screen album
 * when a picture in that row is tapped. fillData casts the row's model to SquareListModelItem. It
 * fills name, stars, date and text from its squareInfo and hands the whole item to the image
 * strip. The label view is registered here as a child click target, but the tap itself is handled
 * by FishFarmsCommentPtr.onItemChildClick. An image tap rebuilds the row's images as album models
 * and starts the viewer at that index.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.Classes.FishFarm.detail.AlbumViewPagerActivity;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;

public class FishFarmsCommentAdapter extends CommonBGARvAdapter {

  /**
   * Kept to start the album activity and set its transition. The view fields below are fetched
   * again on every fillData call, so they only hold the views of the last bound row.
   */
  private Activity activity;
  private TextView nameView;
  private StarImageView scoreView;
  private TextView dateView;
  private TextView contentView;
  private ReviewImage imagesView;

  public FishFarmsCommentAdapter(Activity activity) {
    super(activity, R.layout.mine_comment_item_fishfarms);
    this.activity = activity;
  }

  @Override
  protected void setItemChildListener(BGAViewHolderHelper holder) {
    // Without this registration, taps on the label would not reach the presenter's
    // onItemChildClick, which opens the farm detail.
    holder.setItemChildClickListener(R.id.item_fishfarms_lable);
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, final int position, HAModel model) {
    nameView = helper.getView(R.id.fishfarms_name);
    scoreView = helper.getView(R.id.score_view);
    dateView = helper.getView(R.id.comment_date);
    contentView = helper.getView(R.id.comment_content);
    imagesView = helper.getView(R.id.images_view);

    SquareListModelItem item = (SquareListModelItem) model;
    nameView.setText(item.squareInfo.fishing_name);
    // The cast drops any fraction of the score, so 4.8 shows four stars.
    scoreView.setStarImg((int) item.squareInfo.score);
    dateView.setText(item.squareInfo.audit_time);
    contentView.setText(item.squareInfo.content);
    imagesView.setData(item);
    imagesView.setChildOnclickListener(new ChildOnclickListener() {
      @Override
      public void onClickImage(View view, Object data, int index) {
        // data is the image's own info; the album opens over the row's item
        openAlbum(item, index);
      }
    });

  }

  // Opens the image browser at the clicked image of the review
  private void openAlbum(SquareListModelItem model, int pos) {
    if (!(model instanceof SquareListModelItem)) return;
    int size = model.images.size();
    // An empty list or an index outside 0 to size-1 leaves the screen unchanged; with three
    // images, only indexes 0 to 2 open the album.
    if (size <= 0 || pos < 0 || pos >= size) return;

    ArrayList<FishFarmAlbumModel> albums = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      // Every entry of images is cast to this inner type, so the list must hold only such entries.
      SquareListModelItem.SquareListModelItem_Images images = (SquareListModelItem.SquareListModelItem_Images) model.images.get(i);
      FishFarmAlbumModel albumModel = new FishFarmAlbumModel();
      albumModel.setUrl_small(images.url_small);
      albumModel.setUrl(images.url);
      albumModel.setUrl_big(images.url_big);
      albumModel.setImg_id(images.img_id);
      albums.add(albumModel);
    }
    Intent mIntent = new Intent(activity, AlbumViewPagerActivity.class);
    // The whole list is passed so swiping can reach the other pictures, and currentIndex picks the
    // one shown first.
    mIntent.putExtra("currentIndex", pos);
    mIntent.putExtra("listAlbumModel", albums);
    activity.startActivity(mIntent);
    // Called right after startActivity so the slide animation applies to this transition.
    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
  }
}
