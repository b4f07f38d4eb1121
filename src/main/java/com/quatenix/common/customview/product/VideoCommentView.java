/*
 * Product-detail section that shows a carousel of videos above a list of community thread rows. It
 * hides each part when its list is empty and hides itself when both are. The constructor inflates
 * the layout and looks up the frames once, and display must then be called with the data. display
 * can be called again, because the comment rows are cleared first. Each row is built by
 * getCommentItemView, which binds the thread fields and wires taps to the reply, praise and
 * user-profile handlers, while video taps go through the shared link utility.
 */
package com.quatenix.common.customview.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.pageindicator.indicator.RoundCornerIndicaor;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.Classes.plaza.activity.PlazeDetailActivity;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ParentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCommentView extends FrameLayout {

    /**
     * Inflating context; the branches that need an Activity or ParentActivity check its type
     * before casting.
     */
    private Context mCxt;
    private VideoBanner video_banner;
    private RoundCornerIndicaor indicator_rectangle;
    private LinearLayout comment_content_layout;
    /**
     * Screen metrics, whose width sizes the banner.
     */
    private DisplayMetrics dm;
    private LinearLayout ll_video_frame;
    private LinearLayout ll_comment_frame;

    public VideoCommentView(Context context, AttributeSet attrs) {
        // The layout's child views are looked up once here and reused by every display call.
        super(context, attrs);
        mCxt = context;
        dm = context.getResources().getDisplayMetrics();
        inflate(context, R.layout.mall_product_detail_video_comment_layout, this);
        ll_video_frame = (LinearLayout) findViewById(R.id.ll_video_frame);
        video_banner = (VideoBanner) findViewById(R.id.video_banner);
        indicator_rectangle = (RoundCornerIndicaor) findViewById(R.id.indicator_rectangle);
        ll_comment_frame = (LinearLayout) findViewById(R.id.ll_comment_frame);
        comment_content_layout = (LinearLayout) findViewById(R.id.comment_content_layout);
    }public void display(List<PlazaModule> plazaModuleList, final List<ProductDetailModel.Video> videos){
        if (videos != null && videos.size() != 0) {
            ll_video_frame.setVisibility(View.VISIBLE);
            int w = dm.widthPixels;
            // Banner height is 9/20 of the screen width; for example, 1080 px wide gives 486 px
            // tall.
            int h = (int) (w * 9 / 20.0f);
            // A single video disables swiping, so the banner behaves as one static, tappable page.
            video_banner.setNoScroll(videos.size() == 1);
            video_banner.setLayoutParams(new LinearLayout.LayoutParams(w, h));
            // The banner gets the same list the click listener reads, so banner positions index
            // straight into videos.
            video_banner.setSource(videos).startScroll();
            video_banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    onVideoClick(videos.get(position));
                }
            });
            // One video needs no page indicator; otherwise the indicator is bound to the banner's
            // pager with the page count.
            if(videos.size() == 1) {
                indicator_rectangle.setVisibility(View.GONE);
            } else {
                indicator_rectangle.setViewPager(video_banner.getViewPager(), videos.size());
            }
        } else {
            ll_video_frame.setVisibility(View.GONE);
        }
        if(plazaModuleList != null && plazaModuleList.size() != 0) {
            // Clearing first keeps repeated display calls from stacking rows.
            comment_content_layout.removeAllViews();
            ll_comment_frame.setVisibility(View.VISIBLE);
            int size = plazaModuleList.size();
            for(int i = 0; i < size; i++) {
                PlazaModule plazaModule = plazaModuleList.get(i);
                View view = getCommentItemView(plazaModule);
                // The last row drops its bottom divider, so the list doesn't end on a line.
                if(i == plazaModuleList.size() - 1) {
                    view.findViewById(R.id.plaza_bottom_divider).setVisibility(GONE);
                }
                comment_content_layout.addView(view);
            }
        } else {
            ll_comment_frame.setVisibility(View.GONE);
        }
        // The whole section hides when neither frame has content, for example null videos and an
        // empty comment list.
        if(ll_video_frame.getVisibility() == GONE && ll_comment_frame.getVisibility() == GONE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Quick repeated taps are dropped. Otherwise the target, target value and title go to the link
     * utility, which needs a ParentActivity context, so a tap from any other context does nothing.
     */
    private void onVideoClick(ProductDetailModel.Video video){
        if(CommonUtils.isFastDoubleClick()){
            return;
        } else {
            if(mCxt instanceof ParentActivity) {
                FishCommLinkUtil.getInstance((ParentActivity) mCxt).bannerClick(new CommLinkModel(video.target, video.target_val, video.title));
            }
        }
    }

    /**
     * Inflates one thread row with no parent and fills it from the module's thread info, which
     * every field read here goes through.
     */
    private View getCommentItemView(final PlazaModule plazaModule){
        View view = LayoutInflater.from(mCxt).inflate(R.layout.plaza_listview_item, null);
        TextView title_label = (TextView) view.findViewById(R.id.title_label);
        title_label.setText(plazaModule.getThreadInfo().getTitle());

        String content = plazaModule.getThreadInfo().getContent();
        TextView squareContentView = (TextView) view.findViewById(R.id.square_content_view);
        // Empty content hides the body text rather than leaving a blank gap.
        squareContentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            squareContentView.setText(content);
        }

        TextView uname_label = (TextView) view.findViewById(R.id.uname_label);
        uname_label.setText(plazaModule.getThreadInfo().getUsername());

        TextView time_label = (TextView) view.findViewById(R.id.time_label);
        time_label.setText(plazaModule.getThreadInfo().getCreate_time_short());

        TextView address_label = (TextView) view.findViewById(R.id.address_label);
        // City and place are joined with no separator, and the label shows only when the result is
        // not blank after trimming.
        String address = plazaModule.getThreadInfo().getCity_name() + plazaModule.getThreadInfo().getPlace();
        if(!TextUtils.isEmpty(address.trim())) {
            address_label.setVisibility(View.VISIBLE);
            address_label.setText(address);
        } else {
            address_label.setVisibility(View.GONE);
        }

        SimpleDraweeView avatar_image = (SimpleDraweeView) view.findViewById(R.id.avatar_image);
        String avatar = plazaModule.getThreadInfo().getAvatar();
        // Without an avatar URL, the image view keeps its layout default.
        if (!TextUtils.isEmpty(avatar)) {
            avatar_image.setImageURI(Uri.parse(avatar));
        }

        // One listener serves both the avatar and the name, opening the author's profile.
        OnClickUserListener listener = new OnClickUserListener(mCxt, plazaModule.getThreadInfo().getUser_id());
        avatar_image.setOnClickListener(listener);
        uname_label.setOnClickListener(listener);

        MutiImagesView images_view = (MutiImagesView) view.findViewById(R.id.images_view);
        images_view.init().notifyModelChanged(plazaModule);
        AppCommPressButton reply_id = (AppCommPressButton) view.findViewById(R.id.reply_id);
        final AppCommPressButton praise_id = (AppCommPressButton) view.findViewById(R.id.praise_id);
        // Counts default to 0 when the nums object is missing, and a 0 count is shown as empty
        // text rather than "0".
        int replies = 0;
        int praise = 0;
        if (plazaModule.getNums() != null) {
            replies = plazaModule.getNums().getReplies();
            praise = plazaModule.getNums().getRecommend_add();
        }
        reply_id.setText(replies == 0 ? "" : "" + replies);
        praise_id.setText(praise == 0 ? "" : "" + praise);
        int likeStatus = 0;
        if (plazaModule.getActionStatus() != null) {
            likeStatus = plazaModule.getActionStatus().getLike();
        }
        // A like status of 2 shows the button pressed; onClickPraise writes 1 or 2 into the same
        // field.
        if (likeStatus == 2) {
            praise_id.pressed();
        } else {
            praise_id.unpressed();
        }

        // Tapping the reply counter and tapping anywhere on the row both open the thread detail.
        reply_id.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReply(plazaModule);
            }
        });
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReply(plazaModule);
            }
        });
        praise_id.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPraise(praise_id, plazaModule);
            }
        });

        // The video marker shows only for the "video" and "text-video" styles.
        String style = plazaModule.getThreadInfo().getStyle();
        if ("video".equals(style) || "text-video".equals(style)) {
            view.findViewById(R.id.muti_video_id).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.muti_video_id).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Toggles the like locally and then sends the like request for the thread. It requires login,
     * and like the row builder it skips the counters or action status when they are missing.
     */
    private void onClickPraise(AppCommPressButton appCommPressButton, PlazaModule plazaModule) {
        if (CommonUtils.checkLogin(mCxt)) {
            appCommPressButton.startPress();
            int likeStatus = 0;
            // The button's pressed state, read after startPress, picks the stored status: pressed
            // gives 1, otherwise 2.
            likeStatus = appCommPressButton.isPressed() ? 1 : 2;
            if (plazaModule.getActionStatus() != null) {
                plazaModule.getActionStatus().setLike(likeStatus);
            }
            if (plazaModule.getNums() != null) {
                int recommend_add = plazaModule.getNums().getRecommend_add();
                // A pressed button decrements the count and an unpressed one increments it; for
                // example, 5 becomes 4 or 6.
                recommend_add = appCommPressButton.isPressed() ? (recommend_add - 1) : (recommend_add + 1);
                plazaModule.getNums().setRecommend_add(recommend_add);
            }
            if (appCommPressButton.isPressed()) {
            } else {
            }

            // Only the thread id is sent, as a GET to the like endpoint, and no response handling
            // is attached here.
            Map<String, String> map = new HashMap<>();
            map.put("thread_id", plazaModule.getThreadInfo().getTid());
            RvModel.create(mCxt, "app/thread/like")
                    .params(map)
                    .method(RequestMethod.GET)
                    .request();
        }
    }

    /**
     * Requires login, then opens the thread detail by tid; the slide transition is applied only
     * when the context is an Activity.
     */
    private void onClickReply(PlazaModule plazaModule){
        if(CommonUtils.checkLogin(mCxt)){
            Intent intent = new Intent(mCxt, PlazeDetailActivity.class);
            intent.putExtra("tid",plazaModule.getThreadInfo().getTid());
            mCxt.startActivity(intent);
            if(mCxt instanceof Activity) {
                Activity activity = (Activity) mCxt;
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
        }
    }

    private View getDivider(){
        View view = new View(mCxt);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, dm));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.parseColor("#dedede"));

        return view;
    }

    /**
     * Holds its own context and user id, so each row's listener opens that row's author; an empty
     * id or a null context makes the tap do nothing.
     */
    private class OnClickUserListener implements OnClickListener{
        private String userId;
        private Context mCxt;

        public OnClickUserListener(Context mCxt,String id){
            this.mCxt = mCxt;
            this.userId = id;
        }
        @Override
        public void onClick(View v) {
            if(!TextUtils.isEmpty(userId) && mCxt != null){
                UserInfoActivity.start(mCxt,userId);
            }
        }
    }
}
