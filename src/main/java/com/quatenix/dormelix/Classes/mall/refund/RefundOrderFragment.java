/*
 * Lets a user ask for a refund on a mall order, built from two JSON strings passed in the fragment
 * arguments. onActivityCreated parses them, then bindOrderData fills the price, the refund reasons
 * and, except for order type "1", a quantity stepper whose clicks recompute the shown amount. It
 * also embeds a photo picker limited to three images. Choosing a reason in the dialog sets
 * reasonType, which the commit click requires; the commit merges orderParams with reason,
 * description and quantity and starts an upload with the picked photos. A RefundResult event then
 * closes the progress dialog, re-enables the button and, on success, opens the refund detail page.
 */
package com.quatenix.dormelix.Classes.mall.refund;

import lm.OnPlusMinusClickListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.Classes.Common.upload.UploadExecutor;
import com.quatenix.dormelix.Classes.Common.upload.UploadImageParams;
import com.quatenix.dormelix.Classes.FishFarm.tool.SelectPhotosFragment;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderStateFragment;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.widget.PlusMinusView;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefundOrderFragment extends ProjectBaseFragment {
    public static final String TAG = RefundOrderFragment.class.getName();
    @BindView(R.id.btn_refund_commit)
    Button btn_refund_commit;
    @BindView(R.id.refund_count)
    TextView refund_count;
    @BindView(R.id.refund_quantity_layout)
    RelativeLayout refund_quantity_layout;
    @BindView(R.id.refund_quantity_view)
    PlusMinusView refund_quantity_view;
    @BindView(R.id.evaluat_rl_layout)
    public LinearLayout evaluat_rl_layout;
    @BindView(R.id.refund_reason)
    public TextView refund_reason;
    @BindView(R.id.refund_content)
    public EditText refund_content;
    private SelectPhotosFragment selectPhotosFragment;
    private CustomProgressDialog progressDialog;
    /**
     * reasonType stays null until an item is chosen in showReasonDialog, and the commit click
     * refuses to send while it is empty.
     */
    private String reasonType, price, orderType;
    /**
     * Price of one unit as an integer in the smallest unit, read from "price_data"; the stepper
     * multiplies it by the quantity.
     */
    private int unitPrice;
    private String refundShowUrl = "app/order/refundshow";
    private String refundUrl = "app/order/refund";
    /**
     * Handed to SelectPhotosFragment.newInstance; the upload reads the picked images from the
     * picker with getSelectedPaths instead.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private List<DialogItem> reasonItems = new ArrayList<>();
    /**
     * Form key under which the refund images are sent through UploadImageParams.
     */
    private String imageKey = "order_refund";
    /**
     * Order identifiers sent with every refund request and also used as the query string of the
     * detail page after a successful refund.
     */
    private HashMap<String, String> orderParams = new HashMap<>();
    /**
     * Parsed order details; bindOrderData reads reason_type, price, refund_num, type, price_data
     * and, for non-"1" types, price_total_data from it.
     */
    private JsonObject orderData;

    @Override
    protected int getContentLayout() {
        return R.layout.mall_refund_order_layout;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public Type getUploadType() {
        return Type.MALL_REFUND;
    }

    @Override
    public boolean onBackClick() {
        backClick();
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Both arguments are JSON text: "order_goods" becomes the flat parameter map and
            // "order_data" the order details.
            orderParams = ProjectConst.getGson().fromJson(getArguments().getString("order_goods"), HashMap.class);
            orderData = ProjectConst.getGson().fromJson(getArguments().getString("order_data"), JsonObject.class);
        }
        bindOrderData();
        setCustomTitle("退款");
        displayRightBtn1(View.INVISIBLE);
        // The picker is added in code into fl_add_photo_content and caps the selection at three
        // photos.
        selectPhotosFragment = SelectPhotosFragment.newInstance(photoPaths);
        selectPhotosFragment.setMaxPhotos(3);
        beginTransaction().add(R.id.fl_add_photo_content, selectPhotosFragment, SelectPhotosFragment.TAG).commitAllowingStateLoss();
        ViewGroup.LayoutParams lp = evaluat_rl_layout.getLayoutParams();
        lp.height = Const.readTimeout - DensityUtil.dip2px(getContext(), 90);
        evaluat_rl_layout.setLayoutParams(lp);
        // The photo picker's view exists only once its fragment is attached
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectPhotosFragment.getContentView().findViewById(R.id.select_photo_view).setBackgroundResource(R.color.white);
            }
        }, 500);
    }

    private void bindOrderData() {
        // The reason_type array becomes the DialogItem list that showReasonDialog offers; each
        // item's id becomes reasonType.
        JsonArray jsonArray = orderData.getAsJsonArray("reason_type");
        reasonItems = ProjectConst.getGson().fromJson(jsonArray, new TypeReference<List<DialogItem>>() {
        }.getType());
        this.price = orderData.get("price").getAsString();
        refund_count.setText(this.price);
        // refundNum is both the stepper's upper bound and its starting value, so the full
        // refundable quantity is preselected.
        int refundNum = orderData.get("refund_num").getAsInt();
        orderType = orderData.get("type").getAsString();
        // Prices here are integers in the smallest unit, and CommonUtils.formatAmount turns them
        // into display text.
        unitPrice = orderData.get("price_data").getAsInt();
        // Orders of type "1" hide the quantity row and keep the total price text; the stepper is
        // not set up for them.
        if ("1".equals(orderType)) {
            refund_quantity_layout.setVisibility(View.GONE);
        } else {
            // Upper bound for the amount shown when adding, so repeated plus clicks never display
            // more than the order total.
            final int totalPrice = orderData.get("price_total_data").getAsInt();
            refund_quantity_view.setMaxNum(refundNum);
            refund_quantity_view.setNumber(refundNum);
            refund_quantity_view.setPlusMinusOnClickListener(new OnPlusMinusClickListener() {
                @Override
                public boolean onAddClick(PlusMinusView v) {
                    try {
                        // Computed from the current number plus one; with 2 items at 500 the text
                        // becomes the formatted 1500, unless price_total_data is lower, in which
                        // case that total is shown.
                        int amount = refund_quantity_view.getNumber();
                        amount = (amount + 1) * unitPrice;
                        amount = amount > totalPrice ? totalPrice : amount;
                        refund_count.setText("\u00a5" + CommonUtils.formatAmount(String.valueOf(amount)));
                    } catch (Exception e) {
                    }
                    return true;
                }

                @Override
                public boolean onSubtractClick(PlusMinusView v) {
                    try {
                        // Uses the current number minus one without a floor or cap; from 3 items
                        // at 500 the shown amount becomes the formatted 1000.
                        int amount = refund_quantity_view.getNumber();
                        refund_count.setText("\u00a5" + CommonUtils.formatAmount(String.valueOf((amount - 1) * unitPrice)));
                    } catch (Exception e) {
                    }
                    return true;
                }
            });
        }
    }

    @OnClick({R.id.refund_reason_layout, R.id.btn_refund_commit})
    public void onCommitClick(View view) {
        // Ignores a second tap that CommTool treats as too fast, so neither the dialog nor the
        // upload starts twice.
        if (CommTool.isFastClick()) return;
        switch (view.getId()) {
            case R.id.refund_reason_layout:
                showReasonDialog();
                break;
            case R.id.btn_refund_commit:
                // The button stays disabled while the request runs; it is enabled again only on
                // the missing-reason path below or in onEventRefund.
                view.setEnabled(false);
                if (TextUtils.isEmpty(reasonType)) {
                    ToastUtil.show(getBaseActivity(), "请输入退款理由");
                    view.setEnabled(true);
                    return;
                }
                final String content = refund_content.getText().toString().trim();
                // A fresh map per commit, so reason, description and quantity never end up in
                // orderParams and never leak into the detail page query.
                final HashMap<String, String> map = new HashMap<>();
                map.putAll(this.orderParams);
                map.put("reason_type", reasonType);
                map.put("buyer_desc", content);
                // Quantity comes from the stepper even when its row is hidden for type "1" orders.
                map.put("refund_num", refund_quantity_view.getNumber() + "");
                progressDialog = CustomProgressDialog.with(getActivity());
                progressDialog.setMessage("正在发送 ...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The upload starts one second after the progress dialog appears; the dialog
                // cannot be cancelled and is closed only in onEventRefund.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UploadExecutor.create(getBaseActivity(), "refund_id", view)
                                .setFragmentClass(RefundOrderFragment.class).setPid(null)
                                .setClient(ClientTypeEnum.MALL)
                                .setTagAndIndex(Type.MALL_REFUND)
                                .setRequestMethod(refundUrl)
                                .setImageParams(new UploadImageParams(imageKey,
                                        selectPhotosFragment.getSelectedPaths()))
                                .putParams(map)
                                .startUpload();
                    }
                }, 1000);
                break;
        }
    }

    @Subscribe
    public void onEventRefund(OrderStateFragment.RefundResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (btn_refund_commit != null) {
            btn_refund_commit.setEnabled(true);
            btn_refund_commit.setClickable(true);
        }
        if (result == OrderStateFragment.RefundResult.SUCCESS) {
            // On success the fragment closes first, then the refund detail page opens with the
            // same order parameters.
            backClick();
            StringBuffer stringBuffer = new StringBuffer(); // 最终的字符串
            // Builds key=value pairs joined by "&"; for order_id=7 and goods_id=3 this gives
            // "order_id=7&goods_id=3&" before trimming, in HashMap order.
            for (String key : this.orderParams.keySet()) {
                stringBuffer.append(key + "=" + this.orderParams.get(key) + "&");
            }
            String mParams = "";
            // Drops the trailing "&"; an empty map leaves mParams as "", so only the bare detail
            // path is requested.
            if (stringBuffer.length() > 1) {
                mParams = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
            Bundle b = new Bundle();
            b.putBoolean("is_need_refresh", false);
            Html5Activity.newInstance(getActivity(), Const.buildH5Url("h5/order/refundshow?" + mParams, ClientTypeEnum.MALL), "退款详情", b);
        }
    }

    /**
     * The list dialog shows reasonItems; tapping one stores its name as the visible label and its
     * id as reasonType for the commit.
     */
    private void showReasonDialog() {
        AppDialogBuilder.with(getBaseActivity())
                .listDialog()
                .listDialogItem(reasonItems)
                .listener(new DialogListener() {
                    @Override
                    public void onItemClick(DialogItem item, int position) {
                        refund_reason.setText(item.name);
                        reasonType = item.id;
                    }
                })
                .show();
    }
}
