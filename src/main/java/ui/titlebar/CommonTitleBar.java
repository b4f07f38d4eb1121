/*
 * Wraps an inflated title-bar layout: the constructor finds its child views by id and registers
 * itself as the click listener of the back button, both badge images and the right text. onClick
 * then routes each click by view id to the matching TitleBarListener method. The other methods
 * change the title, the right-hand image and text, their style and visibility, and the bar's own
 * visibility and background.
 */
package ui.titlebar;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import app.resource.DrawableIds;
import com.quatenix.dormelix.R;

import utils.AppUtils;

import util.ColorResUtil;

public final class CommonTitleBar implements View.OnClickListener {
    /**
     * Must be non-null, since onClick calls it without a check.
     */
    public final TitleBarListener listener;
    public final ImageView backButton;
    public final View bottomDivider;
    public final TextView rightTextView;
    public final BGABadgeImageView rightImageView2;
    public final BGABadgeImageView rightImageView1;
    public final TextView titleView;
    public final View rootView;
    public final View titleBarRoot;

    public CommonTitleBar(View titleBarRoot, TitleBarListener listener) {
        this.listener = listener;
        this.rootView = titleBarRoot;
        this.titleBarRoot = titleBarRoot.findViewById(R.id.tb_root);
        this.backButton = this.rootView.findViewById(R.id.tb_back);
        // The back button, both badge images and the right text are dereferenced here, so a layout
        // lacking any of them fails in the constructor; the title and divider are not touched, and
        // may be null.
        this.backButton.setOnClickListener(this);
        this.titleView = this.rootView.findViewById(R.id.tb_title);
        this.rightImageView1 = this.rootView.findViewById(R.id.tb_badgeimageview_r1);
        this.rightImageView1.setOnClickListener(this);
        this.rightImageView2 = this.rootView.findViewById(R.id.tb_badgeimageview_r2);
        this.rightImageView2.setOnClickListener(this);
        this.rightTextView = this.rootView.findViewById(R.id.right_btn_text);
        this.rightTextView.setOnClickListener(this);
        this.bottomDivider = this.rootView.findViewById(R.id.tb_view_bottom_divider_line);
    }

    @Override
    public final void onClick(View view) {
        // Ids other than the four registered ones fall through every test and do nothing.
        int id = view.getId();
        if (id == R.id.tb_back) {
            this.listener.onTitleLeftBackImageViewClick(view);
            return;
        }
        if (id == R.id.tb_badgeimageview_r1) {
            this.listener.onTitleR1BadgeImageViewClick(view);
        } else if (id == R.id.tb_badgeimageview_r2) {
            this.listener.onTitleR2BadgeImageViewClick(view);
        } else if (id == R.id.right_btn_text) {
            this.listener.onTitleRightTextViewClick(view);
        }
    }

    public final void setTitle(String str) {
        // Needed because the constructor never touches the title view, so a layout without
        // tb_title leaves it null.
        if (this.titleView != null) {
            this.titleView.setText(str);
        }
    }

    /** Shows the whole title bar (the member-price goods list shows it once its title is set). */
    public final void show() {
        this.rootView.setVisibility(View.VISIBLE);
    }

    /** Shows the back button at the left, as the pond list's city title bar has it. */
    public final void setupLeftView() {
        if (this.backButton != null) {
            this.backButton.setVisibility(View.VISIBLE);
        }
    }

    public final void hideBottomDivider() {
        if (this.bottomDivider != null) {
            this.bottomDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first badge image is shown and set; the second keeps its state.
     */
    public final void setRightImage(int i) {
        if (this.rightImageView1 != null) {
            this.rightImageView1.setVisibility(View.VISIBLE);
            this.rightImageView1.setImageResource(i);
        }
    }

    public final void setRightText(CharSequence charSequence) {
        // A null or empty text returns at once, leaving the previous text and visibility
        // unchanged.
        if (!TextUtils.isEmpty(charSequence)) {
            if (this.rightTextView != null) {
                this.rightTextView.setText(charSequence);
            }
            if (this.rightTextView != null) {
                this.rightTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the publish-button style without changing visibility: selector background, colour
     * from resources, 14 sp text, 16 dp right margin and 30 dp height. The cast needs the text's
     * parent to be a LinearLayout, else it throws ClassCastException.
     */
    public final void showRightText() {
        if (this.rightTextView != null) {
            this.rightTextView.setBackgroundResource(DrawableIds.post_button_selector_publish);
            this.rightTextView.setTextColor(ColorResUtil.getColor(this.rightTextView.getContext(), R.color.post_button_color_publish));
            this.rightTextView.setTextSize(14.0f);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.rightTextView.getLayoutParams();
            layoutParams.rightMargin = AppUtils.dp2px(16.0f);
            layoutParams.height = AppUtils.dp2px(30.0f);
        }
    }

    /** Shows or hides the whole title bar (the survey loading page hides it). */
    public final void setVisibility(int visibility) {
        this.rootView.setVisibility(visibility);
    }

    public final void setBackgroundColor(int color) {
        this.rootView.setBackgroundColor(color);
    }

    /**
     * Unlike the setters above, these skip the null check; the constructor has already required
     * these views.
     */
    public final void setBackIcon(int resId) {
        this.backButton.setImageResource(resId);
    }

    public final void setBackVisibility(int visibility) {
        this.backButton.setVisibility(visibility);
    }

    public final void setRightTextSize(int sp) {
        // The int is widened to float and taken in sp, the TextView default unit.
        this.rightTextView.setTextSize(sp);
    }

    public final void setRightTextColor(int color) {
        this.rightTextView.setTextColor(color);
    }

    /** Shows or hides the right-hand text and images together. */
    public final void setRightVisibility(int visibility) {
        this.rightTextView.setVisibility(visibility);
        this.rightImageView1.setVisibility(visibility);
        this.rightImageView2.setVisibility(visibility);
    }

    /** The first right image, the one setRightImage sets. */
    public final BGABadgeImageView getRightImageView() {
        return this.rightImageView1;
    }
}
