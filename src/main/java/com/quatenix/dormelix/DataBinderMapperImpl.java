/*
 * Data binding mapper that adds no bindings of its own. It chains three library mappers through
 * collectDependencies, returns null from b for every layout, and resolves layout names through
 * MapperUtil.layoutIds, giving 0 for unknown names.
 */
package com.quatenix.dormelix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import binding.MapperUtil;

import com.umeng.analytics.pro.a0_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Starts empty; a positive entry for a layout id marks a layout whose view must carry a tag,
    * and b reports it when the tag is missing.
    */
   public static final SparseIntArray viewTagFlags = new SparseIntArray(0);

   @Override
   public final List collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.chad.library3.DataBinderMapperImpl());
      result.add(new com.drake.brv.DataBinderMapperImpl());
      return result;
   }

   @Override
   public final ViewDataBinding b(int layoutId, View view) {
      if (viewTagFlags.get(layoutId) > 0 && view.getTag() == null) {
         a0_2.reportMisuse("view must have a tag");
         return null;
      } else {
         return null;
      }
   }

   @Override
   public final int getLayoutId(String layoutName) {
      Integer layoutId = (Integer) MapperUtil.layoutIds.get(layoutName);
      // Unboxes only when an entry exists, so a missing name yields 0 instead of a
      // NullPointerException.
      return layoutId == null ? 0 : layoutId;
   }
}
