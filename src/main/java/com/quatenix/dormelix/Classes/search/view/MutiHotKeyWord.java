/*
 * A MutiImgView subclass that only forwards the XML inflation constructor and adds no behaviour of
 * its own.
 */
package com.quatenix.dormelix.Classes.search.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quatenix.common.customview.MutiImgView;

public class MutiHotKeyWord extends MutiImgView {
    public MutiHotKeyWord(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
