/*
 * Fills a post item's footer with author, date, place, level, reply and praise counts, pinned
 * time, right-side text and price, according to the item's footer_style and footer_right. setData
 * first calls showViews, which sets every managed child to VISIBLE or GONE and also sets the
 * container itself. It then writes the texts and hides fields whose values are empty. Clicks reach
 * this class as a View.OnClickListener and are routed by view id to the OnPressClickListener
 * callbacks. The chainable setters near the end fill the footer one part at a time instead of
 * going through setData.
 */
package com.quatenix.dormelix.common.view.postitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.homepage.HomeFeeds;

import java.util.Arrays;
import java.util.List;

public class BottomProfileView extends FrameLayout implements View.OnClickListener {

    private SimpleDraweeView item_avatar;
    private AppCommPressButton apb_praise;
    private AppCommPressButton apb_reply;
    private TextView tv_item_username;
    private TextView tv_item_date;// 时间/类型
    private TextView tv_item_join_num;  //加入人数
    private TextView tv_item_addr;
    private View tv_date_loc_split_line;
    private TextView rtv_user_level;
    private TextView tv_item_top_time; //置顶时间
    private TextView tv_bottom_right_ad_text; //底部右侧文案
    private TextView tv_price_text;
    private TextView tv_price_symbol;


    /**
     * These stay null until the matching setter runs; onClick checks each one for null before
     * calling it.
     */
    private OnPressClickListener avatarClickListener;
    private OnPressClickListener praiseClickListener;
    private OnPressClickListener replyClickListener;

    public BottomProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_post_bottom_profile, this);
        item_avatar = (SimpleDraweeView) findViewById(R.id.iv_item_avatar);
        apb_praise = (AppCommPressButton) findViewById(R.id.apb_praise);
        apb_reply = (AppCommPressButton) findViewById(R.id.apb_reply);
        tv_item_username = (TextView) findViewById(R.id.tv_item_username);
        tv_item_date = (TextView) findViewById(R.id.tv_item_date);
        tv_item_join_num = (TextView) findViewById(R.id.topic_join_number);
        tv_item_addr = (TextView) findViewById(R.id.tv_item_addr);
        tv_date_loc_split_line = findViewById(R.id.tv_date_loc_split_line);
        rtv_user_level = (TextView) findViewById(R.id.rtv_user_level);
        tv_item_top_time = (TextView) findViewById(R.id.tv_item_top_time);
        tv_bottom_right_ad_text = (TextView) findViewById(R.id.tv_bottom_right_ad_text);
        tv_price_text = (TextView) findViewById(R.id.tv_price_text);
        tv_price_symbol = (TextView) findViewById(R.id.tv_price_symbol);
    }

    /**
     * A footer_right of 1 adds the right-hand part of each style. A footer_style outside 0 to 5
     * changes nothing, so the views keep whatever the previous call left.
     */
    public void setData(HomeFeeds item) {
        int footerStyle = item.footer_style;
        switch (footerStyle) { // 0. 全部隐藏 1. 头像，昵称，【回帖 点赞】 2. 昵称，【置顶时间】 3. 头像，昵称，时间，【群信息】 4. 昵称，【回帖 点赞】 5. 头像，昵称，【价格】
            case 0:
                // Called with no arguments, showViews hides every child and the whole footer.
                showViews();
                break;
            case 1:
                // 1，头像，昵称，【回帖 点赞】
                if (item.footer_right == 1) { // 显示 回帖 点赞
                    // showViews has to run first, because the loadAvatar and goneView calls below
                    // can only hide views; if the order were reversed, showViews would make them
                    // visible again.
                    showViews(item_avatar, tv_item_username, tv_item_date, tv_item_addr, tv_date_loc_split_line, rtv_user_level, apb_reply, apb_praise);
                    apb_reply.setText(getTotalCommentOrLikeString(item.total_comment));
                    apb_praise.setText(getTotalCommentOrLikeString(item.total_like));
                    // Only an is_like of 2 shows the praise as given; any other value resets it to
                    // unpressed.
                    if (item.is_like == 2) {
                        apb_praise.pressed();
                    } else {
                        apb_praise.unpressed();
                    }
                } else {
                    showViews(item_avatar, tv_item_username, tv_item_date, tv_item_addr, tv_date_loc_split_line, rtv_user_level);
                }
                // When the avatar URL is empty, this hides the avatar again even though showViews
                // just made it visible.
                loadAvatar(item_avatar, item.avatar);
                tv_item_username.setText(item.username);
                tv_item_date.setText(item.time_text);
                tv_item_addr.setText(item.place_text);
                rtv_user_level.setText(item.user_level);
                // The split line shows only when both time and place are present. For example,
                // time text with an empty place_text hides both the line and the address view.
                goneView(tv_date_loc_split_line,
                        TextUtils.isEmpty(item.time_text) || TextUtils.isEmpty(item.place_text));
                goneView(rtv_user_level, item.user_level);
                goneView(tv_item_addr, item.place_text);
                break;
            // This style loads no avatar, and time_text goes into the pinned-time view rather than
            // the date view.
            case 2:
                // 2 昵称+【置顶时间】
                if (item.footer_right == 1) { // 显示底部右侧文案
                    showViews(tv_item_username, tv_item_top_time, tv_bottom_right_ad_text);
                    tv_bottom_right_ad_text.setText(item.extend_text);
                } else {
                    showViews(tv_item_username, tv_item_top_time);
                }
                tv_item_username.setText(item.username);
                tv_item_top_time.setText(item.time_text);
                break;
            case 3:
                // 3. 头像，昵称，时间，【群信息】
                if (item.footer_right == 1) { // 显示群信息
                    showViews(item_avatar, tv_item_username, tv_item_date, rtv_user_level, tv_item_join_num);
                    // The join count is written only when the right part is shown; otherwise the
                    // hidden view keeps its old text.
                    tv_item_join_num.setText(item.join_num);
                } else {
                    showViews(item_avatar, tv_item_username, tv_item_date,rtv_user_level);
                }
                loadAvatar(item_avatar, item.avatar);
                tv_item_username.setText(item.username);
                tv_item_date.setText(item.time_text);
                rtv_user_level.setText(item.user_level);
                goneView(rtv_user_level, item.user_level);
                break;
            // This style shows the username only, with no avatar, date or place.
            case 4:
                // 4. 昵称，【回帖 点赞】
                if (item.footer_right == 1) {
                    showViews(tv_item_username, apb_reply, apb_praise);
                    apb_reply.setText(getTotalCommentOrLikeString(item.total_comment));
                    apb_praise.setText(getTotalCommentOrLikeString(item.total_like));
                    if (item.is_like == 2) {
                        apb_praise.pressed();
                    } else {
                        apb_praise.unpressed();
                    }
                } else {
                    showViews(tv_item_username);
                }
                tv_item_username.setText(item.username);
                break;
            case 5:
                // 5. 头像，昵称，【价格】
                if (item.footer_right == 1) { //价格
                    showViews(item_avatar, tv_item_username, tv_item_date, tv_item_addr, tv_date_loc_split_line, rtv_user_level, tv_price_symbol, tv_price_text);
                    // The currency sign appears only when price_mark is non-empty; the text of
                    // price_mark itself is never displayed.
                    if(!TextUtils.isEmpty(item.price_mark)) {
                        tv_price_symbol.setText("\u00a5");
                    }else {
                        tv_price_symbol.setText("");
                    }
                    tv_price_text.setText(item.price_text);

                } else {
                    showViews(item_avatar, tv_item_username, tv_item_date, tv_item_addr, tv_date_loc_split_line, rtv_user_level);
                }
                loadAvatar(item_avatar, item.avatar);
                tv_item_username.setText(item.username);
                tv_item_date.setText(item.time_text);
                tv_item_addr.setText(item.place_text);
                rtv_user_level.setText(item.user_level);
                goneView(tv_date_loc_split_line,
                        TextUtils.isEmpty(item.time_text) || TextUtils.isEmpty(item.place_text));
                goneView(rtv_user_level, item.user_level);
                goneView(tv_item_addr, item.place_text);
                break;
            default:
                break;
        }
    }

    /**
     * 显示/隐藏各个子View
     */
    private void showViews(View... views) {
        // Every call resets all 13 managed children, so no visibility from an earlier item carries
        // over. A child not passed in always ends up GONE. contains relies on View.equals, which
        // is identity for these views.
        List<View> list = Arrays.asList(views);
        item_avatar.setVisibility(list.contains(item_avatar) ? View.VISIBLE : View.GONE);
        apb_praise.setVisibility(list.contains(apb_praise) ? View.VISIBLE : View.GONE);
        apb_reply.setVisibility(list.contains(apb_reply) ? View.VISIBLE : View.GONE);
        tv_item_username.setVisibility(list.contains(tv_item_username) ? View.VISIBLE : View.GONE);
        tv_item_date.setVisibility(list.contains(tv_item_date) ? View.VISIBLE : View.GONE);
        tv_item_join_num.setVisibility(list.contains(tv_item_join_num) ? View.VISIBLE : View.GONE);
        tv_item_addr.setVisibility(list.contains(tv_item_addr) ? View.VISIBLE : View.GONE);
        tv_date_loc_split_line.setVisibility(list.contains(tv_date_loc_split_line) ? View.VISIBLE : View.GONE);
        rtv_user_level.setVisibility(list.contains(rtv_user_level) ? View.VISIBLE : View.GONE);
        tv_item_top_time.setVisibility(list.contains(tv_item_top_time) ? View.VISIBLE : View.GONE);
        tv_bottom_right_ad_text.setVisibility(list.contains(tv_bottom_right_ad_text) ? View.VISIBLE : View.GONE);
        tv_price_symbol.setVisibility(list.contains(tv_price_symbol) ? VISIBLE : GONE);
        tv_price_text.setVisibility(list.contains(tv_price_text) ? VISIBLE : GONE);

        // An empty argument list is the only case that hides the footer as a whole.
        if (views.length == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 加载头像
     */
    private void loadAvatar(SimpleDraweeView simpleDraweeView, String avatar) {
        // An empty or null URL hides the avatar instead of loading an image into it.
        if (TextUtils.isEmpty(avatar)) {
            simpleDraweeView.setVisibility(View.GONE);
        } else {
            simpleDraweeView.setVisibility(View.VISIBLE);
            simpleDraweeView.setImageURI(avatar);
        }
    }

    /**
     * When gone is false, the view's visibility is left unchanged, so this can only narrow what
     * showViews set.
     */
    private void goneView(View view, boolean gone) {
        if (gone)
            view.setVisibility(View.GONE);
    }

    private void goneView(View view, String text) {
        goneView(view, TextUtils.isEmpty(text));
    }

    private String getTotalCommentOrLikeString(String text) {
        // Both empty text and "0" become an empty label, so a zero count shows the button with no
        // number, while "12" stays as "12".
        if (TextUtils.isEmpty(text) || "0".equals(text))
            return "";
        return text;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The avatar and the username share one callback.
            case R.id.iv_item_avatar:
            case R.id.tv_item_username:
                if (avatarClickListener != null) {
                    avatarClickListener.onClick();
                }
                break;
            case R.id.apb_reply:
                if (replyClickListener != null) {
                    replyClickListener.onClick();
                }
                break;
            case R.id.apb_praise:
                // The praise callback runs only when CommonUtils.checkLogin returns true and a
                // listener is set. startPress runs before the callback.
                if (CommonUtils.checkLogin(getContext())) { // 已登录
                    if (praiseClickListener != null) {
                        apb_praise.startPress();
                        praiseClickListener.onClick();
                    }
                }
                break;
        }
    }

    public BottomProfileView setAvatarClickListener(OnPressClickListener clickListener) {
        // Both views are registered with this class even when clickListener is null; onClick then
        // skips the call.
        item_avatar.setOnClickListener(this);
        tv_item_username.setOnClickListener(this);
        this.avatarClickListener = clickListener;
        return this;
    }

    public BottomProfileView setPraiseClickListener(OnPressClickListener clickListener) {
        // The decision uses the button's pressed state at call time, so pressed or unpressed must
        // be applied first. An already-pressed button loses its click handling and the given
        // listener is dropped.
        if (apb_praise.isPressed()) { // 已点赞
            apb_praise.setOnClickListener(null);
            this.praiseClickListener = null;
            return this;
        } else { // 未点赞
            apb_praise.setOnClickListener(this);
            this.praiseClickListener = clickListener;
            return this;
        }
    }

    public BottomProfileView setReplyClickListener(OnPressClickListener clickListener) {
        // Replies are not gated on login, unlike praise in onClick.
        apb_reply.setOnClickListener(this);
        this.replyClickListener = clickListener;
        return this;
    }

    // ---- one part at a time, for the lists that fill the footer themselves (the v1 home feed's AdapterItemHandler) ----

    public BottomProfileView setAvatar(String avatar) {
        // Goes through loadAvatar, so an empty avatar URL hides the avatar view.
        loadAvatar(item_avatar, avatar);
        return this;
    }

    public BottomProfileView setDate(String date) {
        tv_item_date.setText(date);
        return this;
    }

    public BottomProfileView setUserName(String userName) {
        tv_item_username.setText(userName);
        return this;
    }

    /** Hides the avatar when show is false; with true the avatar shows as setAvatar left it. */
    public BottomProfileView displayAvatar(boolean show) {
        // Passing true never makes a hidden avatar visible.
        if (!show) {
            item_avatar.setVisibility(View.GONE);
        }
        return this;
    }

    public BottomProfileView setReply(String totalComment, OnPressClickListener clickListener) {
        // The count is written before the click handling is wired, and "0" or empty shows no
        // number.
        apb_reply.setText(getTotalCommentOrLikeString(totalComment));
        return setReplyClickListener(clickListener);
    }

    /** An isLike of 2 shows the praise as given, and then a tap does nothing (setPraiseClickListener). */
    public BottomProfileView setPraise(String totalLike, int isLike, OnPressClickListener clickListener) {
        apb_praise.setText(getTotalCommentOrLikeString(totalLike));
        // The pressed state has to be set before setPraiseClickListener, because that method reads
        // it to decide whether taps are accepted.
        if (isLike == 2) {
            apb_praise.pressed();
        } else {
            apb_praise.unpressed();
        }
        return setPraiseClickListener(clickListener);
    }

    /**
     * Takes no arguments, so the caller must already know which item the footer belongs to.
     */
    public interface OnPressClickListener {
        public void onClick();
    }


}
