/*
 * Renders one square post as a list row: onViewCreated finds the child views and wires click
 * handlers once, then onBind fills them from a SquareListModelItem through fillItem. Every tap is
 * relayed to the inherited listener, which is cast to SquareListViewHolderListener. The holder
 * also subscribes to EventBus so a LikeEvent for the same square_id can refresh the like button
 * and the liker row without a full rebind. onViewCreated must run before onBind or onEventLike,
 * because both use the view fields it assigns.
 */
package com.quatenix.dormelix.Classes.Common.SquareListItem;

import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SubViews.SquareImagesView;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SubViews.SquareReplysView;
import com.quatenix.dormelix.Classes.Utility.UserLevelUtil;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAUtil.HAURLUtil;
import com.pelviren.HoneyAntExt.HAUtil.NoUnderlineClickSpan;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.text.NumberFormat;

/**
 * Implements the image, reply and link listener interfaces so that taps inside its child views
 * reach the same holder listener as its own buttons.
 */
public class SquareListViewHolder extends HAListItemViewHolder implements View.OnClickListener, SquareImagesView.SquareImagesViewListener, SquareReplysView.SquareReplysViewListener, NoUnderlineClickSpan.NoUnderlineClickSpanListener {
    /**
     * Set in each onBind and compared in onEventLike, so only the row showing that square reacts
     * to a LikeEvent.
     */
    private String squareId;
    private View rootView;
    /**
     * Read by fillItem: when true the title is shown in full, the like and comment buttons and
     * reply list are hidden, and the address always uses city_name plus place.
     */
    private boolean isDetailMode;
    /**
     * Hides only the fish farm logo and name; the score still shows when fishing_name is
     * non-empty.
     */
    private boolean hideFishFarmInfo;

    protected RelativeLayout contentLayout;
    private SimpleDraweeView avatarImage;
    private TextView unameLabel;
    private Button userButton;
    private ImageView levelImage;
    private TextView timeLabel;
    private TextView addressLabel;
    private ImageView fishFarmLogo;
    private TextView fishFarmNameLabel;
    private StarImageView scoreView;
    private TextView scoreLabel;
    private TextView titleLabel;
    private Button showMoreTitleButton;
    private SquareImagesView imagesView;

    private Button commentButton;

    protected Button likeButton;
    /**
     * Overlay shown only while the like animation plays; onClick also treats its visibility as the
     * "animation running" flag.
     */
    protected ImageView animationLikeImage;
    protected Animation likeAnimation;
    private ImageView likeImage;
    private TextView likeUserLabel;
    private SquareReplysView replysView;
    private RelativeLayout emptyCommentLayout;
    private Button emptyButton;
    private View sepLine;
    private View separator;

    @Override
    public int getLayoutId() {
        return R.layout.item_square_list;
    }

    @Override
    public void onViewCreated(final View view) {
        // Registering at creation lets a freshly created holder get LikeEvents; onBind
        // re-registers only when onRecycle has unregistered it.
        EventBus.getDefault().register(this);

        contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
        avatarImage = (SimpleDraweeView) view.findViewById(R.id.avatar_image);
        unameLabel = (TextView) view.findViewById(R.id.uname_label);
        userButton = (Button) view.findViewById(R.id.user_button);
        levelImage = (ImageView) view.findViewById(R.id.level_image);
        timeLabel = (TextView) view.findViewById(R.id.time_label);
        addressLabel = (TextView) view.findViewById(R.id.address_label);
        fishFarmLogo = (ImageView) view.findViewById(R.id.fishfarm_logo);
        fishFarmNameLabel = (TextView) view.findViewById(R.id.fishfarmname_label);
        scoreView = (StarImageView) view.findViewById(R.id.score_view);
        scoreLabel = (TextView) view.findViewById(R.id.score_label);
        titleLabel = (TextView) view.findViewById(R.id.title_label);
        showMoreTitleButton = (Button) view.findViewById(R.id.showmoretitle_button);
        imagesView = (SquareImagesView) view.findViewById(R.id.images_view);
        commentButton = (Button) view.findViewById(R.id.comment_button);
        likeButton = (Button) view.findViewById(R.id.like_button);
        animationLikeImage = (ImageView) view.findViewById(R.id.animation_like_image);
        likeImage = (ImageView) view.findViewById(R.id.like_image);
        likeUserLabel = (TextView) view.findViewById(R.id.likeuser_label);
        replysView = (SquareReplysView) view.findViewById(R.id.replys_view);
        emptyCommentLayout = (RelativeLayout) view.findViewById(R.id.emptycomment_layout);
        emptyButton = (Button) view.findViewById(R.id.empty_button);
        sepLine = view.findViewById(R.id.sepline);
        separator = view.findViewById(R.id.separea);

        imagesView.setListener(this);
        replysView.setListener(this);
        emptyButton.setOnClickListener(this);

        imagesView.initViews(true);
        replysView.initViews();

        userButton.setOnClickListener(this);
        fishFarmLogo.setOnClickListener(this);
        fishFarmNameLabel.setOnClickListener(this);
        showMoreTitleButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        // content_layout has no case of its own in onClick, so its taps fall to the default branch
        // and reach onItemClicked.
        view.findViewById(R.id.content_layout).setOnClickListener(this);
        // Without this movement method the NoUnderlineClickSpan links that fillItem adds to the
        // liker row would not receive taps.
        likeUserLabel.setMovementMethod(LinkMovementMethod.getInstance());

        //点赞动画
        likeAnimation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scales from 1 to 1.15 about the centre for 150 ms, then reverses once, so one tap gives
        // a 300 ms grow-and-shrink whose midpoint fires onAnimationRepeat.
        likeAnimation.setDuration(150);
        likeAnimation.setRepeatMode(Animation.REVERSE);
        likeAnimation.setRepeatCount(1);

        this.rootView = view;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();

        // Unregisters only when registered, pairing with the registration in onViewCreated and onBind.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onBind(HAModel model) {
        // The bound model must be a SquareListModelItem; any other HAModel fails this cast.
        final SquareListModelItem item = (SquareListModelItem) model;
        squareId = item.squareInfo.square_id;
        // Restores the subscription that onRecycle removed; the check keeps the holder registered
        // at most once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        avatarImage.setImageURI(Uri.parse(item.squareInfo.avatar));

        imagesView.bindModel(item);
        fillItem(item);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every tap in the row is ignored.
        if (listener != null) {
            final SquareListModelItem item = (SquareListModelItem) model;
            SquareListViewHolderListener viewHolderListener = (SquareListViewHolderListener) listener;
            switch (v.getId()) {
                case R.id.user_button:
                    viewHolderListener.onUserClicked(item);
                    break;
                case R.id.like_button:
                    if (CommTool.isLoggedIn()) {
                        // Taps that arrive during the 300 ms animation are dropped, so one
                        // animation notifies the listener once.
                        if (animationLikeImage.getVisibility() != View.VISIBLE) {
                            likeAnimation.cancel();

                            animationLikeImage.setVisibility(View.VISIBLE);
                            // The overlay starts with the current state: a like value above 1
                            // shows the highlighted icon.
                            if (item.actionStatus.like > 1) {
                                animationLikeImage.setImageResource(R.drawable.dormelix_square_bottom_like_highlight);
                            } else {
                                animationLikeImage.setImageResource(R.drawable.dormelix_square_bottom_like_normal);
                            }
                            likeAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                    // At the midpoint the icon flips to the opposite state,
                                    // previewing the toggle before the listener is told.
                                    if (item.actionStatus.like > 1) {
                                        animationLikeImage.setImageResource(R.drawable.dormelix_square_bottom_like_normal);
                                    } else {
                                        animationLikeImage.setImageResource(R.drawable.dormelix_square_bottom_like_highlight);
                                    }
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    animationLikeImage.setVisibility(View.GONE);
                                    // The listener learns of the like only when the animation
                                    // ends, about 300 ms after the tap.
                                    viewHolderListener.onLikeClicked(item);
                                }
                            });
                            animationLikeImage.setAnimation(likeAnimation);
                            likeAnimation.startNow();
                        }
                    } else {
                        // Logged-out taps skip the animation and go straight to the listener.
                        viewHolderListener.onLikeClicked(item);
                    }
                    break;
                case R.id.fishfarm_logo:
                    viewHolderListener.onFishFarmClicked(item);
                    break;
                case R.id.fishfarmname_label:
                    viewHolderListener.onFishFarmClicked(item);
                    break;
                case R.id.showmoretitle_button:
                    // The expand flag lives on the model, so updateTitleExpand and later rebinds
                    // see the same state.
                    item.isShowMoreTitle = !item.isShowMoreTitle;
                    updateTitleExpand();
                    if (!item.isShowMoreTitle) {
                        // On collapse the pixel height of the lines past six is passed as scroll
                        // value; for example 10 lines at 40 px line height gives (10 - 6) * 40 =
                        // 160.
                        viewHolderListener.onImageItemClicked(item, ((titleLabel.getLineCount() - 6) * titleLabel.getLineHeight()));
                    }
                    break;
                case R.id.comment_button:
                    viewHolderListener.onCommentClicked(item);
                    break;
                case R.id.empty_button:
                    viewHolderListener.onCommentClicked(item);
                    break;
                default:
                    viewHolderListener.onItemClicked(item);
                    break;
            }
        }
    }

    //
    // SquareImagesViewListener
    //
    @Override
    public void onImageClick(SquareListModelItem item, int index) {
        // Relays a tap on one picture of the image grid along with its index.
        if (listener != null) {
            SquareListViewHolderListener listener = (SquareListViewHolderListener) this.listener;
            listener.onImageClicked(item, index);
        }
    }

    //
    // SquareReplysViewListener
    //
    @Override
    public void onReplyClick(SquareListModelItem item) {
        // A tap in the reply list is reported the same way as the comment button.
        if (listener != null) {
            SquareListViewHolderListener listener = (SquareListViewHolderListener) this.listener;
            listener.onCommentClicked(item);
        }
    }

    /**
     * Same relay as onLinkClick, callable directly by other code.
     */
    public void onUserLinkClicked(String uri) {
        if (listener != null) {
            SquareListViewHolderListener listener = (SquareListViewHolderListener) this.listener;
            listener.onUserLinkClicked(uri);
        }
    }

    @Override
    public void onLinkClick(String uri) {
        // Called by the NoUnderlineClickSpan objects that fillItem and onEventLike attach to liker
        // names, each carrying a userprofile uri.
        if (listener != null) {
            SquareListViewHolderListener listener = (SquareListViewHolderListener) this.listener;
            listener.onUserLinkClicked(uri);
        }
    }

    /**
     * Callbacks the holder's listener must implement, since every relay casts the listener to this
     * type.
     */
    public interface SquareListViewHolderListener extends HAListItemViewHolder.HAListItemViewListener {
        /**
         * scrollValue is the pixel height hidden by collapsing the title, computed in onClick.
         */
        void onImageItemClicked(SquareListModelItem item, int scrollValue);

        void onUserClicked(SquareListModelItem item);

        void onItemClicked(SquareListModelItem item);

        void onFishFarmClicked(SquareListModelItem item);

        void onLikeClicked(SquareListModelItem item);

        void onCommentClicked(SquareListModelItem item);

        void onImageClicked(SquareListModelItem item, int index);

        void onUserLinkClicked(String uri);
    }

    //
    // Private Methods
    //
    private void updateTitleExpand() {
        // Reads the expand state from the bound model and sets the line limit and toggle button to
        // match.
        SquareListModelItem item = (SquareListModelItem) model;
        if (item.isShowMoreTitle) {
            titleLabel.setMaxLines(Integer.MAX_VALUE);
            showMoreTitleButton.setVisibility(View.VISIBLE);
            // When expanded the same button stays visible and shows the fold background so the
            // user can collapse again.
            showMoreTitleButton.setBackgroundResource(R.drawable.dormelix_selector_square_fold_button);
        } else {
            titleLabel.setMaxLines(6);
            // getLineCount is 0 before the text has been laid out, so measure(0, 0) forces a
            // layout to get a real count for non-empty content.
            if (item.squareInfo.content != null && !item.squareInfo.content.equals("") && titleLabel.getLineCount() <= 0) {
                titleLabel.measure(0, 0);
            }
            // The toggle appears only above six lines; exactly six lines hides it.
            if (titleLabel.getLineCount() > 6) {
                showMoreTitleButton.setVisibility(View.VISIBLE);
                showMoreTitleButton.setBackgroundResource(R.drawable.dormelix_selector_square_expand_button);
            } else {
                showMoreTitleButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Measures with the liker label's own paint and text size so widths match what that label
     * draws; null or empty text gives 0, and the result is the tight glyph bounds width.
     */
    private int measureTextWidth(String text) {
        int txt_width = 0;
        if (!TextUtils.isEmpty(text)) {
            Paint paint = likeUserLabel.getPaint();
            paint.setTextSize(likeUserLabel.getTextSize());
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            txt_width = bounds.width();
        }
        return txt_width;
    }

    /**
     * Delivered to onEventLike of every registered holder; item carries the square's updated like
     * state and counts.
     */
    public static class LikeEvent {
        public SquareListModelItem item;
    }

    /**
     * Public so a row can be redrawn from an item without going through onBind; fills name, level,
     * address, fish farm, title, like row and comment area.
     */
    public void fillItem(SquareListModelItem item) {
        unameLabel.setText(item.squareInfo.username);
        // Integer.valueOf throws NumberFormatException when level is not a decimal integer.
        levelImage.setImageResource(UserLevelUtil.getLevelIcon(Integer.valueOf(item.squareInfo.level)));
        timeLabel.setText(item.squareInfo.audit_time);

        // List rows prefer local_place; detail mode, or an empty local_place, joins city_name and
        // place with no separator.
        if (!isDetailMode && !TextUtils.isEmpty(item.squareInfo.local_place)) {
            addressLabel.setText(item.squareInfo.local_place);
        } else {
            addressLabel.setText(item.squareInfo.city_name + item.squareInfo.place);
        }

        // fishing_name must be non-null; its length alone decides whether the fish farm and score
        // block shows.
        int fishingNameLength = item.squareInfo.fishing_name.length();
        if (fishingNameLength > 0) {
            if (hideFishFarmInfo) {
                fishFarmLogo.setVisibility(View.GONE);
                fishFarmNameLabel.setVisibility(View.GONE);
            } else {
                fishFarmLogo.setVisibility(View.VISIBLE);
                fishFarmNameLabel.setVisibility(View.VISIBLE);
                fishFarmNameLabel.setText(item.squareInfo.fishing_name);
            }
            scoreView.setVisibility(View.VISIBLE);
            scoreLabel.setVisibility(View.VISIBLE);
            // Always one fraction digit in the default locale, so a score of 3.67 reads "3.7" plus
            // the suffix, while the cast gives 3 stars.
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMaximumFractionDigits(1);
            formatter.setMinimumFractionDigits(1);
            scoreLabel.setText(formatter.format(item.squareInfo.score) + "分");
            scoreView.setStarImg((int) item.squareInfo.score);
        } else {
            fishFarmLogo.setVisibility(View.GONE);
            fishFarmNameLabel.setVisibility(View.GONE);
            scoreView.setVisibility(View.GONE);
            scoreLabel.setVisibility(View.GONE);
        }

        titleLabel.setText(item.squareInfo.content);

        // A like value above 1 selects the highlighted button.
        if (item.actionStatus.like > 1) {
            likeButton.setBackgroundResource(R.drawable.dormelix_square_like_highlight);
        } else {
            likeButton.setBackgroundResource(R.drawable.dormelix_square_like_normal);
        }

        if (item.nums.total_like > 0) {
            likeImage.setVisibility(View.VISIBLE);
            int images_width = likeImage.getMeasuredWidth();
            if (images_width <= 0) {
                likeImage.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
                images_width = likeImage.getMeasuredWidth();
            }
            // left_width is the liker icon width plus 47 dp in pixels; Const.connectTimeout minus
            // this is the text width budget for names.
            int left_width = images_width + DensityUtil.dip2px(context, 47.0F);
            likeUserLabel.setVisibility(View.VISIBLE);
            likeUserLabel.setText("");
            StringBuffer like_text = new StringBuffer();
            // Seeding like_text with the count suffix makes each width check reserve room for it,
            // although the label appends it last.
            if (item.nums.total_like > 3) {
                like_text.append(" ....等" + item.nums.total_like + "人点赞");
            }
            // Example: budget 300 px, suffix 80 px, names about 100 px each: the first name (180)
            // and second (about 290) fit, the third passes 300 and the loop stops.
            for (int i = 0, s = item.likes.size(); i < s; i++) {
                SquareListModelItem.SquareListModelItem_Likes like = (SquareListModelItem.SquareListModelItem_Likes) item.likes.get(i);
                if (i != 0) {
                    like_text.append("，");
                }
                like_text.append(like.username);
                // A name that overflows the budget is not shown, nor is any later name, even the
                // first one.
                if (measureTextWidth(like_text.toString()) > (Const.connectTimeout - left_width)) {
                    break;
                }
                if (i != 0) {
                    likeUserLabel.append("，");
                }
                // Each name links to a userprofile uri with the encoded username and user id;
                // tapping it reaches onLinkClick.
                String uri = "fishing://userprofile?uname=" + HAURLUtil.encode(like.username) + "&uid=" + like.user_id;
                SpannableString span = new SpannableString(like.username);
                NoUnderlineClickSpan click_span = new NoUnderlineClickSpan(uri);
                click_span.setListener(this);
                span.setSpan(click_span, 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                likeUserLabel.append(span);
            }
            // The suffix shows only for more than three likes, however many names fit; three or
            // fewer show names alone.
            if (item.nums.total_like > 3) {
                likeUserLabel.append(" ....等" + item.nums.total_like + "人点赞");
            }
        } else {
            // With no likes both the icon and the liker row are hidden.
            likeImage.setVisibility(View.GONE);
            likeUserLabel.setVisibility(View.GONE);
        }

        if (isDetailMode) {
            titleLabel.setMaxLines(Integer.MAX_VALUE);
            showMoreTitleButton.setVisibility(View.GONE);
            commentButton.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            // In detail mode an empty comment list shows the placeholder whose button reports
            // onCommentClicked.
            if (item.comments.size() > 0) {
                emptyCommentLayout.setVisibility(View.GONE);
            } else {
                emptyCommentLayout.setVisibility(View.VISIBLE);
            }
            replysView.setVisibility(View.GONE);
            sepLine.setVisibility(View.INVISIBLE);
            separator.setVisibility(View.GONE);
        } else {
            // List rows start collapsed or expanded according to the model's flag.
            updateTitleExpand();
            commentButton.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);

            // The reply list is bound only when comments exist, so an empty list never reaches
            // replysView.
            if (item.comments.size() > 0) {
                replysView.setVisibility(View.VISIBLE);
                replysView.bindModel(item);
            } else {
                replysView.setVisibility(View.GONE);
            }

            emptyCommentLayout.setVisibility(View.GONE);
            sepLine.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventLike(LikeEvent event) {
        SquareListModelItem item = event.item;
        if (squareId.equals(item.squareInfo.square_id)) {
            if (item.actionStatus.like > 1) {
                likeButton.setBackgroundResource(R.drawable.dormelix_square_like_highlight);
            } else {
                likeButton.setBackgroundResource(R.drawable.dormelix_square_like_normal);
            }

            // Rebuilds the liker row under the same width budget and suffix rules as fillItem.
            if (item.nums.total_like > 0) {
                likeImage.setVisibility(View.VISIBLE);
                int images_width = likeImage.getMeasuredWidth();
                if (images_width <= 0) {
                    likeImage.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
                    images_width = likeImage.getMeasuredWidth();
                }
                int left_width = images_width + DensityUtil.dip2px(context, 47.0F);
                likeUserLabel.setVisibility(View.VISIBLE);
                likeUserLabel.setText("");

                StringBuffer like_text = new StringBuffer();
                if (item.nums.total_like > 3) {
                    like_text.append(" ....等" + item.nums.total_like + "人点赞");
                }

                for (int i = 0, s = item.likes.size(); i < s; i++) {
                    SquareListModelItem.SquareListModelItem_Likes like = (SquareListModelItem.SquareListModelItem_Likes) item.likes.get(i);
                    if (i != 0) {
                        like_text.append("，");
                    }
                    like_text.append(like.username);
                    if (measureTextWidth(like_text.toString()) > (Const.connectTimeout - left_width)) {
                        break;
                    }
                    if (i != 0) {
                        likeUserLabel.append("，");
                    }
                    String uri = "fishing://userprofile?uname=" + HAURLUtil.encode(like.username) + "&uid=" + like.user_id;
                    SpannableString span = new SpannableString(like.username);
                    NoUnderlineClickSpan click_span = new NoUnderlineClickSpan(uri);
                    click_span.setListener(this);
                    span.setSpan(click_span, 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    likeUserLabel.append(span);
                }
                // Suffix appended after the names, matching fillItem so both paths render the row
                // alike.
                if (item.nums.total_like > 3) {
                    likeUserLabel.append(" ....等" + item.nums.total_like + "人点赞");
                }
            } else {
                likeImage.setVisibility(View.GONE);
                likeUserLabel.setVisibility(View.GONE);
            }
        }
    }
}
