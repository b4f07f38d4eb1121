/*
 * Shows the user's saved shipping addresses from the server in a list, where they can pick, add,
 * edit or delete one. Tapping a row makes it the selection and goes back. On back, the selection
 * is posted on EventBus with operate "CLICK". The adapter holds the same listAddr instance the
 * fragment changes, and orderAddrModel holds the selection, which drives the row check icons. Data
 * loads in pageReload, started from threadDataInited. Addresses saved in the editor come back as
 * OrderAddrModel events and are merged into the list by address_id.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.svip.applyparts.bean.DeleteAddr;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderAddrListFragment extends ProjectBaseFragment {

    /**
     * When true, tapping a row does nothing and a different title is shown. The "readOnly"
     * argument in initView replaces whatever setOnlyRead stored.
     */
    private boolean onlyRead = false;
    /**
     * The adapter keeps this same reference, so any change here needs notifyDataSetChanged before
     * the rows show it.
     */
    private List<OrderAddrModel> listAddr = new ArrayList<>();
    private AddrAdapter addrListAdapter;

    /**
     * The selection shown with a check icon and posted on back. It is compared with rows by
     * address_id, not by reference.
     */
    private OrderAddrModel orderAddrModel;// 选中的地址
    /**
     * An id from the arguments, resolved to a loaded address once pageReload gets data.
     */
    private String mSelectedAddressId;

    ListView addrListView;
    TextView btn_add_addr;

    public void setOnlyRead(boolean onlyRead) {
        this.onlyRead = onlyRead;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mall_order_addr_list;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null && getArguments().containsKey("readOnly"))
            onlyRead = getArguments().getBoolean("readOnly");
        if (onlyRead)
            setCustomTitle("地址管理");
        else
            setCustomTitle("收货地址");
        // Debounced, so several fast taps open the editor only once.
        ClickUtils.applySingleDebouncing(btn_add_addr, v -> addNewAddr());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This starting selection can be replaced in pageReload by an address whose id matches
            // mSelectedAddressId.
            if (getArguments().getSerializable("orderAddrModel") != null) {
                orderAddrModel = (OrderAddrModel) getArguments().getSerializable("orderAddrModel");
            }
            mSelectedAddressId = getArguments().getString("mSelectedAddressId");

        }
        MobclickAgent.onEvent(getBaseActivity(), "order_address_click");
    }

    @Override
    public void backClick() {
        // With no selection nothing is posted, and the page just closes.
        if (orderAddrModel != null) {
            orderAddrModel.operate = "CLICK";
            EventBus.getDefault().post(orderAddrModel);
        }
        super.backClick();

    }


    @Subscribe
    public void onEventAddNewAddr(OrderAddrModel result) {

        // Only one address may carry the "2" default flag. When an incoming address has it, every
        // other entry is reset to "1" so only one badge shows.
        if ("2".equals(result.is_default)) {
            for (OrderAddrModel orderAddrModel : listAddr)
                if (!orderAddrModel.address_id.equals(result.address_id))
                    orderAddrModel.is_default = "1";
        }

        // The merge is by address_id. With list ids A, B and an incoming B, index stays 1 and B is
        // swapped in place. An incoming C has no match, so it is appended at the end.
        boolean isAddNew = true;
        int index = 0;
        for (int i = 0; i < listAddr.size(); i++)
            if (listAddr.get(i).address_id.equals(result.address_id)) {
                isAddNew = false;
                index = i;
                break;
            }

        if (isAddNew)
            listAddr.add(result);
        else {
            listAddr.remove(index);
            listAddr.add(index, result);
            // Keeps the selection pointing at the fresh object, so the edited data is what gets
            // posted on back.
            if (orderAddrModel != null && result.address_id.equals(orderAddrModel.address_id))
                orderAddrModel = result;
        }
        // If the first load hasn't finished, the adapter is still null. The list is still updated
        // and shows once the adapter is built.
        if (addrListAdapter != null)
            addrListAdapter.notifyDataSetChanged();

    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // On failure the error is toasted and page status 1 is set. On success status 0 is set
        // before parsing.
        HttpRequest.url("/app/address/addresslist").method(2).mode(1).requestData().to(RxLife.to(this)).subscribe(new HttpResultCallback<JsonObject>() {

            @Override
            protected void _onError(String error) {
                ToastUtils.showShort(error);
                setPageStatus(1);
            }

            @Override
            protected void _onNext(JsonObject jsonObject) {
                setPageStatus(0);
                // If the response has no "addressList" key, no adapter is created and the list
                // stays empty.
                if (jsonObject.get("addressList") != null) {
                    List<OrderAddrModel> result = GsonUtils.getGson().fromJson(jsonObject.get("addressList"), new TypeToken<ArrayList<OrderAddrModel>>() {
                    }.getType());


                    // Loaded addresses are appended to listAddr; it is not cleared first.
                    listAddr.addAll(result);
                    // An empty id or "0" means no preset selection. Otherwise the first loaded
                    // address with that id becomes the selection. If none matches, the earlier
                    // selection stays.
                    if (!TextUtils.isEmpty(mSelectedAddressId) && !"0".equals(mSelectedAddressId)) {
                        for (OrderAddrModel addrModel : result) {
                            if (addrModel.address_id.equals(mSelectedAddressId)) {
                                orderAddrModel = addrModel;
                                break;
                            }
                        }
                    }

                    // A new adapter is made on each load, but it wraps the same listAddr instance.
                    addrListAdapter = new AddrAdapter(getBaseActivity(), listAddr);
                    addrListView.setAdapter(addrListAdapter);

                }
            }
        });
    }


    //添加新地址
    private void addNewAddr() {
        MobclickAgent.onEvent(getBaseActivity(), "order_addAddress_click");
        // The count includes addresses added through events since loading. At 20 or more, the
        // editor is not opened.
        if (listAddr.size() >= 20) {
            ToastUtils.showShort("收货地址最多20条");
            return;
        }

        // A null bundle opens the editor with no address passed in. Compare updateAddr, which
        // passes one under "addr".
        ActBundle actBundle = ActBundle.create("收货地址", EditOrderAddressFragment.class.getName(), null);
        ProjectTitleBarFragmentActivity.startActivity(getBaseActivity(), actBundle);
    }


    /**
     * Binds each OrderAddrModel to a row. It reads the outer orderAddrModel and onlyRead, and
     * calls the outer edit and delete methods.
     */
    private class AddrAdapter extends BaseAdapter {

        private List<OrderAddrModel> addrModels;
        private Context context;


        /**
         * 修改收货地址
         */
        private void onEditClick(final OrderAddrModel addrModel, View v) {
            updateAddr(addrModel);
        }


        /**
         * 选中收货地址，返回选中地址
         */
        private void onItemSelect(OrderAddrModel addrMode, View v) {
            // Read-only mode blocks only selection. The edit button and long-press delete still
            // work.
            if (onlyRead) return;
            orderAddrModel = addrMode;
            MobclickAgent.onEvent(getBaseActivity(), "order_addressList_click");
            // Going through backClick means the new choice is posted before the page closes.
            backClick();
        }


        public AddrAdapter(Context context, List<OrderAddrModel> addrModels) {
            this.context = context;
            this.addrModels = addrModels;
        }

        public OrderAddrModel getItem(int position) {
            return addrModels.get(position);
        }

        @Override
        public int getCount() {
            return addrModels.size();
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            AddrViewHolder viewHolder;

            // The usual holder pattern: a recycled row reuses its views from the tag instead of
            // calling findViewById again.
            if (arg1 == null) {
                arg1 = LayoutInflater.from(context).inflate(R.layout.mall_item_order_addr, arg2, false);
                viewHolder = new AddrViewHolder(arg1);
                arg1.setTag(viewHolder);
            } else {
                viewHolder = (AddrViewHolder) arg1.getTag();
            }

            final OrderAddrModel addrMode = getItem(arg0);

            if ("2".equals(addrMode.is_default))
                viewHolder.defaultBadge.setVisibility(View.VISIBLE);
            else
                viewHolder.defaultBadge.setVisibility(View.GONE);

            viewHolder.purchaserText.setText(addrMode.consignee);
            viewHolder.phoneText.setText(addrMode.mobile);

            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(addrMode.province_name)) {
                stringBuilder.append(addrMode.province_name);
            }

            // City is skipped when it is empty or the same as the province, and parts are joined
            // with no separator. For province "P", city "P", area "Q", address "R", the text is
            // "PQR".
            if (!TextUtils.isEmpty(addrMode.city_name) && !TextUtils.equals(addrMode.city_name, addrMode.province_name)) {
                stringBuilder.append(addrMode.city_name);
            }

            if (!TextUtils.isEmpty(addrMode.area_name)) {
                stringBuilder.append(addrMode.area_name);
            }

            if (!TextUtils.isEmpty(addrMode.address)) {
                stringBuilder.append(addrMode.address);
            }

            viewHolder.addressText.setText(stringBuilder.toString());

            // Listeners are set again on every bind because a recycled row may still hold another
            // address's handlers.
            ClickUtils.applySingleDebouncing(viewHolder.editButton, v -> onEditClick(addrMode, v));

            viewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    deleteAddr(addrMode);
                    return true;
                }
            });
            ClickUtils.applySingleDebouncing(viewHolder.itemLayout, v -> onItemSelect(addrMode, v));

            // A selection with an empty address_id marks no row. Matching by id lets a selection
            // passed in the arguments still mark its loaded row.
            boolean hasSelected = orderAddrModel != null && !TextUtils.isEmpty(orderAddrModel.address_id) && addrMode.address_id.equals(orderAddrModel.address_id);
            viewHolder.selectedIcon.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
            return arg1;
        }

        private class AddrViewHolder {
            LinearLayout itemLayout;
            TextView defaultBadge;
            TextView purchaserText;
            TextView phoneText;
            TextView addressText;
            ImageView editButton;
            ImageView selectedIcon;


            public AddrViewHolder(View rootView) {
                itemLayout = rootView.findViewById(R.id.item_order_addr);
                defaultBadge = rootView.findViewById(R.id.tvDefaultAddr);
                purchaserText = rootView.findViewById(R.id.tvPurchaser);
                phoneText = rootView.findViewById(R.id.tvPhoneNumber);
                addressText = rootView.findViewById(R.id.tvAddr);
                editButton = rootView.findViewById(R.id.ivAddrUpdate);
                selectedIcon = rootView.findViewById(R.id.iv_selected);
            }
        }
    }

    /**
     * 删除收货地址
     */
    private void deleteAddr(final OrderAddrModel addrModel) {
        // The request is sent only from the positive button. Cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle("提示");
        builder.setMessage("确定要删除吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAddrAction(addrModel);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


    /**
     * 删除地址
     */
    private void deleteAddrAction(final OrderAddrModel addrModel) {
        Map<String, String> arg = new HashMap<>();
        arg.put("address_id", addrModel.address_id);

        // Passing the activity to the callback ties the callback to the screen. RxLife ends the
        // subscription with this fragment.
        HttpRequest.url("/app/address/delAddress").method(2).mode(1).params(arg).requestResult().compose(RxSchedulers.applySchedulers()).to(RxLife.to(this)).subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {


            @Override
            protected void _onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            protected void _onNext(HttpResult httpResult) {
                // A negative code counts as failure: the message is toasted and the list is left
                // unchanged.
                if (httpResult.code < 0) {
                    _onError(httpResult.message);
                    return;
                }
                // Tells other subscribers which address was deleted, before the local list is
                // updated.
                DeleteAddr deleteAddr = new DeleteAddr();
                deleteAddr.orderAddrModel = addrModel;
                EventBus.getDefault().post(deleteAddr);
                ToastUtils.showShort(httpResult.message);
                // List.remove(Object) finds the entry through OrderAddrModel's equals.
                listAddr.remove(addrModel);
                // Clears the selection so backClick won't post an address that no longer exists.
                if (orderAddrModel != null && addrModel.address_id.equals(orderAddrModel.address_id)) {
                    orderAddrModel = null;
                }
                addrListAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 编辑地址
     */
    private void updateAddr(OrderAddrModel addrModel) {
        Bundle bundle = new Bundle();
        // The editor gets the address to change under the key "addr".
        bundle.putSerializable("addr", addrModel);
        ActBundle actBundle = ActBundle.create("修改收货地址", EditOrderAddressFragment.class.getName(), bundle);
        ProjectTitleBarFragmentActivity.startActivity(getBaseActivity(), actBundle);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // The first load starts here, after the base class has done its own data setup.
        pageReload();
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        // The views are looked up by id here. They stay null until this method runs, and initView
        // and pageReload use them.
        addrListView = (ListView) findViewById(R.id.addrListView);
        btn_add_addr = (TextView) findViewById(R.id.btn_add_addr);
    }

    /**
     * Lets the host set the selection directly. The row check icons follow it on the next bind.
     */
    public void setOrderAddrModel(OrderAddrModel orderAddrModel) {
        this.orderAddrModel = orderAddrModel;
    }
}
