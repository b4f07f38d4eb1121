/*
 * Lets the user pick a charging mode and price for a fishing spot and hands the choice back
 * through EventBus. Each charge mode from ProjectConst.dataConfig becomes a list row whose grid
 * shows that mode's prices, plus a custom-amount cell for modes whose type is not "1". Tapping a
 * preset cell stores a new ChargesModel in selectedCharge and rebinds every row so the matching
 * cell is highlighted; the confirm button then posts it. Tapping the custom cell opens a numeric
 * dialog whose accepted amount is posted at once. Both paths end in finishWithCharge, which posts
 * the model and leaves the screen.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.common.customview.customgridview.CustomGridView;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.dialog.EditDialog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 钓场收费方式
 */

public class FishChargesFragment extends ProjectBaseFragment {
    public static final String TAG = FishChargesFragment.class.getName();

    /**
     * Arguments are only attached for a non-null model, so a null getArguments() later means
     * nothing was chosen before.
     */
    public static FishChargesFragment newInstance(ChargesModel chargeModel) {
        FishChargesFragment fragment = new FishChargesFragment();
        if (chargeModel != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("chargeModel", chargeModel);
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.layout_listview;
    }

    @BindView(R.id.listView)
    ListView listView;

    private ChargesModel selectedCharge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择收费方式");

        // A price id of "0" marks a custom amount; such a model is not kept as selectedCharge, so
        // no cell starts highlighted and confirm needs a new choice.
        if (getArguments() != null) {
            ChargesModel chargeModel = getArguments().getParcelable("chargeModel");
            if (!"0".equals(chargeModel.getPriceId())) {
                selectedCharge = chargeModel;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayRightBtn1(View.GONE);
        setRight_btn_text_bg("确定");
        displayRightBtnText(View.VISIBLE);


        // Rows come straight from the shared config list; the adapters read it but never add to
        // it.
        List<DataConfigModel.FishingChareModeEntity> entities = ProjectConst.dataConfig.fishing_chare_mode;

        listView.setDividerHeight(20);

        listView.setAdapter(new ChargesAdapter(entities));


    }

    /**
     * Input is limited to four numeric characters. On OK, non-empty text becomes the price with
     * "元" appended, e.g. "50" gives "50元", and the charge, whose priceId the caller set to "0", is
     * posted at once without the confirm button; empty text only shows an invalid-amount toast.
     */
    private void showInputDialog(final ChargesModel charge) {
        AppDialogBuilder.with(getBaseActivity()).editDialog()
                .title("请输入金额")
                .inputLength(4)
                .hint("")
                .inputType(EditDialog.EditInputType.NUMBER)
                .listener(new DialogListener() {
                    @Override
                    public void onOkClick(View v) {
                        EditText et = (EditText) v.findViewById(R.id.dialog_edit);
                        if (!TextUtils.isEmpty(et.getText().toString())
                                && Integer.valueOf(et.getText().toString()) < Integer.MAX_VALUE) {
                            charge.setPrice(et.getText().toString() + "元");
                            finishWithCharge(charge);
                        } else {
                            ToastUtil.showToast(getBaseActivity(), "无效金额");
                        }
                    }
                })
                .show();
    }


    @Override
    public void onRightTextClick(View v) {
        super.onRightTextClick(v);

        // Confirm only shows a toast until a preset cell has been tapped or a non-custom model was
        // passed in.
        if (selectedCharge == null) {
            ToastUtil.showToast(getBaseActivity(), "请选择收费方式");
            return;
        }
        finishWithCharge(selectedCharge);
    }

    /**
     * Posts the model to the default EventBus, where any ChargesModel subscriber receives it, and
     * only then goes back.
     */
    private void finishWithCharge(ChargesModel charge) {
        EventBus.getDefault().post(charge);
        super.backClick();
    }

    /**
     * Outer list adapter: one row per charge mode, each row holding a nested grid of that mode's
     * prices.
     */
    private class ChargesAdapter extends BaseAdapter {
        private List<DataConfigModel.FishingChareModeEntity> entities;

        public ChargesAdapter(List<DataConfigModel.FishingChareModeEntity> entities) {
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        public DataConfigModel.FishingChareModeEntity getEntity(int position) {
            return entities.get(position);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ChargeViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_fishfarm_charges, parent, false);
                viewHolder = new ChargeViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChargeViewHolder) convertView.getTag();
            }

            viewHolder.nameView.setText(getEntity(position).name);
            viewHolder.descView.setText(getEntity(position).tips);

            // Rows with no data list get their grid adapter cleared, so a recycled row does not
            // show the grid of an earlier position.
            if (getEntity(position).data != null) {
                // The prices are copied into a new list, so appending the custom cell never
                // changes the config data and rebinding a row does not add a second custom cell.
                List<DataConfigModel.FishingChareModeEntity.DataEntity> list = new ArrayList<>();
                list.addAll(getEntity(position).data);

                // Modes of type "1" get only their preset prices; any other type gets a trailing
                // cell with id "0". E.g. a mode with three prices and type "2" shows four cells.
                if (!"1".equals(getEntity(position).type) && list != null) {
                    // 加入“自定义”类型
                    DataConfigModel.FishingChareModeEntity.DataEntity entity = new DataConfigModel.FishingChareModeEntity.DataEntity();
                    entity.id = "0";
                    entity.name = "自定义";
                    list.add(entity);
                }

                if (list != null) {
                    // This per-row model carries only the mode's name and type; the grid copies
                    // them into selectedCharge or fills in the custom amount.
                    ChargesModel chargesModel = new ChargesModel();
                    chargesModel.setName(getEntity(position).name);
                    chargesModel.setType(getEntity(position).type);
                    viewHolder.gridView.setAdapter(new TypeGridAdapter(ChargesAdapter.this, chargesModel, list));
                }
            } else {
                viewHolder.gridView.setAdapter(null);
            }

            return convertView;
        }
    }

    /**
     * Inner grid adapter for one charge mode's price cells; charge is the row's template model,
     * and parentAdapter is rebound after a selection so every row's highlight is recomputed.
     */
    private class TypeGridAdapter extends BaseAdapter {

        private List<DataConfigModel.FishingChareModeEntity.DataEntity> entities;

        private ChargesModel charge;

        private ChargesAdapter parentAdapter;

        public TypeGridAdapter(ChargesAdapter parentAdapter, ChargesModel charge, List<DataConfigModel.FishingChareModeEntity.DataEntity> entities) {
            this.parentAdapter = parentAdapter;
            this.charge = charge;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        public DataConfigModel.FishingChareModeEntity.DataEntity getEntity(int position) {
            return entities.get(position);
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
            TextView textView = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.fishfarm_charges_item, parent, false);
                textView = (TextView) convertView.findViewById(R.id.tvPrice);
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }

            textView.setText(getEntity(position).name);

            // The listener is set on each bind because a recycled cell may now show a different
            // position.
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Id "0" is the custom cell added by ChargesAdapter: the row template itself
                    // is marked custom and handed to the dialog instead of becoming
                    // selectedCharge.
                    if ("0".equals(getEntity(position).id)) {
                        // 自定义
                        charge.setPriceId("0");
                        showInputDialog(charge);
                    } else {
                        // A fresh model is built per tap, so selectedCharge never shares the row
                        // template.
                        selectedCharge = new ChargesModel();
                        selectedCharge.setName(charge.getName());
                        selectedCharge.setType(charge.getType());

                        selectedCharge.setPrice(getEntity(position).name);
                        selectedCharge.setPriceId(getEntity(position).id);
                        // Notifying the outer adapter rebuilds every row's grid, so a cell
                        // highlighted in another row is cleared too.
                        parentAdapter.notifyDataSetChanged();
                    }
                }
            });

            // The background is reset first because cells are recycled; a cell is highlighted only
            // when both price id and mode type match, and the type check ties the match to this
            // row's mode.
            textView.setBackgroundResource(R.drawable.fish_charges_price_normal);
            if (selectedCharge != null) {
                if (selectedCharge.getPriceId().equals(getEntity(position).id) && selectedCharge.getType().equals(charge.getType())) {
                    textView.setBackgroundResource(R.drawable.fish_charges_price_checked);
                }
            }

            return convertView;
        }
    }


    /**
     * Caches the row's name, description and grid views so recycled rows skip findViewById.
     */
    private class ChargeViewHolder {
        TextView nameView;
        TextView descView;
        CustomGridView gridView;

        public ChargeViewHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.typeName);
            descView = (TextView) rootView.findViewById(R.id.typeDesc);
            gridView = (CustomGridView) rootView.findViewById(R.id.typeGridView);
        }
    }


}
