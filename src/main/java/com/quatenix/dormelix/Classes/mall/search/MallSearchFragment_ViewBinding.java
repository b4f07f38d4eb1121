/*
 * Butter Knife view binding for MallSearchFragment. The constructor finds the required search
 * views, assigns them to the fragment's fields and wires the cancel button to cancelCLick and the
 * clear-history view to clearHisClick through debouncing listeners. unbind clears those fields and
 * detaches both listeners.
 */
package com.quatenix.dormelix.Classes.mall.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.Classes.search.view.MutiHotKeyWord;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MallSearchFragment_ViewBinding<T extends MallSearchFragment> extends ProjectBaseFragment_ViewBinding<T> {
    private View cancelView;
    private View clearHisView;
    public MallSearchFragment_ViewBinding(T target, View source){
        super(target, source);

        target.search_filter_edit = Utils.findRequiredViewAsType(source, R.id.search_filter_edit, "field 'search_filter_edit'", EditText.class);
        target.searchHisLayout = Utils.findRequiredViewAsType(source, R.id.search_his_layout, "field 'searchHisLayout'", RelativeLayout.class);
        target.hisListView = Utils.findRequiredViewAsType(source, R.id.search_his_listview, "field 'hisListView'", ListView.class);
        target.mutiHotKeyWord = Utils.findRequiredViewAsType(source, R.id.search_hot_keyword, "field 'mutiHotKeyWord'", MutiHotKeyWord.class);
        target.search_hot_key_id = Utils.findRequiredViewAsType(source, R.id.search_hot_key_id, "field 'search_hot_key_id'", RelativeLayout.class);
        // Only the method is bound for the cancel button, so the view is kept here just to remove
        // its listener in unbind.
        View viewcancelView = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelCLick'");
        this.cancelView = viewcancelView;
        viewcancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                    target.cancelCLick();
                }
            });
        // Tapping the clear-history view calls clearHisClick; the debouncing listener drops clicks
        // that follow too quickly.
        View viewclearHisView = Utils.findRequiredView(source, R.id.search_clear_his_view, "method 'clearHisClick'");
        this.clearHisView = viewclearHisView;
        viewclearHisView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                    target.clearHisClick();
                }
            });

    }

    @Override
    public void unbind() {
        // target is read before super.unbind, which may clear this.target in the base binding.
        T target = this.target;
        super.unbind();
        target.search_filter_edit = null;
        target.searchHisLayout = null;
        target.hisListView = null;
        target.mutiHotKeyWord = null;
        target.search_hot_key_id = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.clearHisView.setOnClickListener(null);
        this.clearHisView = null;

    }
}
