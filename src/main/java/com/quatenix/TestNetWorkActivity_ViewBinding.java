/*
 * Binds TestNetWorkActivity's views: the constructor looks up the EditText and three buttons in
 * the source view, stores the field on the target, and routes each button's debounced click to
 * target.onClick. unbind reverses all of it and may run only once.
 */
package com.quatenix;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;

public class TestNetWorkActivity_ViewBinding<T extends TestNetWorkActivity> implements Unbinder {
  protected T target;

  private View startButton;

  private View stopButton;

  private View wangyiButton;

  public TestNetWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws if the id is absent from source, so a layout missing any of
    // these views fails during binding.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    startButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    stopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onClick'");
    wangyiButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    startButton.setOnClickListener(null);
    startButton = null;
    stopButton.setOnClickListener(null);
    stopButton = null;
    wangyiButton.setOnClickListener(null);
    wangyiButton = null;

    this.target = null;
  }
}
