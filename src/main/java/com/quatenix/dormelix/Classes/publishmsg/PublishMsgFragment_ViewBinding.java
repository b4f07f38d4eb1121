/*
 * Binds the publish fragment's article list, draft and publish buttons, and notice text from the
 * layout. Clicks on both buttons go to the fragment's bottomSave with the clicked view. The button
 * views are kept so that unbind, after clearing the fragment's fields, can remove their listeners
 * and drop them.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class PublishMsgFragment_ViewBinding<T extends PublishMsgFragment> extends ProjectBaseFragment_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View draftButtonView;
    private View publishButtonView;

    public PublishMsgFragment_ViewBinding(final T target, View source) {
        super(target, source);
        target.articleView = Utils.findRequiredViewAsType(source, R.id.articleView, "field 'articleView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_caogao, "field 'btn_caogao' and method 'bottomSave'");
        target.btn_caogao = Utils.castView(view, R.id.btn_caogao, "field 'btn_caogao'", RoundTextView.class);
        this.draftButtonView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another click
        // it has just handled, across all bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomSave(p0);
            }
        });
        // The same local is reused for the publish button's lookup.
        view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btn_fabu' and method 'bottomSave'");
        target.btn_fabu = Utils.castView(view, R.id.btn_fabu, "field 'btn_fabu'", RoundTextView.class);
        this.publishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomSave(p0);
            }
        });
        target.auto_notice = Utils.findRequiredViewAsType(source, R.id.auto_notice, "field 'auto_notice'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishMsgFragment target = (PublishMsgFragment) this.target;
        super.unbind();
        target.articleView = null;
        target.btn_caogao = null;
        target.btn_fabu = null;
        target.auto_notice = null;
        // Removing the listener stops the view from keeping the fragment reachable after
        // unbinding.
        this.draftButtonView.setOnClickListener(null);
        this.draftButtonView = null;
        this.publishButtonView.setOnClickListener(null);
        this.publishButtonView = null;
    }
}
