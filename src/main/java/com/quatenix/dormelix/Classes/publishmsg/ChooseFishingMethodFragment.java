/*
 * Lets the user choose one fishing method for a catch post from the yuhuo method list in
 * ProjectConst.dataConfig. Each FishingMethod carries an isChecked flag that the adapter draws,
 * while selectedMethod holds the current choice. Tapping a row clears all flags, checks that row
 * and refreshes the list. Confirm posts the chosen FishingMethod on the default EventBus and goes
 * back, or shows a toast when nothing is chosen.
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
import com.quatenix.dormelix.Classes.publishmsg.model.FishingMethod;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.AddThreadConfig;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 渔获主题 - 选择垂钓方式
 */
public class ChooseFishingMethodFragment extends ProjectBaseFragment {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Methods built from the config. The list stays null until it is built from a non-empty config
     * list.
     */
    private List<FishingMethod> methods;
    private MultChoiceAdapter adapter;
    /**
     * Starts as the method parsed from the "fishingMethodJsonStr" argument and is replaced by the
     * entry the user taps.
     */
    private FishingMethod selectedMethod;

    @Override
    protected int getContentLayout() {
        return R.layout.layout_listview;
    }

    @Override
    protected void initView() {
        super.initView();
        setIsCloseActivity(true);
        setCustomTitle("选择钓法类型");
        displayRightBtn1(View.GONE);
        displayRightBtnText(View.VISIBLE);
        setRight_btn_text_bg("确认");
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        String checkedFishingMethod = getArguments().getString("fishingMethodJsonStr");
        if (!TextUtils.isEmpty(checkedFishingMethod)) {
            selectedMethod = ProjectConst.getGson().fromJson(checkedFishingMethod, FishingMethod.class);
        }
        if (ProjectConst.dataConfig != null) {
            List<AddThreadConfig.Yuhuo.Method> threadMethods = ProjectConst.dataConfig.add_thread.yuhuo.method;
            if (threadMethods == null || threadMethods.isEmpty()) {
                return;
            }
            methods = new ArrayList<>();
            // Only name and id are copied; isChecked starts unset for every entry.
            for (AddThreadConfig.Yuhuo.Method tmpMethod : threadMethods) {
                FishingMethod method = new FishingMethod();
                method.name = tmpMethod.name;
                method.id = tmpMethod.id;
                methods.add(method);
            }
            // Re-checks the earlier choice by name, first match only. With no match,
            // selectedMethod stays the parsed argument, which confirm would post as is.
            if (selectedMethod != null) {
                for (FishingMethod tmpMethod : methods) {
                    if (tmpMethod.name.equals(selectedMethod.name)) {
                        tmpMethod.isChecked = true;
                        break;
                    }
                }
            }
            adapter = new MultChoiceAdapter(methods);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clearing all flags first keeps the list single-choice. After tapping row 2
                    // then row 4, only row 4 is checked and selectedMethod is that entry.
                    for (int i = 0; i < methods.size(); i++) {
                        methods.get(i).isChecked = false;
                    }
                    methods.get(position).isChecked = true;
                    selectedMethod = methods.get(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // Confirm is refused when no config list was built, or when no method has been chosen or
        // passed in.
        if (methods == null || methods.isEmpty() || selectedMethod == null) {
            ToastUtil.show(getBaseActivity(), "请选择钓法类型");
            return;
        }
        // The chosen FishingMethod object itself is posted, so subscribers get its name, id and
        // isChecked flag.
        EventBus.getDefault().post(selectedMethod);
        backClick();
    }

    /**
     * Binds each method's name. A checked method is drawn in the default colour with the select
     * icon, and any other in C33 with the unselect icon.
     */
    private class MultChoiceAdapter extends BaseAdapter {

        private List<FishingMethod> methods;

        public MultChoiceAdapter(List<FishingMethod> methods) {
            this.methods = methods;
        }

        @Override
        public int getCount() {
            return methods.size();
        }

        public FishingMethod getMethod(int position) {
            return methods.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getMethod(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the holder stored in the view tag. Both branches of the checked
            // test set colour and icon, so stale state from a reused row is overwritten.
            ItemViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_mult_choice, parent, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            holder.nameView.setText(getMethod(position).name);
            if (getMethod(position).isChecked) {
                holder.nameView.setTextColor(getResources().getColor(R.color.sys_default_color));
                holder.statusView.setImageResource(R.drawable.ic_item_select);
            } else {
                holder.nameView.setTextColor(getResources().getColor(R.color.C33));
                holder.statusView.setImageResource(R.drawable.ic_item_unselect);
            }
            return convertView;
        }

        private class ItemViewHolder {
            TextView nameView;
            ImageView statusView;

            public ItemViewHolder(View itemView) {
                nameView = (TextView) itemView.findViewById(R.id.item_name);
                statusView = (ImageView) itemView.findViewById(R.id.item_status);
            }
        }
    }
}
