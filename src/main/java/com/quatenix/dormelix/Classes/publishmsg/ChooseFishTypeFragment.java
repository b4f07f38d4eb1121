/*
 * Lets the user pick one or more caught fish species, grouped by type, for a catch post. It builds
 * the groups from the yuhuo fish list in ProjectConst.dataConfig, marks species whose ids appear
 * in the "fish_types" argument, and shows each group as a list row holding a grid of species. The
 * checked flag lives on each Fish object, so grid clicks, the list redraw and the confirm handler
 * all read and write the same state. Confirm joins the checked names and ids into a FishType,
 * posts it on the default EventBus and goes back.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quatenix.common.customview.customgridview.CustomGridView;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.Fish;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.FishFarmAddFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.FishTypeModel;
import com.quatenix.dormelix.Classes.publishmsg.model.FishType;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.AddThreadConfig;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 渔获主题 - 选择鱼获种类
 */
public class ChooseFishTypeFragment extends ProjectBaseFragment {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Species groups shared by the list adapter and the confirm handler. It stays null when the
     * config has no fish or parsing fails.
     */
    private ArrayList<FishTypeModel> models;

    @Override
    protected int getContentLayout() {
        return R.layout.layout_listview;
    }

    @Override
    protected void initView() {
        super.initView();
        setIsCloseActivity(true);
        setCustomTitle("选择渔获种类");
        displayRightBtn1(View.GONE);
        displayRightBtnText(View.VISIBLE);
        setRight_btn_text_bg("确认");
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // Without a loaded config nothing is built, so the list stays empty.
        if (ProjectConst.dataConfig != null) {
            try {
                List<AddThreadConfig.Yuhuo.Fish> threadFishTypes = ProjectConst.dataConfig.add_thread.yuhuo.fish;
                if (threadFishTypes == null || threadFishTypes.isEmpty()) {
                    return;
                }
                // The config objects are written to JSON with Gson and read back as a fastjson
                // array, which is the form FishFarmAddFragment.parseFishTypes takes. Any exception
                // in that chain is printed and leaves models unset, including a null link in
                // dataConfig.add_thread.yuhuo, so the check below returns.
                models = FishFarmAddFragment.parseFishTypes(JSON.parseArray(ProjectConst.getGson().toJson(threadFishTypes)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (models == null || models.isEmpty()) {
                return;
            }
            // The argument holds a FishType JSON whose fishTypeCodes is a comma list. For example
            // "3,7" splits to ["3","7"], and every species whose fish id equals "3" or "7" starts
            // checked.
            String checkedFishTypes = getArguments().getString("fish_types");
            if (!TextUtils.isEmpty(checkedFishTypes)) {
                FishType fishType = ProjectConst.getGson().fromJson(checkedFishTypes, FishType.class);
                List<String> checkedFishIds = Arrays.asList(fishType.fishTypeCodes.split(","));
                for (FishTypeModel model : models) {
                    if (model.getListFish() != null) {
                        for (Fish fish : model.getListFish()) {
                            if (checkedFishIds.contains(fish.getFish_id())) {
                                fish.isChecked = true;
                            }
                        }
                    }
                }
            }
            listView.setDividerHeight(20);
            listView.setAdapter(new FishTypeAdapter(models));
        }
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // getCheckedFish returns an empty list when models is null, so confirming before any data
        // loaded falls through to the empty-selection toast below.
        ArrayList<Fish> checkedFishes = getCheckedFish(models);
        StringBuffer fishNameBuf = new StringBuffer();
        StringBuffer fishIdBuf = new StringBuffer();
        int len = checkedFishes.size();
        // Each name and id is followed by a comma; for species A (id 3) and B (id 7) the buffers
        // become "A,B," and "3,7,".
        for (int i = 0; i < len; i++) {
            fishNameBuf.append(checkedFishes.get(i).getName() + ",");
            fishIdBuf.append(checkedFishes.get(i).getFish_id() + ",");
        }
        if (fishNameBuf.length() == 0) {
            ToastUtil.show(getBaseActivity(), "请选择渔获种类");
            return;
        }
        FishType fishType = new FishType();
        // Dropping the last character removes that trailing comma, giving "A,B" and "3,7". The
        // length check above guarantees there is a character to drop.
        fishType.fishTypeNames = fishNameBuf.deleteCharAt(fishNameBuf.length() - 1).toString();
        fishType.fishTypeCodes = fishIdBuf.deleteCharAt(fishIdBuf.length() - 1).toString();
        // The result goes out through the default EventBus rather than a return value, and
        // backClick() then leaves the page.
        EventBus.getDefault().post(fishType);
        backClick();
    }

    /**
     * Collects every Fish whose isChecked flag is set, group by group in list order. Groups with a
     * null species list are skipped.
     */
    private ArrayList<Fish> getCheckedFish(ArrayList<FishTypeModel> models) {
        ArrayList<Fish> fishList = new ArrayList<>();
        if (models != null) {
            for (FishTypeModel model : models) {
                if (model.getListFish() != null) {
                    for (Fish fish : model.getListFish()) {
                        if (fish.isChecked) {
                            fishList.add(fish);
                        }
                    }
                }
            }
        }
        return fishList;
    }

    /**
     * One row per species group. Each row's grid gets a fresh FishGridAdapter whenever the row is
     * bound, so a redraw of this adapter refreshes every visible grid.
     */
    private class FishTypeAdapter extends BaseAdapter {

        private ArrayList<FishTypeModel> models;

        public FishTypeAdapter(ArrayList<FishTypeModel> models) {
            this.models = models;
        }

        @Override
        public int getCount() {
            return models.size();
        }

        public FishTypeModel getModel(int position) {
            return models.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getModel(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FishTypeViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_fishfarm_charges, parent, false);
                holder = new FishTypeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (FishTypeViewHolder) convertView.getTag();
            }
            holder.nameView.setText(getModel(position).getName());
            holder.descView.setText("（可以多选哦！）");
            if (getModel(position).getListFish() != null) {
                holder.gridView.setAdapter(new FishGridAdapter(this, getModel(position).getListFish()));
            }
            return convertView;
        }
    }

    private class FishTypeViewHolder {
        TextView nameView;
        TextView descView;
        CustomGridView gridView;

        public FishTypeViewHolder(View convertView) {
            this.nameView = (TextView) convertView.findViewById(R.id.typeName);
            this.descView = (TextView) convertView.findViewById(R.id.typeDesc);
            this.gridView = (CustomGridView) convertView.findViewById(R.id.typeGridView);
        }
    }

    /**
     * Shows one group's species as toggle chips. It holds the parent adapter so that a toggle can
     * redraw the whole list.
     */
    private class FishGridAdapter extends BaseAdapter {
        private List<Fish> fishes;
        private FishTypeAdapter parentAdapter;

        public FishGridAdapter(FishTypeAdapter parentAdapter, List<Fish> fishes) {
            this.parentAdapter = parentAdapter;
            this.fishes = fishes;
        }

        @Override
        public int getCount() {
            return fishes.size();
        }

        public Fish getFish(int position) {
            return fishes.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getFish(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView priceView;
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.fishfarm_charges_item, parent, false);
                priceView = (TextView) convertView.findViewById(R.id.tvPrice);
                convertView.setTag(priceView);
            } else {
                priceView = (TextView) convertView.getTag();
            }
            priceView.setText(getFish(position).getName());
            // The background follows the Fish's isChecked flag, the same flag getCheckedFish reads
            // on confirm.
            priceView.setBackgroundResource(getFish(position).isChecked ? R.drawable.fish_charges_price_checked : R.drawable.fish_charges_price_normal);
            priceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling flips the flag on the shared Fish object. Notifying the parent
                    // adapter then rebinds the rows, which rebuilds the grids with the new
                    // backgrounds.
                    getFish(position).isChecked = !getFish(position).isChecked;
                    parentAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
