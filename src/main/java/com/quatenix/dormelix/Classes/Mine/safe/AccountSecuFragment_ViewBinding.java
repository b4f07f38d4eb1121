/*
 * Binds AccountSecuFragment's views by resource id. The phone text view goes into the fragment's
 * phone field, and clicks on the phone and password rows both go to the fragment's single onClick,
 * which must tell them apart by the view it receives. unbind undoes this: it clears the field and
 * detaches both listeners.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class AccountSecuFragment_ViewBinding<T extends AccountSecuFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Kept here so unbind can detach the click listener, because the fragment holds no reference to
   * this row.
   */
  private View phoneLayout;
  private View pwdLayout;

  public AccountSecuFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    phoneLayout = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    phoneLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    pwdLayout = Utils.findRequiredView(source, R.id.pwd_layout, "method 'onClick'");
    pwdLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecuFragment target = (AccountSecuFragment) this.target;

    super.unbind();

    target.phone = null;

    phoneLayout.setOnClickListener(null);
    phoneLayout = null;
    pwdLayout.setOnClickListener(null);
    pwdLayout = null;
  }
}
