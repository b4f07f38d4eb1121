/*
 * Supplies tab titles for a pager whose pages are empty placeholder Views. type sets the shape of
 * data: 0 means a String array read directly, and any other value means an ArrayList of
 * TidePortsTitleInfo whose port_name is the title. The page count and the titles are both read
 * from the same data, and data and context must be set before the pager asks for pages.
 */
package weather2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.quatenix.dormelix.ui.weather.model.TidePortsTitleInfo;

import java.util.ArrayList;

public final class TitlePagerAdapter extends PagerAdapter {

    public final int type;
    public Object data;
    public Context context;

    public TitlePagerAdapter(int t) {
        type = t;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        switch(type) {
        case 0:
            // A data object of the wrong shape for type fails here with ClassCastException.
            return ((String[])data)[i];
        default:
            ArrayList a = (ArrayList) data;
            return ((TidePortsTitleInfo)a.get(i)).port_name;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch(type) {
        case 0:
            // Each page object is the View itself, so an identity check matches it; both branches
            // behave the same.
            return view == obj;
        default:
            return view == obj;
        }
    }

    @Override
    public final int getCount() {
        switch(type) {
        case 0:
            return ((String[])data).length;
        default:
            ArrayList a = (ArrayList) data;
            return a.size();
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i) {
        View view = null;
        switch(type) {
        case 0:
            // A blank View is added and returned as the page key, so the pager has something to
            // attach and later remove in destroyItem.
            view = new View(context);
            viewgroup.addView(view);
            return view;
        default:
            view = new View(context);
            viewgroup.addView(view);
            return view;
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        View v = (View) obj;
        switch(type) {
        case 0:
            if(null != obj)
                viewgroup.removeView(v);
            return;
        default:
            if(v != null)
                viewgroup.removeView(v);
            return;
        }
    }
}
