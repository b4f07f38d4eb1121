/*
 * Supplies the cells of a share grid or list: five social targets first, then collect and report
 * entries depending on the AppSharePlatform passed in. Each position pairs a string resource with
 * an icon key taken from two parallel lists. getView turns that key into a normal and a pressed
 * drawable, which it looks up by name at run time.
 */
package com.quatenix.common.customview.sharesdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quatenix.common.AccountStorage;
import com.quatenix.common.customview.ClickedDrableButton;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<Integer> listShareNames = null;


    /**
     * Icon keys, kept index-aligned with listShareNames; each key forms the drawable names
     * mh_logo_<key> and mh_logo_<key>_p.
     */
    private List<String> listIcons = null;

    private Context ctx;

    public ShareAdapter(Context ctx, AppSharePlatform shareType) {
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
        listShareNames = new ArrayList<>();
        listShareNames.add(R.string.qq);
        listShareNames.add(R.string.wechat);
        listShareNames.add(R.string.sinaweibo);
        listShareNames.add(R.string.wechatmoments);
        listShareNames.add(R.string.qzone);

        listIcons = new ArrayList<>();
        listIcons.add("qq");
        listIcons.add("wx");
        listIcons.add("wb");
        listIcons.add("wechatmoments");
        listIcons.add("qzone");

        // ALL adds collect and report, for 7 entries. SOCIAL_WITH_COLLECTION adds only collect,
        // for 6, then falls through to the default break. SOCIAL keeps the five social entries.
        switch (shareType) {
            case ALL:
                listShareNames.add(R.string.collect);
                listShareNames.add(R.string.report);

                listIcons.add("collect");
                listIcons.add("report");
                break;
            case SOCIAL_WITH_COLLECTION:
                listShareNames.add(R.string.collect);
                listIcons.add("collect");
            default:
                break;
        }
    }


    @Override
    public int getCount() {
        return listShareNames.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.share_item, null);
        }

        ClickedDrableButton item = (ClickedDrableButton) view.findViewById(R.id.share_icon);

        item.setText(listShareNames.get(i));
        // Only when the account storage's count field equals 1 does the button get the dark text
        // colour, half alpha and these touch settings.
        if (AccountStorage.getInstance().count == 1) {
            item.setMyTextColor(ctx.getResources().getColor(R.color.color_list_title_black));
            item.setAlpha(0.5F);
            item.setTouch_alpha(0.6F);
            item.setTouch_color(ctx.getResources().getColor(R.color.color_list_title_black));

        }

        // The second argument is the normal top drawable and the fourth the pressed one; for the
        // key "wx" this resolves mh_logo_wx and mh_logo_wx_p.
        item.setMyCompoundDrawables(null, ctx.getResources().getDrawable(CommTool.getResourceId("mh_logo_" + listIcons.get(i), "drawable", ctx)), null,
                ctx.getResources().getDrawable(CommTool.getResourceId("mh_logo_" + listIcons.get(i) + "_p", "drawable", ctx)));

        return view;
    }
}
