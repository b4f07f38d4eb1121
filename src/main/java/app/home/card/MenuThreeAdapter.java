package app.home.card;

import com.chad.library3.adapter.base.BaseQuickAdapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.quatenix.dormelix.ui.homepage3.card.SubDataClickListener;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Card;

import utils.AppUtils;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Menu cell adapter. Every cell reports its layout resource as its view type, so only cells with the
 * same layout share a recycled pool.
 */
public final class MenuThreeAdapter extends BaseQuickAdapter {
    private final int layoutResId;

    @Override // adapter.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Card.SubData subData = (Card.SubData) obj;
        baseViewHolder.getClass();
        Objects.requireNonNull(subData);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) baseViewHolder.getView(R.id.menu_icon);
        TextView textView = (TextView) baseViewHolder.getView(R.id.menu_text);
        simpleDraweeView.setImageURI(subData.getBg_img());
        // The colour is applied only when it starts with "#", which guards parseColor against
        // names such as "red". If no colour applies, the view's first-seen colours are restored.
        Object defaultColors = textView.getTag(R.id.menu_text);
        if (defaultColors == null) {
            defaultColors = textView.getTextColors();
            textView.setTag(R.id.menu_text, defaultColors);
        }
        if (!TextUtils.isEmpty(subData.getTitle_color()) && StringsKt.startsWith(subData.getTitle_color(), "#", false)) {
            textView.setTextColor(Color.parseColor(subData.getTitle_color()));
        } else {
            textView.setTextColor((ColorStateList) defaultColors);
        }
        textView.setText(subData.getTitle());
        AppUtils.setOnClick(baseViewHolder.itemView, new SubDataClickListener(subData));
    }

    @Override
    public final int getItemViewType(int i) {
        return layoutResId;
    }

    public MenuThreeAdapter(int i, List list) {
        super(i, list);
        this.layoutResId = i;
    }
}
