/*
 * Plain holder for one private-message row, with user id, avatar, name, content and target as
 * public strings kept by @Keep.
 */
package com.quatenix.dormelix.module.mine.private_message;

import androidx.annotation.Keep;

@Keep
public class LetterModel {
    public String user_id;
    public String avatar;
    public String hide_reason_text;
    public String num;
    public String right_text;
    public String username;
    public String content;
    public String target;
    public String target_val;
}
