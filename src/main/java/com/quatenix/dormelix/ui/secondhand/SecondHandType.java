/*
 * Source-retained IntDef that limits annotated ints to 11 (sell listing) or 12 (want-to-buy
 * listing).
 */
package com.quatenix.dormelix.ui.secondhand;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({SecondHandType.SELL,SecondHandType.BUY})
@Retention(RetentionPolicy.SOURCE)
public @interface SecondHandType{
    int SELL = 11;// 转让
    int BUY = 12;// 求购
}
