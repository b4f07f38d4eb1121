/*
 * Binds the payment-success layout's two buttons to the fragment: rtv_gohome calls goHome and
 * rtv_order_info calls onClickOrderInfo, each through a debouncing listener. The constructor looks
 * both views up as required, so a layout lacking either id fails when binding. unbind runs the
 * base unbind, then clears both listeners and drops the view references.
 */
package com.quatenix.dormelix.Classes.mall.yyqg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class DuoBaoPaySuccessFragment_ViewBinding<T extends DuoBaoPaySuccessFragment> extends ProjectBaseFragment_ViewBinding<T> {

    private View goHomeView;
    private View orderInfoView;

    public DuoBaoPaySuccessFragment_ViewBinding(final T target, View view) {
        super(target, view);
        // The description string names the binding in the error raised when the view is missing.
        goHomeView = Utils.findRequiredView(view, R.id.rtv_gohome, "method 'goHome'");
        goHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHome();
            }
        });
        orderInfoView = Utils.findRequiredView(view, R.id.rtv_order_info, "method 'onClickOrderInfo'");
        orderInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOrderInfo();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // fragment through it.
        goHomeView.setOnClickListener(null);
        goHomeView = null;

        orderInfoView.setOnClickListener(null);
        orderInfoView = null;
    }
}
