// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which the registry does not serve: where a CommonNavigator's title sits, handed to its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
