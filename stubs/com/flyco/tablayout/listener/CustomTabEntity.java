// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib), which the registry does not serve: a tab of a CommonTabLayout: its title and its selected and unselected icons (0 for none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
