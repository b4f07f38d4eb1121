/*
 * An alert request from the page: dialog texts plus the function names run on confirm or cancel.
 */
package com.quatenix.dormelix.common.jscallback;

import androidx.annotation.Keep;

@Keep
public class JSAlertModel {
    public String title;
    public String desc;
    public String confirmText;
    public String cancelText;
    public String confirm;
    public String cancel;
}
