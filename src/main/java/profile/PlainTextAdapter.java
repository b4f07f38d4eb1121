/*
 * Pager adapter that builds one full-size TextView per page from the matching list item, on the
 * app background color with grey 18sp text. topPadding decides whether the text is centered in the
 * page or starts at that offset from the top.
 */
package profile;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.common.ViewListPagerAdapter;
import com.quatenix.dormelix.R;

import java.util.List;

import util.ColorResUtil;

public final class PlainTextAdapter extends ViewListPagerAdapter {

    public PlainTextAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setBackgroundColor(ColorResUtil.getColor(context, R.color.background));
        // Each list item must be a CharSequence, or this cast throws.
        textView.setText((CharSequence) items.get(position));
        // With a positive offset the text is only centered horizontally and pushed down. Otherwise
        // it is centered both ways.
        if (topPadding > 0) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(0, topPadding, 0, 0);
        } else {
            textView.setGravity(Gravity.CENTER);
        }
        textView.setTextSize(18);
        textView.setTextColor(Color.parseColor("#999999"));
        return textView;
    }

    /**
     * The offset is in pixels, as setPadding expects. It must be set before pages are created to
     * have an effect.
     */
    public int topPadding;
}
