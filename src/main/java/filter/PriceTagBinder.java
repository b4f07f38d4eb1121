/*
 * Each tag cell is inflated through onCreateViewBinding, and convert reads that binding back from
 * the holder to show the tag's name and checked state.
 */
package filter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.binding.MallListFilterItemBinding;
import binder.CommentAdapterHolder;

import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.Classes.mall.category.GoodsCateGroupTag;

/**
 * Binds one tag of the slide filter popup's grid: its name, blue while it is checked.
 */
public final class PriceTagBinder extends CommentAdapterHolder {

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        // This cast holds only for holders created by a QuickViewBindingItemBinder, which store
        // the binding made by onCreateViewBinding.
        MallListFilterItemBinding binding = (MallListFilterItemBinding) ((QuickViewBindingItemBinder.BinderVBHolder) holder).viewBinding;
        GoodsCateGroupTag.Tag tag = (GoodsCateGroupTag.Tag) data;
        binding.tvItem.setText(tag.getName());
        // Selected mirrors checked, so any state-based drawable on the item follows it alongside
        // the explicit text colour.
        binding.tvItem.setSelected(tag.isChecked());
        binding.tvItem.setTextColor(Color.parseColor(tag.isChecked() ? "#3997FF" : "#666666"));
    }

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the adapter adds the view to the list itself.
        return MallListFilterItemBinding.inflate(inflater, parent, false);
    }
}
