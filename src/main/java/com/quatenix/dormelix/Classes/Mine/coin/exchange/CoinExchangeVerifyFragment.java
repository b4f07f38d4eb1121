/*
 * Shows the gift, count, total cost, recipient, phone and address collected by
 * CoinExchangeFragment, and sends the exchange to the server on confirmation. The GiftSubmitItem
 * travels in the "item" argument set by newInstance and is read back in threadDataInited.
 * submitExchange posts the fields to "app/gift/exchange". On a positive result code it lowers the
 * stored user's coin balance by the cost and opens CoinExchangeCompleteFragment; otherwise it
 * shows the server's message or a failure toast.
 */
package com.quatenix.dormelix.Classes.Mine.coin.exchange;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Classes.Mine.coin.exchange.model.GiftSubmitItem;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import rx.functions.Action1;

public class CoinExchangeVerifyFragment extends ProjectBaseFragment {

    public static final String TAG = CoinExchangeVerifyFragment.class.getName();
    @BindView(R.id.gift_thumb)
    SimpleDraweeView giftThumb;
    @BindView(R.id.gift_title)
    TextView giftTitle;
    @BindView(R.id.gift_score)
    TextView giftScore;
    @BindView(R.id.market_dhsl)
    TextView marketDhsl;
    @BindView(R.id.gift_total_score)
    TextView giftTotalScore;
    @BindView(R.id.market_receive_user)
    TextView marketReceiveUser;
    @BindView(R.id.market_tel_phone)
    TextView marketTelPhone;
    @BindView(R.id.market_receive_address)
    TextView marketReceiveAddress;
    /**
     * Read from the arguments in threadDataInited. submitExchange reads it too, so the confirm
     * click depends on that step having run.
     */
    private GiftSubmitItem submitItem;


    public static CoinExchangeVerifyFragment newInstance(GiftSubmitItem submitItem) {
        Bundle bundle = new Bundle();
        // Stored under "item" in the arguments bundle, which Android keeps when it recreates the
        // fragment.
        bundle.putSerializable("item", submitItem);
        CoinExchangeVerifyFragment fragment = new CoinExchangeVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.coin_exchange_verify;
    }

    @Override
    public void onResume() {
        // Re-registers this fragment with the host activity on each resume, so it becomes the
        // content fragment and title click target again when it returns to the front.
        super.onResume();
        ProjectTitleBarFragmentActivity activity = (ProjectTitleBarFragmentActivity) getActivity();
        activity.setContentFragment(this);
        setTitleClickInterface(activity);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        setCustomTitle("礼品兑换");
        submitItem = (GiftSubmitItem) getArguments().getSerializable("item");
        giftThumb.setImageURI(Uri.parse(submitItem.giftItem.thumb));
        giftTitle.setText(submitItem.giftItem.title);
        giftScore.setText(submitItem.giftItem.coin + "");
        // Shows the chosen count.
        marketDhsl.setText(submitItem.gift_cnt + "");
        // Shows the total cost of the exchange: the gift's coins times the count.
        giftTotalScore.setText(submitItem.giftItem.coin * submitItem.gift_cnt + "");
        marketReceiveUser.setText(submitItem.receive_user);
        marketTelPhone.setText(submitItem.receive_mobile);
        marketReceiveAddress.setText(submitItem.receive_address);
    }

    @OnClick({R.id.market_verify_id})
    public void clickText(View v) {
        // Only the confirm view is wired here, and clicking it sends the exchange request.
        switch (v.getId()) {
            case R.id.market_verify_id:
                submitExchange();
                break;
        }
    }

    public void submitExchange() {
        HashMap<String, String> params = new HashMap<>();
        params.put("gift_id", submitItem.giftItem.gift_id);
        // Apart from gift_id and message, values go in through string concatenation, so the int
        // count and the region codes are sent as text.
        params.put("num", "" + submitItem.gift_cnt);
        params.put("consignee", "" + submitItem.receive_user);
        params.put("address", "" + submitItem.receive_address);
        params.put("phone", "" + submitItem.receive_mobile);
        params.put("province_code", "" + submitItem.province);
        params.put("city_code", "" + submitItem.city);
        params.put("area_code", "" + submitItem.area);
        // The message key is added only when the user typed one.
        if (!TextUtils.isEmpty(submitItem.message)) {
            params.put("message", submitItem.message);
        }
        RvModel.create(getBaseActivity(), "app/gift/exchange")
                .setParams(params)
                .request()
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleExchangeResult((HttpResult) o);
                    }

                    public void handleExchangeResult(HttpResult data) {
                        // A result code above 0 is success. Zero or below shows the server's
                        // message and leaves the balance unchanged.
                        if (data.code > 0) {

                            SysUser user = ProjectApplication.getCurrentUser();
                            String coin = user.getCoin() + "";
                            // Example: a stored balance of "500" with a 30-coin gift and a count
                            // of 3 becomes "410", and is written back through
                            // ProjectApplication.setUser.
                            user.setCoin((Integer.valueOf(coin) - submitItem.giftItem.coin * submitItem.gift_cnt) + "");
                            ProjectApplication.setUser(user);

                            ProjectTitleBarFragmentActivity activity = (ProjectTitleBarFragmentActivity) getActivity();
                            CoinExchangeCompleteFragment fragment = CoinExchangeCompleteFragment.newInstance();
                            // The completion fragment is registered as content fragment and title
                            // click target before it is opened, because it has no onResume of its
                            // own that does this.
                            activity.setContentFragment(fragment);
                            fragment.setTitleClickInterface(activity);
                            BaseOpen(CoinExchangeCompleteFragment.TAG, fragment);
                        } else {
                            ToastUtil.showToast(getActivity(), data.message);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleExchangeError((Throwable) o);
                    }

                    public void handleExchangeError(Throwable error) {
                        // Any request error shows one generic failure toast and leaves the error
                        // itself unused.
                        ToastUtil.showToast(getActivity(), "订单失败!");
                    }
                });
    }





    @Override
    public void onRight1Click(View v) {
        // Sets the force-close flag before backClick, then posts H5CloseEvent on the default
        // EventBus.
        setForceCloseActivity(true);
        backClick();
        EventBus.getDefault().post(new Html5Activity.H5CloseEvent());
    }

    @Override
    public boolean onBackClick() {
        backClick();
        return true;
    }
}
