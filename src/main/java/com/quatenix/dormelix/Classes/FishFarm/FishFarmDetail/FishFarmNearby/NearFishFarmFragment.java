/*
 * Shows the nearby fish farms passed in the "nearbyFishings" argument as a JSON array string. Each
 * parsed item gets its own view holder, whose view is added straight into a LinearLayout with a
 * 1-pixel divider after it. No adapter or recycling is used. A tap on an item's detail button
 * opens the detail activity for that farm's fishing_id.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmNearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListViewHolder;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmsDetailActivity;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class NearFishFarmFragment extends ProjectBaseFragment implements FishFarmListViewHolder.FishFarmListViewHolderListener {

    /**
     * Also handed to each view holder through setData.
     */
    public static final String TAG = NearFishFarmFragment.class.getName();

    @BindView(R.id.fish_farm_de_layout)
    LinearLayout fishFarmDeLayout;

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_detail_near_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<HAModel> modelList = new ArrayList<>();
        // With no arguments, or no "nearbyFishings" string, the layout is left empty.
        if (getArguments() != null && getArguments().getString("nearbyFishings") != null) {
            try {
                JSONArray jsonArray = new JSONArray(getArguments().getString("nearbyFishings"));
                // Fills modelList with FishFarmListModelItem instances built from the array's
                // elements.
                HttpTaskResult.parseModelList(jsonArray, modelList, FishFarmListModelItem.class.getName());
                int modelListSize = modelList.size();
                for (int i = 0; i < modelListSize; i++) {
                    HAModel oneModel = modelList.get(i);
                    FishFarmListViewHolder fishFarmListViewHolder = new FishFarmListViewHolder();
                    fishFarmListViewHolder.setListener(this);
                    fishFarmListViewHolder.setContext(getActivity());
                    fishFarmListViewHolder.setData(TAG);
                    // Inflated with no parent, so the view is not attached here; the addView below
                    // attaches it to the layout.
                    fishFarmListViewHolder.onViewCreated(inflater.inflate(fishFarmListViewHolder.getLayoutId(), null));
                    if (fishFarmListViewHolder != null) {
                        fishFarmListViewHolder.bind(oneModel);
                    }
                    fishFarmDeLayout.addView(fishFarmListViewHolder.getItemView());


                    // A divider follows every item, the last one included. For example, three
                    // farms give the layout six children: item, line, item, line, item, line.
                    TextView tv_line = new TextView(getActivity());
                    tv_line.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    tv_line.setBackgroundResource(R.color.sys_stroke_color);
                    fishFarmDeLayout.addView(tv_line);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClickDetailButton(FishFarmListModelItem modelItem) {
        // The detail screen receives only the farm's id, under the key "fishing_id".
        Intent intent = new Intent(getActivity(), FishFarmsDetailActivity.class);
        intent.putExtra("fishing_id", modelItem.baseInfo.fishing_id);
        startActivity(intent);
        getBaseActivity().overrideLeftPendingTransition();
    }
}
