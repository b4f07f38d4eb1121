/*
 * Shows a single-choice list of rod lengths built from the global data config and preselects the
 * one passed in as JSON under the "rods_length" argument. When the right text button is tapped, it
 * posts the chosen item on the default EventBus and goes back. threadDataInited turns each config
 * entry into a FishingRodlen, marks the first name match as checked, then installs the adapter and
 * the click handler. The adapter and the click handler share the rodLengths list: the handler sets
 * isChecked flags on it and the adapter reads them when drawing rows.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.publishmsg.model.FishingRodlen;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.AddThreadConfig;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseFishingRodlenFragment extends ProjectBaseFragment {
    /**
     * Created only when the config holds rod lengths; otherwise it stays null and the list has no
     * adapter.
     */
    private MultChoiceAdapter adapter;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Null when the config is missing or has no entries, which makes confirming show the prompt
     * toast instead of posting.
     */
    private List<FishingRodlen> rodLengths;
    /**
     * Starts as the object parsed from the arguments, which is a separate instance and not a list
     * entry, so confirming without a tap posts that parsed object; a tap replaces it with the
     * tapped list entry.
     */
    private FishingRodlen selectedRodlen;

    private class MultChoiceAdapter extends BaseAdapter {
        private List<FishingRodlen> items;

        /**
         * Caches the row's two child views and is stored as the row's tag, so recycled rows skip
         * the findViewById lookups.
         */
        private class ItemViewHolder {
            TextView nameView;
            ImageView statusView;

            public ItemViewHolder(View view) {
                this.nameView = (TextView) view.findViewById(R.id.item_name);
                this.statusView = (ImageView) view.findViewById(R.id.item_status);
            }
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public MultChoiceAdapter(List<FishingRodlen> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        public FishingRodlen getItemAt(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                // Rows are inflated without being attached to the parent, since ListView adds the
                // returned view itself.
                convertView = LayoutInflater.from(ChooseFishingRodlenFragment.this.getBaseActivity()).inflate(R.layout.item_mult_choice, parent, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            holder.nameView.setText(getItemAt(position).name);
            // Both branches set the colour and the icon, so a recycled row never keeps the look of
            // the item it showed before.
            if (getItemAt(position).isChecked) {
                holder.nameView.setTextColor(ChooseFishingRodlenFragment.this.getResources().getColor(R.color.sys_default_color));
                holder.statusView.setImageResource(R.drawable.ic_item_select);
            } else {
                holder.nameView.setTextColor(ChooseFishingRodlenFragment.this.getResources().getColor(R.color.C33));
                holder.statusView.setImageResource(R.drawable.ic_item_unselect);
            }
            return convertView;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.layout_listview;
    }

    @Override
    protected void initView() {
        super.initView();
        setIsCloseActivity(true);
        setCustomTitle("选择钓竿长度");
        displayRightBtn1(8);
        displayRightBtnText(0);
        setRight_btn_text_bg("确认");
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // Requires arguments to be set; a missing or empty string leaves nothing preselected.
        String temp = getArguments().getString("rods_length");
        if (!TextUtils.isEmpty(temp)) {
            this.selectedRodlen = ProjectConst.getGson().fromJson(temp, FishingRodlen.class);
        }
        // Without a loaded config nothing is built and the list stays empty.
        if (ProjectConst.dataConfig != null) {
            List<AddThreadConfig.Yuhuo.RodsLength> data = ProjectConst.dataConfig.add_thread.yuhuo.rods_length;
            if (data != null && !data.isEmpty()) {
                this.rodLengths = new ArrayList<>();
                for (AddThreadConfig.Yuhuo.RodsLength item : data) {
                    FishingRodlen rodlen = new FishingRodlen();
                    rodlen.name = item.name;
                    rodlen.id = item.id;
                    this.rodLengths.add(rodlen);
                }
                if (this.selectedRodlen != null) {
                    for (FishingRodlen rodLength : this.rodLengths) {
                        // Matching is by name, not id, and stops at the first hit, so at most one
                        // row starts checked; e.g. a passed name equal to the second entry's name
                        // checks only that entry.
                        if (rodLength.name.equals(this.selectedRodlen.name)) {
                            rodLength.isChecked = true;
                            break;
                        }
                    }
                }
                this.adapter = new MultChoiceAdapter(this.rodLengths);
                this.listView.setAdapter(this.adapter);
                this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Clears every flag before setting the tapped one, keeping the choice
                        // single: with row 0 checked, tapping row 2 leaves only row 2 checked.
                        for (int i = 0; i < ChooseFishingRodlenFragment.this.rodLengths.size(); i++) {
                            ChooseFishingRodlenFragment.this.rodLengths.get(i).isChecked = false;
                        }
                        ChooseFishingRodlenFragment.this.rodLengths.get(position).isChecked = true;
                        ChooseFishingRodlenFragment.this.selectedRodlen = ChooseFishingRodlenFragment.this.rodLengths.get(position);
                        // Redraws the visible rows so the old and new checked rows update
                        // together.
                        ChooseFishingRodlenFragment.this.adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // Blocks confirming when no list was built or nothing is selected.
        if (this.rodLengths == null || this.rodLengths.isEmpty() || this.selectedRodlen == null) {
            ToastUtil.showToast(getBaseActivity(), "请选择钓竿长度");
            return;
        }
        // Subscribers registered for FishingRodlen events receive this object before the fragment
        // closes.
        EventBus.getDefault().post(this.selectedRodlen);
        backClick();
    }
}
