/*
 * Shows a pay-channel picker with a price readout for the selected channel. The constructor
 * inflates the layout and wires the radio group. init then parses the amount JSON, shows the
 * Alipay tiers first, and marks recommended channels from the config JSON. Each radio change
 * re-renders the tiers for that channel and then passes the checked id to the listener. The
 * listener must be set before init, or the first onAmountChanged call is lost.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.google.gson.JsonElement;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class DuoBaoPayModeView extends FrameLayout{

    private RadioGroup radionGroupPay;
    private View rootView;
    private TextView tv_cyrc_name;
    private TextView tv_cyrc_value;
    private OnPayChannelChangeListener onPayChannelChangeListener;

    public DuoBaoPayModeView(Context context){
        this(context,null);
    }

    public DuoBaoPayModeView(Context context,AttributeSet attrs){
        super(context,attrs);

        // Inflated with attachToRoot false so that initView can look up children on the returned
        // view before addView attaches it once.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yydb_paymode_view,this,false);

        initView(view);

        addView(view);
    }

    /**
     * Kept so later radio changes can re-render a channel's tiers. It stays null until init gets
     * non-null amount JSON, and until then radio changes leave the labels untouched.
     */
    private Amount amount;

    /**
     * A null argument just skips that part. The unionpay entries of both objects are parsed but
     * never shown.
     */
    public void init(JsonElement amount,JsonElement payChannelConfig){
        if(amount!=null){//设置金额等信息
            this.amount = ProjectConst.getGson().fromJson(amount,Amount.class);
            generateAmount(this.amount.alipay);
        }

        if(payChannelConfig!=null){    //设置支付渠道信息
            PayChannelConfig config = ProjectConst.getGson().fromJson(payChannelConfig,PayChannelConfig.class);

            if(config.alipay!=null){
                payChannelState((RoundTextView) rootView.findViewById(R.id.rtv_recommend_alipay),
                        (TextView) rootView.findViewById(R.id.rtv_desc_alipay),config.alipay);
            }

            if(config.wxpay!=null){
                payChannelState((RoundTextView) rootView.findViewById(R.id.rtv_recommend_weixin),
                        (TextView) rootView.findViewById(R.id.rtv_desc_weixin),config.wxpay);
            }
        }
    }



    /**
     * Item 0 fills the name and value labels, and item 1, when present, goes to onAmountChanged. A
     * one-item list only changes the labels. A null or empty list changes nothing.
     */
    private void generateAmount(List<AmountItem> amountItems){
        if(amountItems==null||amountItems.size()<1){
            return;
        }

        tv_cyrc_name.setText(amountItems.get(0).name);
        tv_cyrc_value.setText(amountItems.get(0).val);

        if(onPayChannelChangeListener!=null&&amountItems.size()>1){
            onPayChannelChangeListener.onAmountChanged(amountItems.get(1));
        }
    }

    private void initView(View view){
        rootView = view;

        radionGroupPay = (RadioGroup) view.findViewById(R.id.radionGroupPay);
        tv_cyrc_name = (TextView)view.findViewById(R.id.tv_cyrc_name);
        tv_cyrc_value = (TextView)view.findViewById(R.id.tv_cyrc_value);

        radionGroupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioAli://支付宝支付
                        if(amount!=null){
                            generateAmount(amount.alipay);
                        }
                        break;
                    case R.id.radioWeixin://微信支付
                        if(amount!=null){
                            generateAmount(amount.wxpay);
                        }
                        break;
                }

                if(onPayChannelChangeListener!=null){
                    onPayChannelChangeListener.onPayChannelChangeListener(checkedId);
                }
            }
        });
    }

    private class ChannelItem extends HAModel {
        public int is_sale;
        public String sale_desc;
        public String sale_text;
    }

    /**
     * Only ever sets views visible. A channel without is_sale 2, or with an empty sale_desc,
     * leaves its views as they were.
     */
    private void payChannelState(RoundTextView button, TextView textView, ChannelItem channelItem){
        if(channelItem.is_sale==2){ // 2:推荐支付
            button.setVisibility(View.VISIBLE);

            button.setText(channelItem.sale_text);
        }

        if(!TextUtils.isEmpty(channelItem.sale_desc)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(channelItem.sale_desc);
        }
    }

    private class PayChannelConfig extends HAModel {
        public ChannelItem unionpay;
        public ChannelItem alipay;
        public ChannelItem wxpay;
    }

    /**
     * -1 is RadioGroup's no-selection id and is ignored. A real check fires the change listener
     * from initView, which re-renders the amount and notifies the listener.
     */
    public void checkedPayItem(int checkedId){
        if(checkedId!=-1&&radionGroupPay!=null){
            radionGroupPay.check(checkedId);
        }
    }

    /**
     * Each child is disabled too, because disabling the RadioGroup alone does not stop its buttons
     * from being tapped.
     */
    public void disableClick(){
        radionGroupPay.setEnabled(false);

        for(int i=0;i<radionGroupPay.getChildCount();i++){
            radionGroupPay.getChildAt(i).setEnabled(false);
        }
    }


    private class Amount extends HAModel {
        public List<AmountItem> alipay;
        public List<AmountItem> wxpay;
        public List<AmountItem> unionpay;
    }

    /**
     * Returns -1 when no button is checked.
     */
    public int getSelectedPayChannelId(){
        return radionGroupPay.getCheckedRadioButtonId();
    }

    public class AmountItem extends HAModel {
        public String name;
        public String val;
    }

    /**
     * onAmountChanged receives the second amount item of the shown channel.
     * onPayChannelChangeListener receives the new radio id after the readout is updated.
     */
    public interface OnPayChannelChangeListener{
        void onAmountChanged(AmountItem amount);
        void onPayChannelChangeListener(int checkedId);
    }

    public void setOnPayChannelChangeListener(OnPayChannelChangeListener onPayChannelChangeListener) {
        this.onPayChannelChangeListener = onPayChannelChangeListener;
    }
}
