/*
 * Pull list that requires an HAPullListModel and, on each refresh, sets the pull-down header and
 * the pull-up footer to state 1 according to what the model allows, then restores the list's
 * scroll position. The adapter is detached and reattached around each indicator change.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.pelviren.HoneyAnt.MVC.HAHttpListModel;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;

public class HAPullHeaderHttpListView extends HAPullHttpListView
{
    public HAPullHeaderHttpListView(Context context) {
        super(context);
    }

    public HAPullHeaderHttpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(ListView listView, HAHttpListModel listModel, String className, Object itemClickData, HAListItemViewHolder.HAListItemViewListener itemViewListener)
    {
        // Rejected before binding so that the cast in refresh() cannot fail.
        if(!(listModel instanceof HAPullListModel))
        {
            throw new RuntimeException("listModel must be instanceof HAPullListModel");
        }
        super.bind(listView, listModel, className, itemClickData, itemViewListener);
    }

    @Override
    public void refresh()
    {
        HAPullListModel pullListModel = (HAPullListModel)listModel;
        // Detaching and reattaching the adapter below would scroll the list back to the top;
        // restoring this state at the end keeps the position.
        Parcelable state = listView.onSaveInstanceState();//刷新数据前先记录listview的状态

        if(pullListModel.canPullDown())
        {
            listView.setAdapter(null);
            pullDownHeader.setState(this, 1);
            listView.setAdapter(adapter);
        }

        if(pullListModel.canPullUp())
        {
            // Removed first so repeated refreshes do not add the footer twice.
            listView.removeFooterView(pullUpFooter.getView());

            if(pullListModel.canPullUp())
            {
                listView.addFooterView(pullUpFooter.getView());

                listView.setAdapter(null);
                pullUpFooter.setState(this, 1);
                listView.setAdapter(adapter);
            }
        }
        else
        {
            // When the model does not allow pulling up, the footer is taken off the list.
            listView.removeFooterView(pullUpFooter.getView());
        }

        listView.onRestoreInstanceState(state);
        if(adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }
}
