/*
 * Lets the user choose how many of one gift to exchange for coins and enter a region, street
 * address, recipient and phone, then moves on to the confirmation screen. The gift comes from the
 * "item" argument and the coin balance from the user held by UserInfoHelper. Edits to the count
 * field are debounced through RxTextView and passed to updatePrice, which enables or disables the
 * plus, minus and next-step buttons and shows the coins left. The plus and minus buttons write
 * into that same field, so their results also reach updatePrice. The region comes back from
 * AddressListFragment as a SelectCityAddrEvent handled by afterSelect, and the next-step click
 * validates the form and passes a single GiftSubmitItem to CoinExchangeVerifyFragment.
 */
package com.quatenix.dormelix.Classes.Mine.coin.exchange;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.quatenix.common.customview.addressList.AddressListFragment;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.Classes.Mine.coin.exchange.model.GiftSubmitItem;
import com.quatenix.dormelix.Classes.Mine.coin.gift.GiftItem;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;
import com.quatenix.common.customview.addressList.SelectCityAddrEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CoinExchangeFragment extends ProjectBaseFragment {

    public static final String TAG = CoinExchangeFragment.class.getName();


    @BindView(R.id.gift_thumb)
    SimpleDraweeView giftThumb;
    @BindView(R.id.gift_title)
    TextView giftTitle;
    @BindView(R.id.gift_score)
    TextView giftScore;
    @BindView(R.id.gift_minus)
    Button giftMinus;
    @BindView(R.id.gift_count)
    EditText giftCount;
    @BindView(R.id.gift_plus)
    Button giftPlus;
    @BindView(R.id.gift_total_score)
    TextView giftTotalScore;
    @BindView(R.id.curr_city_id)
    TextView currCityId;
    @BindView(R.id.curr_address_id)
    EditText currAddressId;
    @BindView(R.id.curr_user_id)
    EditText currUserId;
    @BindView(R.id.curr_mobile_id)
    EditText currMobileId;
    @BindView(R.id.content_scroll_id)
    ScrollView content_scroll_id;
    @BindView(R.id.next_step_id)
    Button next_step_id;
    @BindView(R.id.curr_gift_message)
    EditText curr_gift_message;

    /**
     * Parsed once in threadDataInited, and the price and plus-button checks compare against this
     * copy instead of re-reading the user.
     */
    private int userCoin = 0;
    /**
     * Filled in two stages: afterSelect stores the province, city and area codes, and the
     * next-step click adds the count, recipient, phone, address, message and gift before opening
     * the verify screen.
     */
    private GiftSubmitItem submitItem = new GiftSubmitItem();
    /**
     * Read from UserInfoHelper when the fragment object is created, not when it resumes.
     */
    private SysUser user = UserInfoHelper.getUser();
    private GiftItem gift;


    @Override
    protected int getContentLayout() {
        return R.layout.coin_exchange;
    }

    @Override
    public void onResume() {
        // Registers this fragment with the host activity again on each resume, because
        // CoinExchangeVerifyFragment sets a different content fragment on the same activity before
        // it opens the completion screen.
        super.onResume();
        ProjectTitleBarFragmentActivity activity = (ProjectTitleBarFragmentActivity) getActivity();
        activity.setContentFragment(this);
        setTitleClickInterface(activity);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        setCustomTitle("礼品兑换");
        displayRightBtn1(View.VISIBLE);
        setRight_btn_1_bg(R.drawable.right_close_icon);
        userCoin = Integer.valueOf(user.getCoin());
        gift = (GiftItem) getArguments().getSerializable("item");
        // The count is preset to 1 only when one gift is affordable. Otherwise the field stays
        // empty, and the watcher below treats empty as 0.
        if (userCoin >= gift.coin) {
            giftCount.setText("1");
        }

        giftThumb.setImageURI(Uri.parse(gift.thumb));
        giftTitle.setText(gift.title);
        giftScore.setText(gift.coin + "");
        giftTotalScore.setText(user != null ? user.getCoin() : "");

        // The 100 ms debounce collapses fast typing into one update. Debounce emits off the main
        // thread, so values are moved back to the main thread before any view is touched.
        RxTextView.textChanges(giftCount).debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).switchMap(new Func1<CharSequence, Observable<?>>() {
            @Override
            public Observable<?> call(CharSequence charSequence) {
                String str = charSequence.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    // Blank input is priced as a count of 0.
                    str = "0";
                }
                DLog.debug(TAG, str);
                try {
                    return Observable.just(Long.valueOf(str));
                } catch (NumberFormatException e) {
                    // Text that does not parse as a long, such as a number too large for a long,
                    // becomes Long.MAX_VALUE, and updatePrice then treats it as over the limit.
                    return Observable.just(Long.MAX_VALUE);
                }
            }
        }).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                DLog.debugWithTag("call-->" , o.toString());
                updatePrice(o.toString());
            }
        });

    }

    // Refreshes the buttons and the remaining coins for the entered count
    public void updatePrice(String text) {
        // The binding nulls these fields on unbind, so a debounced value that arrives after the
        // view is gone stops here.
        if (giftMinus == null || giftPlus == null || giftCount == null || next_step_id == null) {
            return;
        }

        // A value at or above Integer.MAX_VALUE cannot go through Integer.valueOf below. It
        // disables plus and next and shows 0 coins left instead.
        if (Long.valueOf(text) >= Integer.MAX_VALUE) {
            giftPlus.setEnabled(false);
            next_step_id.setEnabled(false);
            giftTotalScore.setText("0");
            return;
        }

        giftPlus.setEnabled(true);
        int inputCount = Integer.valueOf(text);
        int count = inputCount;
        // A count of 0 is priced as 1 for the button checks, while the balance shown below still
        // uses the real input. For example, with a balance of 100, a gift of 30 and input "0", 30
        // fits, so next is enabled and the balance shows 100 - 0 * 30 = 100.
        if (count == 0) {
            count = 1;
        }

        // Example with a balance of 100 and a gift of 30: input "4" costs 120, so plus is disabled
        // and the full balance is shown. Input "3" costs 90 and shows 100 - 90 = 10.
        if (gift.coin * count > userCoin) {
            giftPlus.setEnabled(false);
            giftTotalScore.setText(user.getCoin());
        } else {
            giftPlus.setEnabled(true);
            giftTotalScore.setText((Integer.valueOf(user.getCoin()) - inputCount * gift.coin) + "");
        }

        // Next is enabled only when the count is affordable and at most 99, the same cap the plus
        // button enforces.
        if (userCoin >= gift.coin * count && count <= 99) {
            next_step_id.setEnabled(true);
        } else {
            next_step_id.setEnabled(false);
        }


        // Minus is off at a count of 1 or below, so the button cannot take the count under 1.
        if (count <= 1) {
            giftMinus.setEnabled(false);
        } else {
            giftMinus.setEnabled(true);
        }
    }

    /**
     * Handles clicks on the region field, next step, minus and plus. Minus and plus only write the
     * new count into the field, and the text watcher then refreshes the buttons.
     */
    @OnClick({R.id.gift_minus, R.id.gift_plus, R.id.curr_city_id, R.id.next_step_id})
    public void clickText(View v) {
        int count = 0;
        switch (v.getId()) {
            case R.id.curr_city_id:
                // The keyboard is hidden before the region picker opens. The picker's choice
                // returns through onEventSelectCity, not through a return value.
                CommTool.hideKeyboard(getBaseActivity());
                AddressListFragment fragment = AddressListFragment.newInstance();
                BaseOpen(AddressListFragment.TAG, fragment);
                break;
            case R.id.next_step_id:
                if (validateInput()) {
                    submitItem.gift_cnt = (Integer.valueOf(giftCount.getText().toString()));
                    submitItem.receive_user = (currUserId.getText().toString());
                    submitItem.receive_mobile = (currMobileId.getText().toString());
                    submitItem.giftItem = gift;
                    submitItem.message = curr_gift_message.getText().toString();

                    // The submitted address is the region text in currCityId followed directly by
                    // the street address, with no separator.
                    String address = currCityId.getText().toString() + currAddressId.getText().toString();
                    submitItem.receive_address = (address);

                    CommTool.hideKeyboard(getActivity());
                    // submitItem goes to the verify screen, which displays it and sends the
                    // request.
                    BaseOpen(CoinExchangeVerifyFragment.TAG, CoinExchangeVerifyFragment.newInstance(submitItem));
                }
                break;
            case R.id.gift_minus:
                // Example: "1" gives 0, so the field is reset to "1" and minus is disabled. "5"
                // gives 4.
                count = Integer.valueOf(giftCount.getText().toString()) - 1;
                if (count <= 0) {
                    giftMinus.setEnabled(false);
                    giftCount.setText("1");
                } else {
                    String str = count + "";
                    giftCount.setText(str);
                    // Puts the caret at the end of the new text.
                    giftCount.setSelection(str.length());
                }
                break;
            case R.id.gift_plus:
                // An empty field counts as 0, so plus then proposes 1.
                count = (TextUtils.isEmpty(giftCount.getText()) ? 0 : Integer.valueOf(giftCount.getText().toString())) + 1;

                // The affordability check runs first, so an unaffordable count shows the
                // insufficient-coins toast even when it is also over 99. CommTool.isFastClick
                // suppresses that toast on rapid repeated taps.
                if (gift.coin * count > userCoin) {
                    if (!CommTool.isFastClick()) {
                        ToastUtil.showToast(getActivity(), "金币不足");
                    }
                } else if (count > 99) {
                    ToastUtil.showToast(getActivity(), "一次最多可兑99个");
                } else {
                    // Above 1 the minus button becomes usable again.
                    if (count > 1) {
                        giftMinus.setEnabled(true);
                        giftPlus.setEnabled(true);
                    }
                    String str = count + "";
                    giftCount.setText(str);
                    giftCount.setSelection(str.length());
                }

                break;
        }
    }

    /**
     * Checks the count, region, address, recipient and phone in that order and stops at the first
     * problem. It shows that problem's message, and for the three typed entries it also moves
     * focus there. It returns true only when the count is at least 1 and the other four are
     * filled.
     */
    private boolean validateInput() {
        boolean valid = true;
        if (TextUtils.isEmpty(giftCount.getText()) || Integer.valueOf(giftCount.getText().toString()) < 1) {
            valid = false;
            ToastUtil.showToastRes(mApp, R.string.market_sum_is_notnull);
        } else if (TextUtils.isEmpty(currCityId.getText())) {
            valid = false;
            ToastUtil.showToastRes(mApp, R.string.market_area_is_notnull);
        } else if (TextUtils.isEmpty(currAddressId.getText())) {
            valid = false;
            currAddressId.requestFocus();
            ToastUtil.showToastRes(mApp, R.string.market_address_is_notnull);
        } else if (TextUtils.isEmpty(currUserId.getText())) {
            valid = false;
            currUserId.requestFocus();
            ToastUtil.showToastRes(mApp, R.string.market_user_is_notnull);
        } else if (TextUtils.isEmpty(currMobileId.getText())) {
            valid = false;
            currMobileId.requestFocus();
            ToastUtil.showToastRes(mApp, R.string.market_mobile_is_notnull);
        }
        return valid;
    }

    /**
     * Schedules a scroll to the bottom of the form and focus on the touched entry 100 ms after the
     * touch. Returning false leaves the touch to the EditText's own handling.
     */
    @OnTouch({R.id.curr_address_id, R.id.curr_user_id, R.id.curr_mobile_id})
    public boolean onTouchText(final View v) {

        final EditText editText = (EditText) v;
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                content_scroll_id.fullScroll(View.FOCUS_DOWN);
                editText.requestFocus();
            }
        }, 100);
        return false;
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /** The region picker (AddressListFragment) posts the names and codes it chose. */
    @org.greenrobot.eventbus.Subscribe
    public void onEventSelectCity(SelectCityAddrEvent event) {
        afterSelect(event.getAddrName(), event.getAddrCode());
    }

    /**
     * The event's code string arrives as arrStr and is split on "/" into province, city and area,
     * with a missing level filled from the last one present. For example, "P/C" gives province P,
     * city C and area C, and "P" sets all three to P. The event's name arrives as id and is shown
     * in the region field with its slashes removed.
     */
    public void afterSelect(Object id, String arrStr) {
        String[] arr = arrStr.split("/");
        int len = arr.length;
        if (len > 0) {
            submitItem.province = (arr[0]);
        }
        if (len > 1) {
            submitItem.city = (arr[1]);
        } else {
            submitItem.city = (arr[0]);
        }
        if (len > 2) {
            submitItem.area = (arr[2]);
        } else if (len > 1) {
            submitItem.area = (arr[1]);
        } else {
            submitItem.area = (arr[0]);
        }

        String address = id.toString().replace("/", "");
        currCityId.setText(address);
    }

    @Override
    public void onRight1Click(View v) {
        // The close button sets the force-close flag before backClick and then posts H5CloseEvent
        // on the default EventBus.
        setForceCloseActivity(true);
        backClick();
        EventBus.getDefault().post(new Html5Activity.H5CloseEvent());
    }

    @Override
    public boolean onBackClick() {
        backClick();
        // Reports the back press as handled after backClick.
        return true;
    }
}
