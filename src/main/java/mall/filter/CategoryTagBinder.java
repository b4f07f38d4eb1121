/*
 * Binds one category group header: it shows the group's name and picks the text color and arrow
 * icon from its state. The header at selectedPosition gets the highlight color and the up arrow.
 * Any other header gets the highlight color and a down arrow when one of its tags is checked or
 * when the checker callback returns true for the group. Otherwise it gets the normal color and the
 * plain down arrow. selectedPosition is a public field set by the owner, so a header must be
 * rebound before a change shows.
 */
package mall.filter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.MallFilterCateBinding;

import utils.AppUtils;

import binder.CommentAdapterHolder;

import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.Classes.mall.category.GoodsCateGroupTag;
import com.quatenix.dormelix.R;
import com.quatenix.groupon.ui.detail.DetailLambda;

import androidx.viewbinding.ViewBinding;

import java.util.Iterator;

public final class CategoryTagBinder extends CommentAdapterHolder {
    public final DetailLambda checker;
    /**
     * Adapter position of the open group. The default of -1 matches no adapter position, because
     * positions start at 0, so no header starts out selected.
     */
    public int selectedPosition = -1;

    public CategoryTagBinder(DetailLambda checker) {
        this.checker = checker;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        QuickViewBindingItemBinder.BinderVBHolder qvhHolder = (QuickViewBindingItemBinder.BinderVBHolder) holder;
        GoodsCateGroupTag item = (GoodsCateGroupTag) data;
        MallFilterCateBinding binding = (MallFilterCateBinding) qvhHolder.viewBinding;
        TextView cateTitleText = binding.cateTitleText;
        ImageView arrowIcon = binding.arrowIcon;
        cateTitleText.setText(item.getName());
        View container = binding.container;
        int i = 0;
        // Only the item at position 0 gets 12dp of left padding. Every other item is reset to 0
        // because its view may be recycled from position 0.
        if (qvhHolder.getBindingAdapterPosition() == 0) {
            i = AppUtils.dpToPx(12.0F);
        }

        container.setPadding(i, 0, 0, 0);
        if (selectedPosition == qvhHolder.getBindingAdapterPosition()) {
            cateTitleText.setTextColor(Color.parseColor("#3997FF"));
            arrowIcon.setImageResource(R.drawable.mall_filter_arrow_up_checked);
        } else {
            // Stops at the first checked tag; an empty tag list leaves hasChecked false.
            Iterator iterator = item.getTags().iterator();

            boolean hasChecked;
            while (true) {
                if (iterator.hasNext()) {
                    GoodsCateGroupTag.Tag it = (GoodsCateGroupTag.Tag) iterator.next();
                    if (!it.isChecked()) {
                        continue;
                    }

                    hasChecked = true;
                    break;
                }

                hasChecked = false;
                break;
            }

            // The checker runs only when no tag is checked. Its result is unboxed, so it must
            // return a non-null Boolean.
            if (hasChecked || (Boolean) this.checker.invoke(item)) {
                cateTitleText.setTextColor(Color.parseColor("#3997FF"));
                arrowIcon.setImageResource(R.drawable.mall_filter_arrow_down_checked);
            } else {
                arrowIcon.setImageResource(R.drawable.mall_filter_arrow_down_normal);
                cateTitleText.setTextColor(Color.parseColor("#666666"));
            }
        }

    }

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated with attachToRoot false, leaving the adapter to attach it.
        MallFilterCateBinding binding = MallFilterCateBinding.inflate(inflater, parent, false);
        return binding;
    }
}
