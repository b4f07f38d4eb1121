/*
 * Binds one location search suggestion per row, with its key as the title, its address as the
 * subtitle, and a separator line under every row except the last.
 */
package weather2;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

import java.util.List;

public final class SuggestionAdapter extends BaseQuickAdapter {

    public SuggestionAdapter(int i, List list) {
        super(i, list);

    }

    @Override
    public final void convert(BaseViewHolder baseviewholder, Object o) {
        SuggestionResult.SuggestionInfo suggestioninfo = (SuggestionResult.SuggestionInfo) o;
        // Empty fields clear the text, so a recycled row does not keep the previous suggestion's text.
        if (!TextUtils.isEmpty(suggestioninfo.key)) {
            baseviewholder.setText(R.id.locationTitle, suggestioninfo.key);
        } else {
            baseviewholder.setText(R.id.locationTitle, "");
        }
        if (!TextUtils.isEmpty(suggestioninfo.address)) {
            baseviewholder.setText(R.id.locationSubTitle, suggestioninfo.address);
        } else {
            baseviewholder.setText(R.id.locationSubTitle, "");
        }
        // With 3 suggestions, positions 0 and 1 show the line and position 2 hides it. INVISIBLE
        // keeps the line's height, so the last row is not shorter.
        boolean flag = baseviewholder.getAdapterPosition() < getItemCount() - 1;
        baseviewholder.getView(R.id.search_line).setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }

}
