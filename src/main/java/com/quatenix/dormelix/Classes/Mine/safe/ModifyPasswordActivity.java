/*
 * Host activity for the password-change flow, made up of a header with a back button and a fixed
 * title, plus a ViewPager. The pager's ForgetPagerAdapter holds one page, a ModifyMobileFragment.
 * The Indicator is wired to the pager's scroll and selection callbacks but kept hidden. onCreate
 * sets the layout before initViews looks up the views, and the back button finishes with an exit
 * animation.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.Classes.Login.Register.adapter.ForgetPagerAdapter;
import com.quatenix.dormelix.Classes.Skill.Views.Indicator;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ModifyPasswordActivity extends ProjectNoTitleBarFragmentActivity implements View.OnClickListener {
    private ImageView backBtn;
    private List<BaseFragment> fragments;
    private Indicator indicator;
    private ModifyMobileFragment modifyMobileFragment;
    private ForgetPagerAdapter pagerAdapter;
    private TextView titleText;
    private ViewPager viewPager;

    private void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.back_btn_img);
        this.backBtn = imageView;
        imageView.setOnClickListener(this);
        ((ImageView) findViewById(R.id.right_btn_1)).setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.normal_header_title);
        this.titleText = textView;
        textView.setText("修改密码");
        this.viewPager = (ViewPager) findViewById(R.id.register_forget_content);
        this.modifyMobileFragment = new ModifyMobileFragment();
        ArrayList<BaseFragment> arrayList = new ArrayList<>();
        this.fragments = arrayList;
        arrayList.add(this.modifyMobileFragment);
        ForgetPagerAdapter forgetPagerAdapter = new ForgetPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.pagerAdapter = forgetPagerAdapter;
        this.viewPager.setAdapter(forgetPagerAdapter);
        // Scroll offset and selected page are forwarded to the indicator. The listener reads the
        // indicator field when it fires, and the field is assigned further down.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                ModifyPasswordActivity.this.indicator.updateScroll(i, f);
            }

            @Override
            public void onPageSelected(int i) {
                ModifyPasswordActivity.this.indicator.setSelectPosition(i);
            }
        });
        Indicator indicator = (Indicator) findViewById(R.id.register_forget_indicator);
        this.indicator = indicator;
        indicator.setViewPager(this.viewPager);
        this.indicator.bindChildClicks();
        // The indicator stays hidden because the pager holds only one page.
        this.indicator.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.back_btn_img) {
            return;
        }
        finish();
        // The exit animation's direction comes from isExitUp and is applied right after finish.
        exitAnimation(isExitUp());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The content view must be set before initViews, since every findViewById there depends on
        // it.
        super.onCreate(bundle);
        setContentView(R.layout.activity_register_forget);
        initViews();
    }
}
