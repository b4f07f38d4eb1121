/*
 * Shows a list of fish types, each with a grid of fish the user can toggle, and hands the
 * marked-up list back through the EventBus. The list arrives through newInstance, which stores it
 * in the fragment arguments under "listModel". onCreate reads it back, and onActivityCreated sets
 * up the title bar and attaches FishTypeAdapter. Each row's FishGridAdapter flips a fish's
 * isChecked flag and asks the outer adapter to redraw, so the selection lives only in the Fish
 * objects. Pressing the right-hand text button posts the whole list and leaves the screen.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.common.customview.customgridview.CustomGridView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Build this through newInstance so the list reaches onCreate; with the no-argument constructor
 * alone, fishTypes stays null, so no adapter is attached and nothing is posted on confirm.
 */
public class FishTypeSelectFragment extends ProjectBaseFragment {

    /**
     * Filled in by FishTypeSelectFragment_ViewBinding; it is null before binding and again after
     * unbind.
     */
    @BindView(R.id.listView)
    ListView listView;

    /**
     * The selection model: both adapters read from this list and write isChecked into its fish,
     * and this same reference is what onRightTextClick posts.
     */
    private ArrayList<FishTypeModel> fishTypes;

    public final static String CLASS_NAME = FishTypeSelectFragment
            .class.getName();

    public static FishTypeSelectFragment newInstance(
            ArrayList<FishTypeModel> fragmentParammodel) {
        FishTypeSelectFragment fragment = new FishTypeSelectFragment();
        // A null list skips setArguments entirely, so getArguments() stays null and onCreate
        // leaves fishTypes unset.
        if (fragmentParammodel != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("listModel", fragmentParammodel);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written in newInstance, or the list reads back as null.
            fishTypes = getArguments().getParcelableArrayList("listModel");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCustomTitle("选择鱼种");
        displayRightBtn1(View.GONE);
        setRight_btn_text_bg("确定");
        displayRightBtnText(View.VISIBLE);
        // ListView.setDividerHeight takes pixels, so the gap between rows is 20 px whatever the
        // screen density.
        listView.setDividerHeight(20);
        if (fishTypes != null) {
            listView.setAdapter(new FishTypeAdapter(fishTypes));
        }

    }

    @Override
    public void onRightTextClick(View actionView) {
        super.onRightTextClick(actionView);
        if (fishTypes != null) {
            // The event's class is ArrayList, so subscribers are matched on that type; each fish's
            // isChecked reflects the toggles made in the grids. backClick runs even when nothing
            // was posted.
            EventBus.getDefault().post(fishTypes);
        }
        backClick();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.layout_listview;
    }

    private class FishTypeAdapter extends BaseAdapter {
        private ArrayList<FishTypeModel> fishTypes;

        public FishTypeAdapter(ArrayList<FishTypeModel> fishTypes) {
            this.fishTypes = fishTypes;
        }

        @Override
        public int getCount() {
            return fishTypes.size();
        }

        public FishTypeModel getFishType(int position) {
            return fishTypes.get(position);
        }

        @Override
        public Object getItem(int i) {
            return getFishType(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is just the position, so ids are not stable if the list changes.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FishTypeViewHolder holder;
            // Rows are reused: a new row is inflated and its holder stored as the tag, a recycled
            // row gets its holder back from the tag, and every field is then rewritten for the
            // current position.
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(
                        R.layout.item_fishfarm_charges, parent, false);
                holder = new FishTypeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (FishTypeViewHolder) convertView.getTag();
            }

            holder.nameView.setText(getFishType(position).getName());
            holder.descView.setText("（可以多选哦！）");

            // When a type has no fish list, the grid gets an empty adapter so a recycled row does
            // not show the fish of another type.
            if (getFishType(position).getListFish()!=null){
                // A fresh grid adapter is made each time the row is drawn. It holds this outer
                // adapter so that a toggle can redraw every row.
                holder.gridView.setAdapter(new FishGridAdapter(this
                        , getFishType(position).getListFish()));
            } else {
                holder.gridView.setAdapter(new FishGridAdapter(this, new ArrayList<Fish>()));
            }


            return convertView;
        }


    }


    private class FishTypeViewHolder{
        TextView nameView;
        TextView descView;
        CustomGridView gridView;

        public FishTypeViewHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.typeName);
            descView = (TextView) convertView.findViewById(R.id.typeDesc);
            gridView = (CustomGridView) convertView.findViewById(R.id.typeGridView);
        }
    }

    private class FishGridAdapter extends BaseAdapter{
        private FishTypeAdapter typeAdapter;
        private List<Fish> fishes;

        /**
         * typeAdapter is the outer adapter whose notifyDataSetChanged rebuilds the rows; fishes is
         * the live list of one type, so toggles show on the next redraw.
         */
        public FishGridAdapter(FishTypeAdapter typeAdapter, List<Fish> fishes) {
            this.typeAdapter = typeAdapter;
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
        public Object getItem(int i) {
            return getFish(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(
                        R.layout.fishfarm_charges_item, parent, false);

                textView = (TextView) convertView.findViewById(R.id.tvPrice);
                // Only the TextView is kept as the tag, since it is the one view changed per item.
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }

            textView.setText(getFish(position).getName());

            // For example, a fish with isChecked true gets fish_charges_price_checked, and a fish
            // with false gets fish_charges_price_normal.
            int bgResID = getFish(position).isChecked ? R.drawable.fish_charges_price_checked : R.drawable.fish_charges_price_normal;
            textView.setBackgroundResource(bgResID);

            // A new listener is set on every bind and captures the current position, so a recycled
            // cell never toggles the fish it showed before.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips in place, for example false becomes true.
                    // notifyDataSetChanged on the outer adapter then reruns getView for the
                    // visible rows, which gives each grid a new adapter that reads the new flag
                    // and swaps the background.
                    getFish(position).isChecked = !getFish(position).isChecked;

                    typeAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }
    }
}
