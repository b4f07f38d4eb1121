/*
 * Overlay that switches between a loading animation, an error panel and a hidden state. The error
 * panel holds an icon, a message and a retry button. Every public state method goes through
 * setState. There, loading takes priority over error, and if neither flag is set the whole view is
 * hidden. A new view enters the loading state as soon as it is constructed.
 */
package com.quatenix.dormelix.ui.weather.view.dayweather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ClickUtils;
import com.quatenix.dormelix.R;

public class MultiStateView extends FrameLayout {
    private ImageView tipsIcon;
    private TextView tipsDesc;
    private Button retryButton;
    private LottieAnimationView loadingView;


    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.multisate_layout, this);
        tipsIcon= findViewById(R.id.iv_tips_icon);
        tipsDesc= findViewById(R.id.tv_tips_desc);
        retryButton= findViewById(R.id.btn_retry);
        loadingView= findViewById(R.id.pb_loading);
        showLoading();
    }

    /**
     * If both flags are true, isLoading wins. The Lottie animation resumes when loading is shown
     * and pauses when the error panel replaces it.
     */
    private void setState(boolean isLoading,boolean isError){
        if(isLoading){
            setVisibility(View.VISIBLE);
            loadingView.setVisibility(VISIBLE);
            loadingView.resumeAnimation();

            tipsIcon.setVisibility(View.GONE);
            tipsDesc.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
        }else if(isError){
            setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            loadingView.pauseAnimation();

            tipsIcon.setVisibility(View.VISIBLE);
            tipsDesc.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }else{
            // Skips a redundant setVisibility call when the view is already GONE.
            if(getVisibility()!=View.GONE){
                setVisibility(View.GONE);
            }
        }
    }

    public void hide(){
        setState(false,false);
    }

    public void showError(){
        setState(false,true);
        // The text is set after the state change and always replaces any earlier message with the
        // fixed failure text.
        tipsDesc.setText("页面加载失败，请重试");
    }

    public void showLoading(){
        setState(true,false);
    }



    /**
     * A null listener is ignored, which leaves any earlier listener in place. Clicks go through
     * ClickUtils global debouncing, so rapid repeated taps do not fire several retries.
     */
    public void setOnClickRetryListener(OnClickListener listener){
        if(listener==null){
            return;
        }
        if(retryButton!=null){
            ClickUtils.applyGlobalDebouncing(retryButton,listener);
        }
    }
}
