// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: which way a DefaultDecoration
// spaces its rows (GRID spaces the cells of a grid on both axes).
package com.drake.brv.annotaion

enum class DividerOrientation {
    VERTICAL, HORIZONTAL, GRID
}
