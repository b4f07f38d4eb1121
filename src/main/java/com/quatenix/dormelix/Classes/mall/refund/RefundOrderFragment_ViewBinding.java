/*
 * Butter Knife view binding for RefundOrderFragment. The constructor finds each required view in
 * the inflated layout, casts it into the fragment's fields and routes both the commit button and
 * the reason row to onCommitClick through DebouncingOnClickListener. unbind reverses this by
 * clearing the fields and detaching both listeners, so nothing keeps the released views alive.
 */
package com.quatenix.dormelix.Classes.mall.refund;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;
import com.welrinix.widget.PlusMinusView;

public class RefundOrderFragment_ViewBinding<T extends RefundOrderFragment> extends ProjectBaseFragment_ViewBinding<T> {
    private View commitView;
    private View reasonLayoutView;
    public RefundOrderFragment_ViewBinding(T target, View source){
        super(target, source);

        target.refund_content = Utils.findRequiredViewAsType(source, R.id.refund_content, "field 'refund_content'", EditText.class);
        target.evaluat_rl_layout = Utils.findRequiredViewAsType(source, R.id.evaluat_rl_layout, "field 'evaluat_rl_layout'", LinearLayout.class);
        target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);

        target.refund_count = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'refund_count'", TextView.class);
        // The commit button is kept in commitView as well as on the fragment, because unbind needs
        // the view itself to clear its click listener.
        View viewcommitView = Utils.findRequiredView(source, R.id.btn_refund_commit, "field 'btn_refund_commit' and method 'onCommitClick'");
        target.btn_refund_commit = Utils.castView(viewcommitView, R.id.btn_refund_commit, "field 'btn_refund_commit'", Button.class);
        this.commitView = viewcommitView;
        viewcommitView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                    target.onCommitClick(clickedView);
                }
            });
        target.refund_quantity_view = Utils.findRequiredViewAsType(source, R.id.refund_quantity_view, "field 'refund_quantity_view'", PlusMinusView.class);
        target.refund_quantity_layout = Utils.findRequiredViewAsType(source, R.id.refund_quantity_layout, "field 'refund_quantity_layout'", RelativeLayout.class);

        // The reason row has no field on the fragment; only its click is bound, and onCommitClick
        // tells the two views apart by id.
        View viewreasonLayoutView = Utils.findRequiredView(source, R.id.refund_reason_layout, "method 'onCommitClick'");
        this.reasonLayoutView = viewreasonLayoutView;
        viewreasonLayoutView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                    target.onCommitClick(clickedView);
                }
            });

    }

    /**
     * Reads target before super.unbind, since the base unbind may clear this.target; calling
     * unbind twice would reach the null commitView and reasonLayoutView.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.refund_content = null;
        target.evaluat_rl_layout = null;
        target.refund_reason = null;

        target.refund_count = null;
        target.btn_refund_commit = null;
        target.refund_quantity_view = null;
        target.refund_quantity_layout = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;
        this.reasonLayoutView.setOnClickListener(null);
        this.reasonLayoutView = null;

    }
}
