/*
 * Shows a profile-completion screen (title "完善资料") with a nickname field and a submit button.
 * Tapping submit hides the keyboard and opens NickNameActivity with an intent that carries no
 * extras. Tapping the back image closes this screen with the right-side transition.
 */
package com.quatenix.dormelix.Classes.Login.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;

public class AddInformationActivity extends ProjectNoTitleBarFragmentActivity implements OnClickListener {

    private ImageView backBtn;

    private TextView titleText;
    
    private ClearEditText nicknameEt;
    
    private Button submitBtn;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_add_info);
        initViews();
        
    }

    private void initViews() {
        backBtn = (ImageView) findViewById(R.id.back_btn_img);
        backBtn.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.normal_header_title);
        titleText.setText("完善资料");
        
        ImageView rightBtn1 = (ImageView) findViewById(R.id.right_btn_1);
        // The shared header has a right-hand button that this screen doesn't use, so GONE removes
        // it from the layout.
        rightBtn1.setVisibility(View.GONE);
        
        nicknameEt = (ClearEditText) findViewById(R.id.register_add_nickname_et);   
        submitBtn = (Button) findViewById(R.id.register_add_submit_btn);
        submitBtn.setOnClickListener(this);
        
    }
    
    private void jumpToNickName() {
        Intent intent = new Intent(this, NickNameActivity.class);
        startActivity(intent);
        // Called after startActivity so that the base class's left-slide transition applies to
        // this launch.
        overrideLeftPendingTransition();
        
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.register_add_submit_btn:
            // The keyboard is hidden first so that it doesn't stay up over the next screen.
            hideInputMethod();
            jumpToNickName();
            break;
        case R.id.back_btn_img:
            this.finish();
            // Called after finish so that the right-slide exit animation replaces the default one.
            overrideRightPendingTransition();
            break;

        default:
            break;
        }
    }
    
    public void hideInputMethod() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The nickname field's window token identifies the window whose keyboard is hidden, and
        // flag 0 adds no conditions.
        inputManager.hideSoftInputFromWindow(nicknameEt.getWindowToken(), 0);
    }
    
}
