/*
 * Renders the coupon rows of one list, styling every row from the adapter's fixed type. fillData
 * copies each CouponsModel into the row's views. Types "2" and "3" gray the text and the wave
 * background, "2" also shows the used icon, and "1" adds an arrow and a long-press delete. A
 * confirmed delete sends a request to the server. On success it removes the row from mData and
 * tells the attached fragment.
 */
package com.quatenix.dormelix.Classes.Mine.coupons;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.WaveView;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public class CouponsTypeAdapter extends CommonBGARvAdapter {
    /**
     * These view fields hold only the row filled most recently; each fillData call reassigns them,
     * so they are not tied to any one position.
     */
    TextView amountText;
    ImageView arrowIcon;
    /**
     * Optional; when set it is told after each successful delete, and when null a successful
     * delete still removes the row.
     */
    private CouponsTypeFragment fragment;
    TextView descText;
    TextView amountFlag;
    RoundLinearLayout itemLayout;
    TextView rangeText;
    TextView requireText;
    TextView timeText;
    WaveView waveView;
    ImageView usedIcon;
    /**
     * Set only in the constructor, so every row of one adapter takes the same styling branch in
     * fillData.
     */
    private String type;


    public CouponsTypeAdapter(Context context, String type) {
        super(context, R.layout.mine_coupons_item);
        this.type = type;
    }

    public void setFragment(CouponsTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Makes the row container report item-child clicks; CouponsTypePtr.onItemClick switches on
        // this same id.
        helper.setItemChildClickListener(R.id.layout_conupons_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, HAModel model) {


        this.amountText = (TextView) helper.getView(R.id.tv_amount_text);
        this.rangeText = (TextView) helper.getView(R.id.tv_range_txt);
        this.requireText = (TextView) helper.getView(R.id.require_txt);
        this.timeText = (TextView) helper.getView(R.id.time_txt);
        this.descText = (TextView) helper.getView(R.id.tv_desc);

        this.amountFlag = (TextView) helper.getView(R.id.tv_amount_flag);
        this.waveView = (WaveView) helper.getView(R.id.waveView);

        this.usedIcon = (ImageView) helper.getView(R.id.iv_isused);


        this.itemLayout = (RoundLinearLayout) helper.getView(R.id.layout_conupons_item);
        this.arrowIcon = (ImageView) helper.getView(R.id.coupon_arrow);
        // The list is expected to hold only CouponsModel items; any other HAModel makes this cast
        // throw.
        final CouponsModel couponModel = (CouponsModel) model;
        this.amountText.setText(String.valueOf(couponModel.amount_txt));
        this.rangeText.setText(couponModel.name);
        // Null or empty texts are set to "" explicitly rather than skipped, so a reused row does
        // not keep the previous coupon's text; non-empty ones get a "· " prefix.
        if(!TextUtils.isEmpty(couponModel.require_txt)){
            this.requireText.setText("· "+couponModel.require_txt);
        } else {
            this.requireText.setText("");
        }
        if(!TextUtils.isEmpty(couponModel.time_txt)){
            this.timeText.setText("· "+couponModel.time_txt);
        } else {
            this.timeText.setText("");
        }
        if(!TextUtils.isEmpty(couponModel.desc)){
            this.descText.setText(couponModel.desc);
        } else {
            this.descText.setText("");
        }
        // Colors change only for types "2" and "3"; for any other type the layout's own colors
        // stay.
        applyGrayColor(amountFlag);
        applyGrayColor(amountText);
        applyGrayColor(rangeText);
        applyGrayColor(requireText);
        applyGrayColor(timeText);
        applyGrayColor(descText);

        if ("2".equals(type)||"3".equals(type)) { //置灰显示
            this.waveView.setBackgroundColor(Color.parseColor("#cccccc"));
        }

        // The used icon is only made visible here, so for other types it keeps whatever visibility
        // the layout gives it.
        if("2".equals(type)){
            this.usedIcon.setVisibility(View.VISIBLE);
        }

        if("1".equals(type)){
            // The position is looked up at long-press time and later used to remove from mData; if rows
            // shift before the request returns, a different item may be removed.
            this.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    confirmDelete(couponModel.user_coupon_id,mData.indexOf(couponModel));

                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
            this.arrowIcon.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Grays one text view for types "2" and "3" and leaves it untouched for any other type.
     */
    private void applyGrayColor(TextView item){
        if ("2".equals(type)||"3".equals(type)) { //置灰显示
            item.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    /**
     * Nothing is sent until the user confirms; cancel only closes the dialog. The id and position
     * captured at long-press time are passed through unchanged.
     */
    private void confirmDelete(final String user_coupon_id, final int position) {
        new AlertDialog.Builder(this.mContext)
                .setMessage("确认要删除吗?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        deleteCoupon(user_coupon_id,position);

                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Sends the delete as a GET to the mall client with user_coupon_id; a progress dialog stays up
     * until the stream completes or fails.
     */
    private void deleteCoupon(final String user_coupon_id, final int position) {
        // The analytics event is recorded before the request, so it counts each confirmed attempt
        // whether or not the delete succeeds.
        MobclickAgent.onEvent(this.mContext,"My_discountCoupon_UnusedDelete_click");

        Map<String,String> params = new HashMap<>();
        params.put("user_coupon_id",user_coupon_id);

        final CustomProgressDialog dialog = CustomProgressDialog.with(mContext);
        dialog.setMessage("正在删除").show();
        RvModel.with(mContext,"app/user/delCoupon")
                .setClientType(ClientTypeEnum.MALL)
                .setRequestMethod(RequestMethod.GET)
                .setParams(params)
                .request().doOnCompleted(new Action0() {
            @Override
            public void call() {
                dialog.dismiss();
            }
        }).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult result) {

                // A positive code counts as success. The row is removed from mData, and the
                // adapter is told of that single removal so the rows below shift up. The server
                // message is toasted in either case.
                if (result.code > 0) {

                    mData.remove(position);
                    notifyItemRemoved(position);

                    if(fragment!=null){
                        fragment.onCouponDeleted();
                    }

                }
                ToastUtil.showToast(mContext,result.message);
            }
        },new Action1() {
            @Override
            public void call(Object o) {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) {
                // The completion callback does not run on error, so the dialog is dismissed here
                // as well.
                dialog.dismiss();
                ToastUtil.showToast(mContext,mContext.getString(R.string.toast_network_error));
            }
        });
    }

}
