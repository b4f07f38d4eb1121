/*
 * Binds one row of the fish farm list: onViewCreated caches the child views and makes the whole
 * row clickable, onBind fills them from a FishFarmListModelItem, and a tap reports the bound item
 * through FishFarmListViewHolderListener. Distance visibility depends on the shared ProjectConst
 * city names as they are at bind time.
 */
package com.quatenix.dormelix.Classes.Common.FishFarmList;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.TagLabel;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;
import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * Fish Farm list view holder
 *
 * item view holder for fish farm list
 */

public class FishFarmListViewHolder extends HAListItemViewHolder implements View.OnClickListener {
	private SimpleDraweeView thumbView;
	private TextView titleView;
	private TextView distanceView;
	private TextView priceView;
	private TextView addressView;
	private StarImageView starView;
	private TagLabel tagLabels;
	/**
	 * Root row view returned by getItemView, which is null until onViewCreated has run.
	 */
	private View itemView;

	public View getItemView() {
		return itemView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fishfarmlist_item;
	}

	//点击详情按钮的接口listener
	public interface FishFarmListViewHolderListener extends HAListItemViewListener {
		public void onClickDetailButton(FishFarmListModelItem fishFarmListModelItem);
	}

	@Override
	public void onViewCreated(View view) {
		thumbView = (SimpleDraweeView) view.findViewById(R.id.fishfarm_url);
		titleView = (TextView) view.findViewById(R.id.fishfarm_title);
		distanceView = (TextView) view.findViewById(R.id.fishfarm_distance);
		priceView = (TextView) view.findViewById(R.id.fishfarm_price);
		addressView = (TextView) view.findViewById(R.id.fishfarm_address);
		starView = (StarImageView) view.findViewById(R.id.fishfarm_star);
		tagLabels = (TagLabel) view.findViewById(R.id.tag_labels);

		view.setOnClickListener(this);
		this.itemView = view;
	}

	@Override
	protected void onBind(HAModel model) {
		// Any other model type leaves the row untouched.
		if (model instanceof FishFarmListModelItem) {
			FishFarmListModelItem news = (FishFarmListModelItem) model;
			if (news != null) {
				FishFarmListModelItem.BaseInfoEntity baseInfo = news.baseInfo;
				// With a null thumb the image view is not updated and keeps what it showed before.
				if (baseInfo.thumb != null) {
					Uri uri = Uri.parse(baseInfo.thumb);
					thumbView.setImageURI(uri);
				}

				starView.setStarImg(0);
				titleView.setText(baseInfo.name);

				//如果钓场的城市和定位城市不相等，则隐藏
				if (ProjectConst.selectedCityName != null) {
					// INVISIBLE hides the distance but keeps its space. Example: selected "A" with
					// located "B" hides it, as does a null located city; with no selected city it
					// shows.
					if (!ProjectConst.selectedCityName.equals(ProjectConst.cityName)) {
						distanceView.setVisibility(View.INVISIBLE);
					} else {
						distanceView.setVisibility(View.VISIBLE);
					}
				} else {
					distanceView.setVisibility(View.VISIBLE);
				}

				distanceView.setText(baseInfo.distance);
				// As in the favorites row, a null, empty or "0" price displays 免费 (free).
				String tempPrice = (baseInfo.price != null && !"0".equals(baseInfo.price) && !"".equals(baseInfo.price)) ? baseInfo.price : "免费";
				priceView.setText(tempPrice);
				// The address line of this row shows the business field, not address.
				addressView.setText(baseInfo.business);
				// 如果评分为“”，则设置评分为0
				if (TextUtils.isEmpty(baseInfo.score)) {
					starView.setStarImg(0);
				} else {
					// The score must be a whole-number string; a value such as "4.5" makes
					// Integer.valueOf throw NumberFormatException.
					starView.setStarImg(Integer.valueOf(baseInfo.score));
				}
				// When the list is null the tag label keeps its previous tags.
				if (baseInfo.fishing_activities != null) {
					tagLabels.setTags(baseInfo.fishing_activities);
					tagLabels.initLabel();
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		// The listener must implement FishFarmListViewHolderListener for this cast to succeed.
		if (listener != null) {
			((FishFarmListViewHolderListener) listener).onClickDetailButton((FishFarmListModelItem) model);
		}
	}
}
