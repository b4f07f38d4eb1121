/*
 * Three-string result holder; @Keep shields it from shrinking and renaming.
 */
package com.quatenix.dormelix.Classes.mall.myorder.model;

import androidx.annotation.Keep;

@Keep
public class GoodCommentSuccessModel {
    public String is_audit;
    public String comment_id;
    public String success_url;
}
