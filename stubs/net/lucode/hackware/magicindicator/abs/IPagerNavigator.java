// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which the registry does not serve: what a MagicIndicator shows: it is told of the pager's scrolls and selections.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
