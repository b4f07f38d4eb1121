/*
 * Base for the fish farm list query panels. When created, it caches the config key and looks up
 * the farm list and shop list fragments registered under their class names, so subclasses can push
 * new query settings into them. Subclasses read shopMode to choose which list to drive, and report
 * back to triggerView. The two converters turn list items into MapModel entries for the map
 * fragments.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query;

import android.os.Bundle;
import android.view.View;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmListFragment;
import com.quatenix.dormelix.Classes.ixrario.main.IxraRioListFragment;
import com.quatenix.dormelix.Classes.ixrario.main.model.IxraRioListModelItem;
import com.quatenix.dormelix.Classes.map.model.MapModel;
import com.quatenix.dormelix.Const.ProjectConst;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public abstract class ParentQueryFragment extends ProjectBaseFragment implements View.OnClickListener{

	/**
	 * Null when no fragment with the FishFarmListFragment class-name tag is attached at onCreate
	 * time; the lookup is not repeated later.
	 */
	protected FishFarmListFragment farmListFragment;
	protected IxraRioListFragment shopListFragment;

	protected String configKey;

	protected boolean shopMode=false;
	public void setShopMode(boolean mode){
		shopMode=mode;
	}

	protected View triggerView;
	public void setTriggerView(View triggerView) {
		this.triggerView = triggerView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		configKey= ProjectConst.CONFIG_KEY;
		this.farmListFragment=(FishFarmListFragment) getSupportFragmentManager().findFragmentByTag(CommTool.getClassName(FishFarmListFragment.class));
		this.shopListFragment=(IxraRioListFragment) getSupportFragmentManager().findFragmentByTag(CommTool.getClassName(IxraRioListFragment.class));
	}

	/**
	 * Returns null for null input. Each item must be a FishFarmListModelItem; items whose baseInfo
	 * is null are skipped, so the result can be shorter than the input.
	 */
	protected List<MapModel> toFarmMapModels(List<HAModel> farmListItems) {

		if (farmListItems == null)
			return null;

		List<MapModel> models = new ArrayList<>();
		int size = farmListItems.size();

		for (int i = 0; i < size; i++) {
			FishFarmListModelItem.BaseInfoEntity entity = ((FishFarmListModelItem) farmListItems
					.get(i)).baseInfo;
			MapModel model = new MapModel();
			if (entity != null) {
				model.address = entity.address;
				model.name = entity.name;
				// location holds longitude then latitude, separated by a comma: "120.5,31.2" gives
				// lattitude 31.2 and longtitude 120.5. A value without a comma fails here.
				model.lattitude = Float.valueOf(entity.location.split(",")[1]);
				model.longtitude = Float
						.valueOf(entity.location.split(",")[0]);

				model.is_charge=entity.is_charge;

				models.add(model);
			}
		}
		return models;
	}
	
	/**
	 * Parses coordinates the same way as toFarmMapModels but does not copy is_charge.
	 */
	protected List<MapModel> toShopMapModels(
			List<HAModel> goodsListItems) {

		if (goodsListItems == null)
			return null;

		List<MapModel> models = new ArrayList<MapModel>();

		// With 5 items, size is 4 and only indices 0 to 3 are converted; an empty list gives -1
		// and the loop does not run.
		int size = goodsListItems.size() - 1;// 忽略最后一个
		for (int i = 0; i < size; i++) {
			IxraRioListModelItem item = (IxraRioListModelItem) goodsListItems
					.get(i);
			MapModel model = new MapModel();
			model.address = item.baseInfo.address;
			model.name = item.baseInfo.name;
			model.lattitude = Float.valueOf(item.baseInfo.location
					.split(",")[1]);
			model.longtitude = Float
					.valueOf(item.baseInfo.location.split(",")[0]);
			models.add(model);
		}

		return models;
	}
}
