/*
 * Hosts the forgot-password flow in a ViewPager whose pages come from a fragment list handed to
 * ForgetPagerAdapter. Only the mobile fragment is put in that list, so the pager has a single
 * page. An Indicator is tied to the pager and gets the scroll offset and the selected page through
 * the page-change listener, but the indicator itself is hidden. The back image finishes the
 * activity with the right-side transition.
 */
package com.quatenix.dormelix.Classes.Login.Register;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Login.Register.adapter.ForgetPagerAdapter;
import com.quatenix.dormelix.Classes.Login.Register.fragment.EmailForgetFragment;
import com.quatenix.dormelix.Classes.Login.Register.fragment.MobileForgetFragment;
import com.quatenix.dormelix.Classes.Skill.Views.Indicator;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ForgotPasswordActivity extends ProjectNoTitleBarFragmentActivity implements OnClickListener {

    private ImageView backBtn;

    private TextView titleText;
    
    private ViewPager viewPager;

    private Indicator indicator;
    
    private ForgetPagerAdapter pagerAdapter;

    private List<BaseFragment> fragments;

    private MobileForgetFragment mobileFragment;
    
    private EmailForgetFragment emailFragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_forget);
        initViews();
        
    }
    
    private void initViews() {
        backBtn = (ImageView) findViewById(R.id.back_btn_img);
        backBtn.setOnClickListener(this);

        ImageView rightBtn1 = (ImageView) findViewById(R.id.right_btn_1);
        rightBtn1.setVisibility(View.GONE);
        
        titleText = (TextView) findViewById(R.id.normal_header_title);
        titleText.setText("忘记密码");

        viewPager = (ViewPager) findViewById(R.id.register_forget_content);
        mobileFragment = new MobileForgetFragment();
        emailFragment = new EmailForgetFragment();
        
        fragments = new ArrayList<BaseFragment>();
        // The list order is the page order, so adding another fragment here adds a page and gives
        // the indicator something to switch between.
        fragments.add(mobileFragment);
        
        pagerAdapter = new ForgetPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Both the drag position with its fraction and the final selection are forwarded, so the
        // indicator can follow a swipe and then the page it settles on.
        viewPager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.updateScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setSelectPosition(position);
            }
        });
        
        // The indicator field is only assigned here, after the listener above was registered. The
        // listener reads the field when it fires, not when it is created.
        indicator = (Indicator) findViewById(R.id.register_forget_indicator);
        indicator.setViewPager(viewPager);
        indicator.bindChildClicks();
        // With a single page there is nothing to switch to, so the indicator is kept out of the
        // layout.
        indicator.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_btn_img:
            this.finish();
            overrideRightPendingTransition();
            break;

        default:
            break;
        }
    }

}
