/*
 * Source-only annotation that lists the item layout styles, GRID as 1 and LINEAR as 2, for marking
 * int values.
 */
package com.quatenix.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemViewStyle {
    int GRID = 1;
    int LINEAR = 2;
}
