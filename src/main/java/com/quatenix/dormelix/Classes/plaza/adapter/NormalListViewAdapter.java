/*
 * Binds plaza posts to list rows and a load-more footer, and ticks a countdown once a second on
 * rows whose status is 2 and that still have time left. fillData fills text, avatar, images and
 * counters, and when operateVisible is set it also fills a status panel. Rows with a running
 * countdown register their CountdownView in countdownViews. The constructor starts a Timer whose
 * thread posts refreshTask to the handler; refreshTask refreshes each registered view and drops
 * expired ones, calling notifyDataSetChanged. stopTimer and startTimer pause and resume this loop.
 */
package com.quatenix.dormelix.Classes.plaza.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.MutiImagesView;
import cn.iwgang.countdownview.CountdownView;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 普通listview适配器
 */
public class NormalListViewAdapter extends BGAAdapterViewAdapter<PlazaModule> {

    public boolean enabled = true;

    /**
     * When true, only the row at position 0 shows the plaza_see view; when false, every row hides
     * it.
     */
    public boolean showSeeButton = false;
    /**
     * Switches rows between the author layout (avatar, name, time) and the operation layout (type
     * label plus status panel). It is read on every bind, so a change shows only after the list
     * rebinds.
     */
    private boolean operateVisible = false;

    public NormalListViewAdapter(Context context) {
        super(context, R.layout.plaza_listview_item);
        a(R.layout.view_normal_refresh_footer);
        countdownViews = new SparseArray<CountdownView>();
        // Ticking begins at construction and runs until stopTimer is called.
        startTimer();
    }

    public void setOperateVisible(boolean operateVisible) {
        this.operateVisible = operateVisible;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.plaza_item_id);
        helper.setItemChildClickListener(R.id.praise_id);
        helper.setItemChildClickListener(R.id.reply_id);
        helper.setItemChildClickListener(R.id.avatar_image);
        helper.setItemChildClickListener(R.id.uname_label);
        helper.setItemChildClickListener(R.id.plaza_delete);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, PlazaModule model) {
        // Footer models of type loading_end and posts without thread info are skipped, and so are
        // views that lack operate_plaza_frame.
        if (model.modelType != HAModel.ModelType.loading_end && model.getThreadInfo() != null && helper.getView(R.id.operate_plaza_frame) != null) {
            helper.getView(R.id.operate_plaza_frame).setVisibility(operateVisible ? View.VISIBLE : View.GONE);
            if (showSeeButton){
                if (position == 0){
                    helper.getView(R.id.plaza_see).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.plaza_see).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.plaza_see).setVisibility(View.GONE);
            }
            // These fields are overwritten on every bind, so they refer only to the row being
            // bound during the current fillData call.
            plazaTypeLabel = (TextView) helper.getView(R.id.plaza_type);
            avatarImage = (SimpleDraweeView) helper.getView(R.id.avatar_image);
            unameLabel = (TextView) helper.getView(R.id.uname_label);
            timeLabel = (TextView) helper.getView(R.id.time_label);

            helper.setText(R.id.title_label, model.getThreadInfo().getTitle());

            String content = model.getThreadInfo().getContent();
            // Whitespace-only content counts as empty and hides the content view.
            if (content != null && !"".equals(content.trim())) {
                helper.getView(R.id.square_content_view).setVisibility(View.VISIBLE);
                final SpannableString spannableContent = new SpannableString(content);
                spannableContent.length();

                TextView textView = (TextView) helper.getView(R.id.square_content_view);
                textView.setText(spannableContent);
            } else {
                helper.getView(R.id.square_content_view).setVisibility(View.GONE);
            }

            unameLabel.setText(model.getThreadInfo().getUsername());
            timeLabel.setText(model.getThreadInfo().getCreate_time_short());
            String cityName = model.getThreadInfo().getCity_name();
            String place = model.getThreadInfo().getPlace();
            // Null parts become empty strings, so address is never null; for example, a city of
            // "X" with a null place gives "X", and two nulls give "", which hides the label.
            String address = (cityName == null ? "" : cityName) + (place == null ? "" : place);
            if (address != null && !"".equals(address.trim())){
                helper.getView(R.id.address_label).setVisibility(View.VISIBLE);
                helper.setText(R.id.address_label, address);
            } else {
                helper.getView(R.id.address_label).setVisibility(View.GONE);
            }
            String avatarImageUriString = model.getThreadInfo().getAvatar();

            // A null avatar becomes an empty string because Uri.parse throws on null.
            if (avatarImageUriString == null) {
                avatarImageUriString = "";
            }
            final Uri fileload_uri;
            fileload_uri = Uri.parse(avatarImageUriString);
            avatarImage.setImageURI(fileload_uri);

            MutiImagesView mutiImagesView = (MutiImagesView) helper.getView(R.id.images_view);
            mutiImagesView.init().notifyModelChanged(model);

            // Counts default to 0 when nums is missing, and a count of 0 shows as blank text
            // rather than "0".
            int replies = 0;
            int recommend = 0;
            if (model.getNums() != null) {
                replies = model.getNums().getReplies();
                recommend = model.getNums().getRecommend_add();
            }

            ((AppCommPressButton) helper.getView(R.id.reply_id))
                    .setText(replies == 0 ? "" : (replies + ""));

            ((AppCommPressButton) helper.getView(R.id.praise_id))
                    .setText(recommend == 0 ? "" : (recommend + ""));

            // A like value of 2 draws the praise button pressed. Any other value, including a
            // missing action status, draws it unpressed and registers its click listener again.
            int like = 0;
            if (model.getActionStatus() != null) {
                like = model.getActionStatus().getLike();
            }
            if (like == 2) {
                ((AppCommPressButton) helper.getView(R.id.praise_id)).pressed();
            } else {
                ((AppCommPressButton) helper.getView(R.id.praise_id)).unpressed();
                helper.setItemChildClickListener(R.id.praise_id);
            }
            String style = model.getThreadInfo().getStyle();
            // The video and text-video styles both show the video marker.
            if ("video".equals(style) || "text-video".equals(style)) {
                helper.getView(R.id.muti_video_id).setVisibility(View.VISIBLE);
            } else
                helper.getView(R.id.muti_video_id).setVisibility(View.GONE);

            // Operation mode swaps the author block for the forum type label.
            plazaTypeLabel.setVisibility(operateVisible ? View.VISIBLE : View.GONE);
            avatarImage.setVisibility(operateVisible ? View.GONE : View.VISIBLE);
            unameLabel.setVisibility(operateVisible ? View.GONE : View.VISIBLE);
            timeLabel.setVisibility(operateVisible ? View.GONE : View.VISIBLE);
            if (operateVisible) {
                plazaTypeLabel.setText(model.getThreadInfo().forum_name);

                stateIcon = (ImageView) helper.getView(R.id.plaza_state_icon);
                stateText = (TextView) helper.getView(R.id.plaza_state_text);
                createTimeText = (TextView) helper.getView(R.id.plaza_create_time);
                stateDescText = (TextView) helper.getView(R.id.plaza_state_desc);
                deleteText = (TextView) helper.getView(R.id.plaza_delete);
                stateBottomLine = helper.getView(R.id.plaza_state_bottom_line);
                countdownView = (CountdownView) helper.getView(R.id.countdownView);
                // The row's model is stored on the CountdownView so refreshTask can work out the
                // remaining time from the view alone.
                countdownView.setTag(model);
                // Statuses 1, 2 and 3 each set a text color and an icon; any other status leaves
                // both as the recycled view last had them.
                switch (model.getThreadInfo().status) {
                    case 1:
                        stateText.setTextColor(0xFF06A3F9);
                        stateIcon.setImageResource(R.drawable.mine_farm_ic_sh);
                        break;
                    case 2:
                        stateText.setTextColor(0xFF3CB520);
                        stateIcon.setImageResource(R.drawable.mine_farm_ic_tg);
                        break;
                    case 3:
                        stateText.setTextColor(0xFFF7554A);
                        stateIcon.setImageResource(R.drawable.mine_farm_ic_wtg);
                        break;
                    default:
                        break;
                }
                stateText.setText(model.getThreadInfo().status_text);
                createTimeText.setText(model.getThreadInfo().getCreate_time_short());

                boolean hasTime;
                // visible drives the audit frame, its bottom line and the state line styling
                // below. It stays GONE only for status 2 with no time left.
                int visible = View.GONE;
                // Statuses other than 2 show the audit description and no countdown; the delete
                // label appears only for status 3.
                if(model.getThreadInfo().status != 2){
                    stateDescText.setText(model.getThreadInfo().audit_desc);
                    countdownView.setVisibility(View.GONE);
                    deleteText.setVisibility(model.getThreadInfo().status == 3 ? View.VISIBLE : View.GONE);
                    visible = View.VISIBLE;
                }else {
                    // Times are in seconds; for example, audit_expir_time 1060 and server_time
                    // 1000 leave 60 s, which updateCountdown shows as 60000 ms.
                    hasTime = model.getThreadInfo().audit_expir_time - model.getThreadInfo().server_time > 0;
                    if (hasTime)
                        visible = View.VISIBLE;
                    stateDescText.setText("剩余操作时间：");
                    if (hasTime) {
                        updateCountdown(countdownView, model);
                        synchronized (countdownViews){
                            // A recycled CountdownView may still be registered under its previous
                            // position. That entry is removed before the view is stored under this
                            // one, so the view appears in the map once.
                            int oldIndex = countdownViews.indexOfValue(countdownView);
                            if (oldIndex >= 0) countdownViews.removeAt(oldIndex);
                            countdownViews.put(position, countdownView);
                        }
                    } else {
                        // An expired status-2 row shows zeros, and this bind does not register it
                        // for ticking.
                        countdownView.allShowZero();
                    }
                    countdownView.setVisibility(visible);
                    deleteText.setVisibility(visible);
                }
                helper.getView(R.id.plaza_audit_frame).setVisibility(visible);
                helper.getView(R.id.plaza_audit_bottom_line).setVisibility(visible);
                helper.getView(R.id.plaza_state_bottom_line).setBackgroundColor(visible == View.VISIBLE?0xFFFEEAC4:0xFFE3E3E3);
                int margin = 0;
                // With the audit frame hidden, the state line is inset 10 dp on each side; with
                // the frame shown, the line spans the full width.
                if (visible != View.VISIBLE)
                    margin = DensityUtil.dip2px(mContext, 10.0F);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)stateBottomLine.getLayoutParams();
                params.setMargins(margin, 0, margin, 0);
                stateBottomLine.setLayoutParams(params);
            }
        }
    }

    @Override
    protected void b(BGAViewHolderHelper helper, int position, PlazaModule model) {
        // A fresh animation is loaded on every bind, and the linear interpolator keeps its rate
        // constant from start to end.
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.blue_refresh_loading_right);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        View ivNormalRefreshFooterChrysanthemum = helper.getView(R.id.iv_normal_refresh_footer_chrysanthemum);
        helper.getConvertView().setBackgroundResource(R.color.sys_default_bg_color);
        if (model.modelType == HAModel.ModelType.loading_more) {
            helper.getConvertView().setVisibility(View.VISIBLE);
            ivNormalRefreshFooterChrysanthemum.setVisibility(View.VISIBLE);
            ivNormalRefreshFooterChrysanthemum.startAnimation(operatingAnim);
            ((TextView) helper.getView(R.id.tv_normal_refresh_footer_status)).setText("加载中...");
            helper.getView(R.id.tv_normal_refresh_footer_status).setVisibility(View.VISIBLE);
        } else {
            ivNormalRefreshFooterChrysanthemum.clearAnimation();
            ivNormalRefreshFooterChrysanthemum.setVisibility(View.GONE);
            if(a()){
                ((TextView) helper.getView(R.id.tv_normal_refresh_footer_status)).setText("就这么多了");
                helper.getView(R.id.tv_normal_refresh_footer_status).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_normal_refresh_footer_status).setVisibility(View.GONE);
                helper.getConvertView().setVisibility(View.GONE);
            }
        }
    }

    private ImageView stateIcon;
    private TextView stateText;
    private TextView createTimeText;
    private TextView stateDescText;
    private TextView deleteText;
    private View stateBottomLine;
    private CountdownView countdownView;
    private SimpleDraweeView avatarImage;
    private TextView unameLabel;
    private TextView timeLabel;
    private TextView plazaTypeLabel;

    /**
     * Remaining time is the expiry minus the server time, converted from seconds to milliseconds;
     * 1000L makes the product a long.
     */
    private void updateCountdown(CountdownView view, PlazaModule model) {
        view.updateShow((model.getThreadInfo().audit_expir_time - model.getThreadInfo().server_time) * 1000L);
    }

    /**
     * The timer thread only posts refreshTask; all view work happens on the handler's thread.
     */
    private Timer refreshTimer;
    /**
     * Bound to the looper of the thread that constructs the adapter, so refreshTask runs on that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Maps each position to the view of a row with a running countdown. Its own monitor guards the
     * writes in fillData and the scans in refreshTask.
     */
    private final SparseArray<CountdownView> countdownViews;
    /**
     * Starts true so the constructor's startTimer call creates the first timer. A startTimer call
     * while ticking does nothing, and stopTimer sets the flag back so that a later start works.
     */
    private boolean timerPaused = true;
    public void startTimer() {
        if (timerPaused){
            // A cancelled Timer cannot be scheduled again, so each start creates a new one.
            if (refreshTimer != null) refreshTimer.cancel();
            timerPaused = false;
            refreshTimer = new Timer();
            // Fires immediately, then every 1000 ms.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(refreshTask);
                }
            }, 0, 1000);
        }
    }

    public void stopTimer() {
        timerPaused = true;
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // Also drops a refresh that was posted but has not yet run.
        handler.removeCallbacks(refreshTask);
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (countdownViews.size() == 0) return;
            synchronized (countdownViews){
                for (int i = countdownViews.size() - 1; i >= 0; i--){
                    int key = countdownViews.keyAt(i);
                    CountdownView countdownView = countdownViews.get(key);
                    // Each tick either retires an expired row, or refreshes its display and then
                    // moves the expiry one second closer. For example, with 3 s left, ticks show
                    // 3000, 2000 and 1000 ms, and the fourth tick finds no time left and removes
                    // the row.
                    PlazaModule model = (PlazaModule) countdownView.getTag();
                    boolean hasTime = model.getThreadInfo().audit_expir_time - model.getThreadInfo().server_time > 0;
                    if(!hasTime){
                        // Iterating from the end, so removing this entry skips none of the others.
                        countdownViews.remove(key);
                        // Rebinding lets fillData redraw the expired row with zeros and a hidden
                        // audit frame.
                        notifyDataSetChanged();
                    }else {
                        updateCountdown(countdownView, model);
                        // The model itself is changed, so the remaining time carries over when the
                        // row is bound again.
                        model.getThreadInfo().audit_expir_time -= 1;
                    }
                }
            }
        }
    };
}
