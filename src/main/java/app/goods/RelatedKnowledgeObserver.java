/*
 * Handles the result of a related-knowledge request for a goods detail row. A non-empty list is
 * stored in the shared params map and handed to the MallMultiItemAdapter to draw the tab. An empty
 * list shows a toast, and an error is toasted with its message. All views and the map are captured
 * at construction.
 */
package app.goods;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mall.adapter2.MallMultiItemAdapter;
import app.net.api.ProgressSubscriber;
import com.chad.library.adapter.base.BaseViewHolder;
import utils.ToastUtils;

import java.util.List;
import java.util.Map;

public final class RelatedKnowledgeObserver extends ProgressSubscriber {

    public final Map params;
    public final String tab;
    public final TextView textView;
    public final View view;
    public final RecyclerView recyclerView;
    public final BaseViewHolder helper;
    public final MallMultiItemAdapter presenter;

    public RelatedKnowledgeObserver(MallMultiItemAdapter adapter, Activity activity, Map params, String tab, TextView textView, View view, RecyclerView recyclerView, BaseViewHolder helper) {
        super(activity);
        this.params = params;
        this.tab = tab;
        this.textView = textView;
        this.view = view;
        this.recyclerView = recyclerView;
        this.helper = helper;
        presenter = adapter;
    }


    @Override
    public void _onNext(Object data) {
        List list = (List) data;
        if (list.size() > 0) {
            // params goes to bindTabContent holding the tab name under "tab" and the list under
            // the tab's own name. The text view and the extra view are hidden first.
            params.put("tab", tab);
            params.put(tab, list);
            textView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            presenter.bindTabContent(tab, params, recyclerView, helper);
        } else {
            // An empty list leaves params and the views unchanged.
            ToastUtils.show(1, "暂无相关知识");
        }
    }

    @Override
    public void _onError(String error) {
        ToastUtils.show(1, error);
    }
}
