// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which the registry does not serve: one title of a CommonNavigator: told when it is selected or deselected and how far the pager has moved into
// or out of it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
