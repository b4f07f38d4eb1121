/*
 * Shows one existing fishing spot or tackle shop as a possible duplicate and lets the user confirm
 * or reject it. newInstance packs the type and entity into arguments. onCreate reads them back and
 * registers the fragment as the activity's back handler. threadDataInited chooses the title and
 * button texts by type and fills the views from the entity. Confirming posts a CLOSE_FISH_SHOP
 * event, opens the matching detail screen, then backs out; rejecting only backs out.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.settingview.BasicItemView;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioDetailAct;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

/**
 * 釣具店详情即钓场详情
 */
public class FishFarmShopDetailFragment extends ProjectBaseFragment implements ActivityBackListener {
	public static final String TAG = FishFarmShopDetailFragment.class.getName();

	@BindView(R.id.fishfarms_url)
	SimpleDraweeView fishfarms_url;
	@BindView(R.id.fishfarms_name)
	TextView fishfarms_name;
	@BindView(R.id.fishfarms_star)
	StarImageView fishfarms_star;
	@BindView(R.id.tv_phone_certified)
	TextView tv_phone_certified;
	@BindView(R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.svi_location)
	BasicItemView svi_location;
	@BindView(R.id.svi_telephone)
	BasicItemView svi_telephone;
	/**
	 * Read from the arguments in onCreate. Every view value is filled from it.
	 */
	private FishFarmListModelItem.BaseInfoEntity entity;
	@BindView(R.id.no_submit)
	Button no_submit;
	@BindView(R.id.yes_submit)
	Button yes_submit;
	/**
	 * "1" selects the fishing-spot texts and detail screen. Any other value selects the shop texts
	 * and screen.
	 */
	private String type = "1";

	public static FishFarmShopDetailFragment newInstance(String type, FishFarmListModelItem.BaseInfoEntity entity) {
		FishFarmShopDetailFragment fragment = new FishFarmShopDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("model", entity);
		bundle.putString("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getContentLayout() {
		return R.layout.fishfarm_shop_no_detail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must come from newInstance. Without them getArguments() returns null and this
		// line throws.
		type = getArguments().getString("type");
		entity = getArguments().getParcelable("model");
		// This registration is undone in both onActivityBack and onDestroyView.
		this.getBaseActivity().setActivityBackInterface(this);
	}

	@Override
	protected void threadDataInited() {
		if ("1".equals(type)) {
			setCustomTitle("重复钓场");
			no_submit.setText("不是该钓场");
			yes_submit.setText("就是该钓场");
		} else {
			setCustomTitle("重复渔具店");
			no_submit.setText("不是该渔具店");
			yes_submit.setText("就是该渔具店");
		}
		displayBackCloseBtn();
		displayRightBtn1(View.GONE);
		populateViews();
	}

	private void populateViews() {
		fishfarms_url.setImageURI(Uri.parse(entity.thumb));
		fishfarms_name.setText(entity.name);
		// An empty score gives zero stars. Otherwise the text is parsed as an integer, so "4"
		// shows 4 stars and non-numeric text throws NumberFormatException.
		if (TextUtils.isEmpty(entity.score)) {
			fishfarms_star.setStarImg(0);
		} else {
			fishfarms_star.setStarImg(Integer.parseInt(entity.score));
		}
		tv_price.setText(entity.price);
		// The location and telephone rows become visible only when their text is non-empty.
		// Otherwise they keep the visibility set by the layout.
		if (!TextUtils.isEmpty(entity.address)) {
			svi_location.setVisibility(View.VISIBLE);
			svi_location.setText(entity.address);
		}
		if (!TextUtils.isEmpty(entity.telephone)) {
			svi_telephone.setVisibility(View.VISIBLE);
			svi_telephone.setText(entity.telephone);
		}
		// The certified label is shown only when phone_verify is "2".
		if (entity.phone_verify != null && "2".equals(entity.phone_verify)) {
			findViewById(R.id.tv_phone_certified).setVisibility(View.VISIBLE);
		}

	}

	@OnClick
	public void submitClick(View v) {
		switch (v.getId()) {
			case R.id.no_submit:
				backClick();
				break;
			case R.id.yes_submit:
				// The event is posted before the detail screen starts and before this fragment
				// backs out.
				EventBus.getDefault().post(new FishEventTarget(EventTargetEnum.CLOSE_FISH_SHOP));
				if ("1".equals(type)) {
					// Type "1" opens the fishing-spot detail by fishing_id. Other types open the
					// shop detail by shop_id.
					Intent intent = new Intent(getActivity(), FishFarmsDetailActivity.class);
					intent.putExtra("fishing_id", entity.fishing_id);
					baseActivity.startActivity(intent);
					baseActivity.overrideLeftPendingTransition();
				} else {
					Intent intent1 = new Intent();
					intent1.setClass(baseActivity, IxraRioDetailAct.class);
					intent1.putExtra("ixraRioId", entity.shop_id);
					baseActivity.startActivity(intent1);
					baseActivity.overrideLeftPendingTransition();
				}
				// Afterwards this fragment is left the same way the reject button leaves it.
				backClick();
				break;
		}
	}

	@Override
	public boolean onActivityBack() {
		// Pops only when more than one entry is on the back stack, so the last entry stays.
		if (fm.getBackStackEntryCount() > 1) {
			fm.popBackStackImmediate();
		}
		getBaseActivity().removeActivityBackInterface(this);
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering here also covers the case where the view is destroyed without a back
		// press.
		this.getBaseActivity().removeActivityBackInterface(this);
	}
}
