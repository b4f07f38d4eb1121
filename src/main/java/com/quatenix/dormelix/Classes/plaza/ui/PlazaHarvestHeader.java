/*
 * A LinearLayout subclass with no added behaviour; its one constructor lets layout XML inflate it.
 */
package com.quatenix.dormelix.Classes.plaza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PlazaHarvestHeader extends LinearLayout {

    public PlazaHarvestHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
