package com.quatenix.dormelix.Classes.Common.Views.Navigation;

/**
 * Told which tab of a tab strip was selected (index from 0).
 */
public interface OnTabChangeListener {
    void onTabChanged(int index);
}
