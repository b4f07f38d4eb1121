/*
 * Shows a titled multi-choice list of DialogItem entries and, on confirm, posts the whole list
 * back through EventBus wrapped in FishFarmType. newInstance stores the title and items in the
 * arguments; onActivityCreated reads them and binds MultChoiceAdapter, whose row taps flip
 * isChecked directly on the stored items. Because onRightTextClick posts that same items list, a
 * subscriber reads each item's isChecked to find the selection, with unchecked items still in the
 * list.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选列表，点击确定后发送选择结果
 */

public class FishFarmTypeFragment extends ProjectBaseFragment {
    public static final String TAG = FishFarmTypeFragment.class.getName();

    @Override
    protected int getContentLayout() {
        return R.layout.layout_listview;
    }

    /**
     * Arguments, title included, are only set when items is non-null; otherwise the screen shows
     * no custom title and no adapter is bound.
     */
    public static FishFarmTypeFragment newInstance(String title, ArrayList<DialogItem> items) {
        FishFarmTypeFragment fragment = new FishFarmTypeFragment();
        if (items != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putSerializable("listItem", items);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Event wrapper posted on confirm; subscribers register for this type to receive the items.
     */
    public static class FishFarmType {
        public ArrayList<DialogItem> items;
    }

    @BindView(R.id.listView)
    ListView listView;

    private ArrayList<DialogItem> items;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        displayRightBtn1(View.GONE);
        setRight_btn_text_bg("确定");
        displayRightBtnText(View.VISIBLE);

        if(getArguments() != null){
            setCustomTitle(getArguments().getString("title"));
        }
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            items = (ArrayList<DialogItem>) getArguments().getSerializable("listItem");
            if (items != null) {
                listView.setAdapter(new MultChoiceAdapter(items));
            }
        }
    }

    @Override
    public void onRightTextClick(View v) {
        super.onRightTextClick(v);
        // With no arguments items is null, and the event is still posted with a null list before
        // going back.
        FishFarmType fishChoice = new FishFarmType();
        fishChoice.items = items;
        EventBus.getDefault().post(fishChoice);
        backClick();
    }


    private class MultChoiceAdapter extends BaseAdapter {
        private List<DialogItem> items;

        public MultChoiceAdapter(List<DialogItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public DialogItem getEntity(int position) {
            return items.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_mult_choice, parent, false);
                viewHolder = new ItemViewHolder(convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }

            viewHolder.nameView.setText(getEntity(position).name);


            // Both the text color and the status icon are set on every bind, in either branch, so
            // a recycled row never keeps the state of an earlier position.
            if (getEntity(position).isChecked) {
                viewHolder.nameView.setTextColor(getResources().getColor(R.color.sys_default_color));
                viewHolder.statusView.setImageResource(R.drawable.ic_item_select);
            } else {
                viewHolder.nameView.setTextColor(getResources().getColor(R.color.C33));
                viewHolder.statusView.setImageResource(R.drawable.ic_item_unselect);
            }

            // The listener is reattached on each bind for the current position; toggling and then
            // notifyDataSetChanged redraws the row with its new color and icon, and the number of
            // checked items has no limit.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getEntity(position).isChecked = !getEntity(position).isChecked;
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the name text and status icon for row reuse.
     */
    private class ItemViewHolder {
        TextView nameView;
        ImageView statusView;

        public ItemViewHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.item_name);
            statusView = (ImageView) rootView.findViewById(R.id.item_status);
        }
    }

}
