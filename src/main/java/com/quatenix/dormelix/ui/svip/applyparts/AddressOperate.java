/*
 * Source-retained annotation whose string constants name the address actions: click, add, edit and
 * delete.
 */
package com.quatenix.dormelix.ui.svip.applyparts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AddressOperate {

    final String CLICK = "CLICK";
    final String ADD = "ADD";
    final String EDIT = "EDIT";
    final String DELETE = "DELETE";
}
