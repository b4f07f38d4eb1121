/*
 * Shows an email entry screen with a submit button. onCreateView wires the button to this
 * fragment, and onClick hides the keyboard, rejects an empty address with a toast, and then passes
 * the text to submitEmail, which in the shown code only writes a log line.
 */
package com.quatenix.dormelix.Classes.Login.Register.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BaseFragment;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class EmailForgetFragment extends BaseFragment implements View.OnClickListener {
  private EditText      accountEt;
  private Button        submitButton;
  private HARefreshIndicator refreshIndicator;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * BaseFragment inflates this layout, and onCreateView below relies on super having done so
   * before it looks up the views.
   */
  @Override protected int getContentLayout() {
    return R.layout.fragment_forget_email;
  }

  /**
   * super must run first, because every findViewById below searches the view it returns.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   View  view = super.onCreateView(inflater, container, savedInstanceState);
    refreshIndicator = view.findViewById(R.id.register_email_refresh_indicator);
    refreshIndicator.setLoadingText("正在加载...");
    accountEt = view.findViewById(R.id.register_email_account);
    submitButton = view.findViewById(R.id.register_email_submit_btn);
    submitButton.setOnClickListener(this);

    return view;
  }

  public void submitEmail(String email){
    Log.i("TAG", "updateWeatherModel : = ");
  }



  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.register_email_submit_btn:
        hideKeyboard();
        // TextUtils.isEmpty only catches an empty field, so text made only of whitespace still
        // reaches submitEmail.
        String email = accountEt .getText().toString();
        if(TextUtils.isEmpty(email)){
          ToastUtil.showToast(getActivity(),"邮箱不能为空");
          return;
        }
        getActivity().getIntent().getStringExtra("mobile");
        getActivity().getIntent().getStringExtra("verifyCode");
        submitEmail(email);
        break;
    }
  }

  /**
   * The token identifies the email field's window, and flag 0 hides the keyboard without extra
   * conditions.
   */
  public void hideKeyboard() {
    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(accountEt.getWindowToken(),
        0);
  }
}
