// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView 2.4.x), which the registry does not serve: the directions of a ShapeBuilder's linear gradient.
package com.allen.library.helper;

public enum ShapeGradientAngle {
    TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR
}
