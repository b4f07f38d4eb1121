/*
 * Connects CoinExchangeFragment to its inflated layout. The constructor finds each required view
 * by id, assigns it to the fragment's field, and attaches listeners that forward to the fragment's
 * methods. Clicks on minus, plus, region and next step go to clickText through debouncing
 * listeners, and touches on the address, recipient and mobile entries go to onTouchText. The
 * binding keeps its own reference to every view that has a listener so that unbind can detach it.
 * unbind also nulls the fragment's view fields, which is what the null check at the top of
 * CoinExchangeFragment.updatePrice relies on.
 */
package com.quatenix.dormelix.Classes.Mine.coin.exchange;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class CoinExchangeFragment_ViewBinding<T extends CoinExchangeFragment> extends ProjectBaseFragment_ViewBinding<T> {
    /**
     * Views with a listener attached, held only so unbind can remove that listener.
     */
    private View giftMinusView;
    private View giftPlusView;
    private View currCityView;
    private View currAddressView;
    private View currUserView;
    private View currMobileView;
    private View nextStepView;

    public CoinExchangeFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.giftThumb = Utils.findRequiredViewAsType(source, R.id.gift_thumb, "field 'giftThumb'", SimpleDraweeView.class);
        target.giftTitle = Utils.findRequiredViewAsType(source, R.id.gift_title, "field 'giftTitle'", TextView.class);
        target.giftScore = Utils.findRequiredViewAsType(source, R.id.gift_score, "field 'giftScore'", TextView.class);
        // Views that also get a listener are found as a plain View first and then cast, so one
        // reference can be stored, given a listener and assigned to the field.
        View view = Utils.findRequiredView(source, R.id.gift_minus, "field 'giftMinus' and method 'clickText'");
        target.giftMinus = Utils.castView(view, R.id.gift_minus, "field 'giftMinus'", Button.class);
        giftMinusView = view;
        // DebouncingOnClickListener drops a click that arrives before clicks have been re-enabled
        // on the main thread after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickText(p0);
            }
        });
        target.giftCount = Utils.findRequiredViewAsType(source, R.id.gift_count, "field 'giftCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.gift_plus, "field 'giftPlus' and method 'clickText'");
        target.giftPlus = Utils.castView(view, R.id.gift_plus, "field 'giftPlus'", Button.class);
        giftPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickText(p0);
            }
        });
        target.giftTotalScore = Utils.findRequiredViewAsType(source, R.id.gift_total_score, "field 'giftTotalScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.curr_city_id, "field 'currCityId' and method 'clickText'");
        target.currCityId = Utils.castView(view, R.id.curr_city_id, "field 'currCityId'", TextView.class);
        currCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickText(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curr_address_id, "field 'currAddressId' and method 'onTouchText'");
        target.currAddressId = Utils.castView(view, R.id.curr_address_id, "field 'currAddressId'", EditText.class);
        currAddressView = view;
        // The touch result is whatever onTouchText returns, and it returns false, so the entry
        // still handles the touch itself.
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchText(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curr_user_id, "field 'currUserId' and method 'onTouchText'");
        target.currUserId = Utils.castView(view, R.id.curr_user_id, "field 'currUserId'", EditText.class);
        currUserView = view;
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchText(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curr_mobile_id, "field 'currMobileId' and method 'onTouchText'");
        target.currMobileId = Utils.castView(view, R.id.curr_mobile_id, "field 'currMobileId'", EditText.class);
        currMobileView = view;
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchText(p0);
            }
        });
        target.content_scroll_id = Utils.findRequiredViewAsType(source, R.id.content_scroll_id, "field 'content_scroll_id'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.next_step_id, "field 'next_step_id' and method 'clickText'");
        target.next_step_id = Utils.castView(view, R.id.next_step_id, "field 'next_step_id'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickText(p0);
            }
        });
        target.curr_gift_message = Utils.findRequiredViewAsType(source, R.id.curr_gift_message, "field 'curr_gift_message'", EditText.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind, and the clearing below goes through
        // that copy.
        T target = this.target;

        super.unbind();

        // With these fields null, fragment code that checks for views treats them as gone.
        target.giftThumb = null;
        target.giftTitle = null;
        target.giftScore = null;
        target.giftMinus = null;
        target.giftCount = null;
        target.giftPlus = null;
        target.giftTotalScore = null;
        target.currCityId = null;
        target.currAddressId = null;
        target.currUserId = null;
        target.currMobileId = null;
        target.content_scroll_id = null;
        target.next_step_id = null;
        target.curr_gift_message = null;

        // Each listener is detached so the view no longer calls into the fragment, and then the
        // binding's reference to that view is dropped.
        giftMinusView.setOnClickListener(null);
        giftMinusView = null;
        giftPlusView.setOnClickListener(null);
        giftPlusView = null;
        currCityView.setOnClickListener(null);
        currCityView = null;
        currAddressView.setOnTouchListener(null);
        currAddressView = null;
        currUserView.setOnTouchListener(null);
        currUserView = null;
        currMobileView.setOnTouchListener(null);
        currMobileView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
