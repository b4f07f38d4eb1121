/*
 * Base activity that replaces the support action bar's content with the sys_title_layout title bar
 * and routes its clicks. onCreate inflates the layout, installs it as a full-size custom view,
 * clears the toolbar insets and then binds the views through initViews. When there is no action
 * bar nothing is bound and every view field stays null, which is why each setter checks for null.
 * Clicks on the back image, close image or left text go to backClick. The three right-side
 * controls go to onRight1Click, onRight2Click and onRightTextClick, which do nothing here unless a
 * subclass overrides them.
 */
package com.welrinix.ui.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.TitleBarFragment;
import com.welrinix.ui.support.TitleClickInterface;

public abstract class TitleBarActivity extends BaseActivity implements View.OnClickListener, TitleClickInterface {
    //-------------标题栏控件
    private ImageView backImage;
    private ImageView backCloseImage;
    private ImageView rightImage1;
    private ImageView rightImage2;
    private TextView rightText;
    private TextView titleText;
    private RelativeLayout titleLayout;

    /**
     * Protected so subclasses can hold the fragment they show; nothing in this class reads it.
     */
    protected TitleBarFragment currentFragment;
    private TextView leftText;

    /**
     * Assumes every listed id exists in the inflated title layout; a missing one makes
     * setOnClickListener throw a NullPointerException. This activity is the single listener for
     * all six controls and dispatches in onClick.
     */
    private void initViews(View v) {
        titleLayout = (RelativeLayout) v.findViewById(R.id.title_layout);
        backImage = (ImageView) v.findViewById(R.id.back_btn_img);
        backCloseImage = (ImageView) v.findViewById(R.id.title_back_close_img);
        leftText = (TextView) v.findViewById(R.id.title_left_btn_text);

        titleText = (TextView) v.findViewById(R.id.normal_header_title);
        rightImage1 = (ImageView) v.findViewById(R.id.right_btn_1);
        rightImage2 = (ImageView) v.findViewById(R.id.right_btn_2);
        rightText = (TextView) v.findViewById(R.id.right_btn_text);

        backImage.setOnClickListener(this);
        backCloseImage.setOnClickListener(this);
        leftText.setOnClickListener(this);
        rightImage1.setOnClickListener(this);
        rightImage2.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    /**
     * Switching to a text button always hides the back image, whatever visibility is passed; null
     * or empty text keeps the current label.
     */
    protected void setLeftText(int visibility, String text) {
        setBackVisibility(View.GONE);
        if (leftText != null) {
            leftText.setVisibility(visibility);
            if (!TextUtils.isEmpty(text))
                leftText.setText(text);
        }
    }

    protected void setTitle(String title) {
        if (titleText != null)
            titleText.setText(title);
    }

    /**
     * Null or empty text changes only the visibility, which setRightTextVisibility relies on.
     */
    public void updateRightText(int visibility, String text) {
        if (rightText != null) {
            rightText.setVisibility(visibility);
            if (!TextUtils.isEmpty(text))
                rightText.setText(text);
        }
    }

    /**
     * This version ignores v, so a null view is accepted.
     */
    public void backClick(View v) {
        CommTool.hideKeyboard(this);
        activityBack();
    }

    @Override
    public void setBackVisibility(int visibility) {
        if (backImage != null)
            backImage.setVisibility(visibility);
    }

    @Override
    public void setRight1Visibility(int visibility) {
        if (rightImage1 != null)
            rightImage1.setVisibility(visibility);
    }

    @Override
    public void setRightText(String text) {
        if (rightText != null)
            rightText.setText(text);
    }

    @Override
    public void setRight2Visibility(int visibility) {
        if (rightImage2 != null)
            rightImage2.setVisibility(visibility);
    }

    @Override
    public void setRightTextVisibility(int visibility) {
        updateRightText(visibility, null);
    }

    @Override
    public void setRight1Image(int resourceId) {
        if (rightImage1 != null)
            rightImage1.setImageResource(resourceId);
    }

    @Override
    public void setRightTextResource(int resourceId) {
        if (rightText != null)
            rightText.setText(resourceId);
    }

    @Override
    public void onClick(View v) {
        // When CommTool.isFastClick() reports true, the click is ignored before any dispatch.
        if (CommTool.isFastClick())
            return;

        switch (v.getId()) {
            // All three left-side controls act the same way: each hides the keyboard and calls
            // activityBack through backClick.
            case R.id.back_btn_img:
            case R.id.title_back_close_img:
            case R.id.title_left_btn_text:
                backClick(v);
                break;
            case R.id.right_btn_1:
                onRight1Click(v);
                break;
            case R.id.right_btn_2:
                onRight2Click(v);
                break;
            case R.id.right_btn_text:
                onRightTextClick(v);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.sys_title_layout, null);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

            // The custom view's parent is cast to Toolbar, so this requires a Toolbar-backed
            // action bar; zeroing the insets lets the title layout span the full width.
            Toolbar parent = (Toolbar) v.getParent();
            parent.setContentInsetsAbsolute(0,  0);

            initViews(v);
        }
    }

    public void onRight1Click(View v) {

    }

    public void onRight2Click(View v) {

    }

    public void onRightTextClick(View v) {

    }

    @Override
    public void resetLeftText() {
        // Passing null keeps whatever label the left text already has and only makes it visible,
        // hiding the back image as a side effect.
        setLeftText(View.VISIBLE, null);
    }
}
