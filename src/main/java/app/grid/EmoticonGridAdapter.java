/*
 * Supplies the grid cells of one emoticon page from a list of EmojiEvent entries, where a null
 * entry leaves its cell blank. Each cell is an ImageView of itemWidth by itemHeight, reused when
 * the grid passes one back, with its image loaded by name through ImageBase. Tapping a filled cell
 * hands its event to every SelectionCallback in the page view's selectListeners.
 */
package app.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lantavel.utils.imageloader.ImageBase;
import com.lantavel.view.EmoticonsPageView;

import java.util.ArrayList;

import app.listener.SelectionCallback;
import model.data.EmojiEvent;

/**
 * The faces of one emoticon page (DataInitTask kind 1 fills it): a cell of itemWidth by itemHeight
 * per face, null cells empty. A tapped face is handed to each of the page view's selectListeners.
 */
public final class EmoticonGridAdapter extends BaseAdapter {
    public int itemWidth;
    public int itemHeight;
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public EmoticonsPageView pageView;

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells until items is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is reused only when it is an ImageView; anything else is replaced.
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final EmojiEvent event = (EmojiEvent) items.get(position);
        // A recycled cell may still carry an earlier face's listener, so a blank cell clears it.
        if (event == null) {
            cell.setImageDrawable(null);
            cell.setOnClickListener(null);
            cell.setClickable(false);
            return cell;
        }
        ImageBase.displayImage(event.name, cell);
        cell.setOnClickListener(v -> {
            // Without a page view, a tap does nothing.
            if (pageView != null) {
                for (SelectionCallback listener : pageView.selectListeners) {
                    listener.setCallback(event);
                }
            }
        });
        return cell;
    }
}
