/*
 * Binds each shop review row in the user's review list and opens an album at a tapped picture.
 * fillData reads the row's IxraRioCommentModel: shop name, stars, date and text come from its
 * comments part. The pictures are copied into VideoImageInfo objects that hold only url and
 * url_small, and these feed the image strip. A picture tap rebuilds the full image list, including
 * url_big and img_id, as album models and starts the viewer at that index. Label taps are
 * registered here but handled by IxraRioCommentPtr.onItemChildClick, which opens the shop detail.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.Classes.FishFarm.detail.AlbumViewPagerActivity;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

import model2.VideoImageInfo;

public class IxraRioCommentAdapter extends CommonBGARvAdapter {

  /**
   * The view fields are fetched again on each fillData call, so they only hold the views of the
   * last bound row.
   */
  private Activity activity;
  private TextView nameView;
  private StarImageView scoreView;
  private TextView dateView;
  private TextView contentView;
  private ReviewImage imagesView;

  public IxraRioCommentAdapter(Activity activity) {
    // Reuses the fish-farm row layout, so the same view ids are bound here.
    super(activity, R.layout.mine_comment_item_fishfarms);
    this.activity = activity;
  }

  @Override
  protected void setItemChildListener(BGAViewHolderHelper holder) {
    holder.setItemChildClickListener(R.id.item_fishfarms_lable);
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, final int position, HAModel model) {
    nameView = helper.getView(R.id.fishfarms_name);
    scoreView = helper.getView(R.id.score_view);
    dateView = helper.getView(R.id.comment_date);
    contentView = helper.getView(R.id.comment_content);
    imagesView = helper.getView(R.id.images_view);
    IxraRioCommentModel m = (IxraRioCommentModel) model;

    IxraRioCommentModel.CommentsEntity com = m.comments;
    nameView.setText(com.shop_name);
    // score arrives as text and must hold a whole number: "4" gives four stars, while "4.5" or
    // null makes parseInt throw.
    scoreView.setStarImg(Integer.parseInt(com.score));
    dateView.setText(com.format_time);
    contentView.setText(com.content);

    List<VideoImageInfo> imageInfos = new ArrayList<>();
    // If images or its list is missing, imageInfos stays empty, so the strip gets an empty list
    // rather than null.
    if (m.getImages() != null && m.getImages().getList() != null) {
      for (IxraRioCommentModel.ListEntity image : m.getImages().getList()) {
        VideoImageInfo info = new VideoImageInfo();
        info.url = image.url;
        info.url_small = image.url_small;
        imageInfos.add(info);
      }
    }
    imagesView.setData(imageInfos);
    imagesView.setChildOnclickListener(new ChildOnclickListener() {
      @Override
      public void onClickImage(View view, Object data, int index) {
        // data is the image's own info; the album opens over the row's images
        openAlbum(m.getImages(), index);
      }
    });

  }

  // Opens the image browser at the clicked image of the review
  private void openAlbum(IxraRioCommentModel.ImagesEntity images, int pos) {

    int size = images.getList().size();
    // Rejects an empty list or an index outside 0 to size-1, for example index 3 with three
    // images.
    if (size <= 0 || pos < 0 || pos >= size) return;

    // Unlike the strip data, the album models keep url_big and img_id for the viewer.
    ArrayList<FishFarmAlbumModel> albums = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      IxraRioCommentModel.ListEntity tmp = images.getList().get(i);
      FishFarmAlbumModel albumModel = new FishFarmAlbumModel();
      albumModel.setUrl_small(tmp.url_small);
      albumModel.setUrl(tmp.url);
      albumModel.setUrl_big(tmp.url_big);
      albumModel.setImg_id(tmp.img_id);
      albums.add(albumModel);
    }
    Intent mIntent = new Intent(activity, AlbumViewPagerActivity.class);
    mIntent.putExtra("currentIndex", pos);
    // The viewer gets the full list under listAlbumModel and starts at currentIndex.
    mIntent.putExtra("listAlbumModel", albums);
    activity.startActivity(mIntent);
    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
  }
}
