/*
 * Lets the user choose one bait type for a catch post from the yuhuo bait list in
 * ProjectConst.dataConfig. The choice is kept both as an isChecked flag on each FishingBait and in
 * selectedBait; row clicks and the custom-name dialog both clear every flag, set one, and refresh
 * the adapter. Baits of type 2 show an edit field whose text, entered through a dialog, is stored
 * as custom. Confirm requires a selection, plus a custom name for type 2, then posts the
 * FishingBait on the default EventBus and goes back.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.publishmsg.model.FishingBait;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.AddThreadConfig;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 渔获主题 - 选择饵料类型
 */
public class ChooseFishingBaitFragment extends ProjectBaseFragment {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Bait entries built from the config and read by the adapter, the click handlers and confirm.
     * It is null until config data arrives.
     */
    private List<FishingBait> baits;
    private MultChoiceAdapter adapter;
    /**
     * The current choice. It starts as the bait parsed from the arguments and is replaced by the
     * list entry the user picks.
     */
    private FishingBait selectedBait;

    @Override
    protected int getContentLayout() {
        return R.layout.layout_listview;
    }

    @Override
    protected void initView() {
        super.initView();
        setIsCloseActivity(true);
        setCustomTitle("选择饵料类型");
        displayRightBtn1(View.GONE);
        displayRightBtnText(View.VISIBLE);
        setRight_btn_text_bg("确认");
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // The "fishingBaitJsonStr" argument carries the previously chosen FishingBait as JSON.
        String checkedFishingBait = getArguments().getString("fishingBaitJsonStr");
        if (!TextUtils.isEmpty(checkedFishingBait)) {
            selectedBait = ProjectConst.getGson().fromJson(checkedFishingBait, FishingBait.class);
        }
        if (ProjectConst.dataConfig != null) {
            List<AddThreadConfig.Yuhuo.Bait> threadBaits = ProjectConst.dataConfig.add_thread.yuhuo.bait;
            if (threadBaits == null || threadBaits.isEmpty()) {
                return;
            }
            baits = new ArrayList<>();
            // Copies name, type and id from each config entry; isChecked and custom start unset.
            for (AddThreadConfig.Yuhuo.Bait tBait : threadBaits) {
                FishingBait bait = new FishingBait();
                bait.name = tBait.name;
                bait.type = tBait.type;
                bait.id = tBait.id;
                baits.add(bait);
            }
            // Restores the earlier choice by matching on name and carries over its custom text;
            // only the first match is checked. If nothing matches, selectedBait keeps the parsed
            // argument, so confirming without a click posts that object.
            if (selectedBait != null) {
                for (FishingBait tmpBait : baits) {
                    if (tmpBait.name.equals(selectedBait.name)) {
                        tmpBait.isChecked = true;
                        tmpBait.custom = selectedBait.custom;
                        break;
                    }
                }
            }
            adapter = new MultChoiceAdapter(baits);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Clearing every flag before setting one keeps exactly one bait checked, so
                    // the list behaves as a single choice.
                    for (int i = 0; i < baits.size(); i++) {
                        baits.get(i).isChecked = false;
                    }
                    baits.get(position).isChecked = true;
                    selectedBait = baits.get(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // A null baits list covers a missing config. selectedBait is null only when no argument
        // was passed and nothing was tapped.
        if (baits == null || baits.isEmpty() || selectedBait == null) {
            ToastUtil.show(getBaseActivity(), "请选择饵料类型");
            return;
        }
        // Type-2 baits need a custom name. For a type-2 entry named X with empty custom, the toast
        // asks the user to enter X's name.
        if (selectedBait.type == 2 && TextUtils.isEmpty(selectedBait.custom)) {
            ToastUtil.show(getBaseActivity(), "请输入" + selectedBait.name + "名称");
            return;
        }
        EventBus.getDefault().post(selectedBait);
        backClick();
    }

    /**
     * Opens an edit dialog for a type-2 row. On OK its text becomes that row's custom name and the
     * row becomes the single selection; an empty entry is then caught by the check in
     * onRightTextClick.
     */
    private void showCustomBaitDialog(final int position) {
        AppDialogBuilder.with(getBaseActivity()).editDialog().hint("请输入商品饵名称")
                .listener(new DialogListener() {
                    @Override
                    public void onOkClick(View v) {
                        String custom = ((EditText) v.findViewById(R.id.dialog_edit)).getText().toString();
                        for (int i = 0; i < baits.size(); i++) {
                            baits.get(i).isChecked = false;
                        }
                        baits.get(position).isChecked = true;
                        baits.get(position).custom = custom;
                        selectedBait = baits.get(position);
                        adapter.notifyDataSetChanged();
                    }
                }).show();
    }

    /**
     * Draws each bait with a selected or unselected icon and colour taken from its isChecked flag,
     * plus the custom field for type 2.
     */
    private class MultChoiceAdapter extends BaseAdapter {

        private List<FishingBait> baits;

        public MultChoiceAdapter(List<FishingBait> baits) {
            this.baits = baits;
        }

        @Override
        public int getCount() {
            return baits.size();
        }

        public FishingBait getBait(int position) {
            return baits.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getBait(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_mult_choice_with_edit, parent, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            holder.nameView.setText(getBait(position).name);
            if (getBait(position).isChecked) {
                holder.nameView.setTextColor(getResources().getColor(R.color.sys_default_color));
                holder.statusView.setImageResource(R.drawable.ic_item_select);
            } else {
                holder.nameView.setTextColor(getResources().getColor(R.color.C33));
                holder.statusView.setImageResource(R.drawable.ic_item_unselect);
            }
            // Only type-2 baits show the divider and custom field. The else branch hides them
            // again because a recycled row may have shown them.
            if (getBait(position).type == 2) {
                holder.splitLine.setVisibility(View.VISIBLE);
                holder.customEdit.setVisibility(View.VISIBLE);
            } else {
                holder.splitLine.setVisibility(View.GONE);
                holder.customEdit.setVisibility(View.GONE);
            }
            // Text is reset on every bind so a recycled row never shows another bait's custom
            // name.
            holder.customEdit.setText(getBait(position).custom);

            // The listener is replaced on each bind so that it opens the dialog for this row's
            // current position.
            holder.customEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomBaitDialog(position);
                }
            });
            return convertView;
        }

        private class ItemViewHolder {
            TextView nameView;
            ImageView statusView;
            View splitLine;
            EditText customEdit;

            public ItemViewHolder(View itemView) {
                nameView = (TextView) itemView.findViewById(R.id.item_name);
                statusView = (ImageView) itemView.findViewById(R.id.item_status);
                splitLine = itemView.findViewById(R.id.item_split_line);
                customEdit = (EditText) itemView.findViewById(R.id.et_custom);
            }
        }
    }
}
