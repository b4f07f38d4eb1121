/*
 * Related-thread row holding a target and its value, with isFirst and isLast flags for its
 * position in the list. A prebuilt styled title is kept as a spannable.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import android.text.SpannableStringBuilder;

import androidx.annotation.Keep;

@Keep
public class PondRelatedThreadModel {
    public String object_id;
    public String target;
    public String target_val;
    public String title;
    public boolean isFirst;
    public boolean isLast;
    public String is_digest;
    public SpannableStringBuilder textSpannableStringBuilder;
}
