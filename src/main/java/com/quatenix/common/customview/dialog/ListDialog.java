/*
 * Shows a list of DialogItem rows in an AlertDialog and reports the tapped row to a
 * DialogListener. Items come either as ready DialogItem objects or as plain strings wrapped into
 * items whose name holds the string. show inflates a new layout on each call and dismisses the
 * dialog before calling onItemClick.
 */
package com.quatenix.common.customview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ListDialog {

    private Context mContext;

    private DialogListener dialogListener;

    private List<DialogItem> listItem;

    public ListDialog(Context context) {
        this.mContext = context;
    }

    public ListDialog listDialogItem(List<DialogItem> listItem) {
        this.listItem = listItem;
        return this;
    }

    /**
     * A null list leaves any list set earlier unchanged; otherwise each string becomes a
     * DialogItem carrying only its name.
     */
    public ListDialog listString(List<String> listItem) {
        if (listItem == null) {
            return this;
        }

        this.listItem = new ArrayList<>();
        for (String str : listItem) {
            DialogItem item = new DialogItem();
            item.name = str;
            this.listItem.add(item);
        }
        return this;
    }

    public ListDialog listener(DialogListener l) {
        this.dialogListener = l;
        return this;
    }

    /**
     * Without a data source, a toast is shown and no dialog appears; an empty list still shows an
     * empty dialog.
     */
    public void show() {
        if (listItem == null) {
            ToastUtils.show(1, "dataSource is null");
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View myView = layoutInflater.inflate(R.layout.dialog_listview, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
            .setView(myView)
            .create();
        dialog.show();

        ListView listView = (ListView) myView.findViewById(R.id.dialogListView);
        DialogListViewAdapter adapter = new DialogListViewAdapter(mContext, R.layout.dialog_listview_item, listItem);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (dialogListener != null) {
                    // The item is taken from the adapter, so position and item refer to the same
                    // row of listItem.
                    dialogListener.onItemClick((DialogItem) parent.getAdapter().getItem(position), position);
                }
            }
        });
    }

    /**
     * Renders each row as the item's name; the row's TextView is kept as the view tag, so reused
     * rows skip the lookup.
     */
    public class DialogListViewAdapter extends ArrayAdapter<DialogItem> {
        public DialogListViewAdapter(Context context, int resource, List<DialogItem> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tag;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_listview_item, null);
                tag = (TextView) convertView.findViewById(R.id.item_dialog);
                convertView.setTag(tag);
            } else {
                tag = (TextView) convertView.getTag();
            }

            tag.setText(getItem(position).name);

            return convertView;
        }
    }

}
