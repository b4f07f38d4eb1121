/*
 * Supplies fragments from a list the caller provides to a ViewPager. The type field only chooses
 * where page titles come from; getCount and getItem read the same list for every type.
 */
package com.quatenix.groupon.ui.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import app.search.SearchTabs;

import java.util.ArrayList;
import java.util.List;

public final class GroupOnPagerAdapter extends FragmentPagerAdapter {
   // 1 uses the fixed page titles, other values the default titles
   public final int type;
   public final List items;

   public GroupOnPagerAdapter(FragmentManager fragmentManager, int type, ArrayList items) {
      // 1 is FragmentPagerAdapter's flag for resuming only the current fragment; the others stay
      // started, not resumed.
      super(fragmentManager, 1);
      this.type = type;
      this.items = items;
   }

   @Override
   public final int getCount() {
      switch(this.type) {
      case 0:
         return ((ArrayList)this.items).size();
      default:
         return this.items.size();
      }
   }

   @Override
   public final Fragment getItem(int position) {
      switch(this.type) {
      case 0:
         return (Fragment)((ArrayList)this.items).get(position);
      default:
         return (Fragment)this.items.get(position);
      }
   }

   @Override
   public CharSequence getPageTitle(int position) {
      switch(this.type) {
      case 1:
         // Position must stay below the length of SearchTabs.TAB_NAMES, or the lookup throws.
         return SearchTabs.TAB_NAMES[position];
      default:
         return super.getPageTitle(position);
      }
   }
}
