/*
 * Shows a full-screen popup of menu buttons over a blurred snapshot of the activity, animates the
 * buttons in and out, and opens a matching fragment when one is picked. showMenu inflates the
 * layout, binds up to five DrawableTextViews to ProjectConst.dataConfig.plus, sets their margins,
 * starts the entry animations and shows the window. A tap on an item reaches onClick, which logs
 * MobclickAgent events and calls animateItemSelected. When that animation ends, it picks the
 * fragment, queues the dismissal and opens the fragment through the ProjectBaseFragment given to
 * setFragment. Every delayed step goes through one Handler, and the animations and dismiss read
 * menuLayout and contentView, which only showMenu sets.
 */
package com.telsalix.weibo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quatenix.modulebase.view.DrawableTextView;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.FishFarmAddFragment;
import com.quatenix.dormelix.Classes.ixrario.add.IxraRioAddFragment;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MoreWindow extends PopupWindow implements View.OnClickListener {
    private String logTag = MoreWindow.class.getSimpleName();
    /**
     * Drawing cache of the decor view and its blurred copy; each captureBlurredBackground call
     * reassigns both, and the blurred one becomes the popup background.
     */
    private Bitmap drawingCache = null;
    private Bitmap blurredBitmap = null;

    private RelativeLayout contentView;
    Activity activity;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the window, and
     * every postDelayed runnable below runs on that thread's looper.
     */
    private Handler handler = new Handler();
    //记录屏幕尺寸
    private int screenWidth;
    private int screenHeight;
    /**
     * Duration in ms of both selection animation sets in animateItemSelected; it is public, so a
     * caller can change it before a selection.
     */
    public int animDuration = 300;
    private RelativeLayout menuLayout;
    /**
     * The plus list from the data config; each entry is bound by index to a tab and stored as that
     * tab's tag.
     */
    private List<DataConfigModel.MenuEntity> menuEntities;

    /**
     * Host used to open the chosen fragment; setFragment must be called before an item is
     * selected, because the selection end handler dereferences it.
     */
    private ProjectBaseFragment fragment;

    public MoreWindow(Activity activity) {
        this.activity = activity;
    }
    public void setFragment(ProjectBaseFragment fragment){
        this.fragment = fragment;
    }
    /**
     * Sizes the popup to the display's pixel width and height; showMenu does not set the size, so
     * call this before showMenu to get a full-screen window.
     */
    public void updateScreenSize(){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        this.setWidth(screenWidth);
        this.setHeight(screenHeight);
    }

    /**
     * Snapshots the activity's decor view, shrinks it ninefold into a new ARGB_8888 bitmap and
     * passes that to FastBlur.blur with radius 20, keeping the returned bitmap and logging the
     * elapsed ms. A 1080 by 1920 capture gives a 120 by 213 bitmap (integer division), which the
     * BitmapDrawable then draws as the full window background.
     */
    private Bitmap captureBlurredBackground() {
        // 先截取当前桌面，做模糊处理作为PopupWindow背景
        long startMs = System.currentTimeMillis();
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        drawingCache = decorView.getDrawingCache();
        int scaleRatio = 9;
        blurredBitmap = Bitmap.createBitmap(drawingCache.getWidth() / scaleRatio,
                drawingCache.getHeight() / scaleRatio, Bitmap.Config.ARGB_8888);
        Canvas anotherCanvas = new Canvas(blurredBitmap);
        // Scaling the canvas by 1/9 lets drawBitmap at 0,0 fit the whole capture into the small
        // bitmap, and FILTER_BITMAP_FLAG smooths the downscale.
        anotherCanvas.scale(1 / (float) scaleRatio, 1 / (float) scaleRatio);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        anotherCanvas.drawBitmap(drawingCache, 0, 0, paint);
        int radius = 20;
        blurredBitmap = FastBlur.blur(blurredBitmap, radius, true);
        long endMs = System.currentTimeMillis();
        DLog.log(logTag, "blur time is:" + (endMs - startMs));
        return blurredBitmap;
    }


    /**
     * Builds the menu and shows it at the bottom of the window that holds view. The steps run in
     * this order: bind the tabs, set the margins, wire the blank-area tap, start the close-button
     * and item entry animations, then set the blurred background and show.
     */
    public void showMenu(final View view, int num) {
        contentView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.center_add_more_window, null);
        // Clickable, so taps on the empty area reach the listener set below instead of passing
        // through.
        contentView.setClickable(true);
        setContentView(contentView);

        menuLayout = (RelativeLayout) contentView.findViewById(R.id.fish_post_add_linearlayout);
        final int iconSize = (int) activity.getResources().getDimension(R.dimen.main_add_height);

        final DrawableTextView harvestView = (DrawableTextView) menuLayout.findViewById(R.id.fish_harvest_id);
        final DrawableTextView skillView = (DrawableTextView) menuLayout.findViewById(R.id.fish_skill_id);
        final DrawableTextView toolView = (DrawableTextView) menuLayout.findViewById(R.id.fish_tool_id);
        final DrawableTextView pointView = (DrawableTextView) menuLayout.findViewById(R.id.fish_add_point_id);
        DrawableTextView shopView = (DrawableTextView) menuLayout.findViewById(R.id.fish_add_shop_id);
        // This order fixes which config entry binds to which view: entry 0 to harvest, 1 to skill,
        // 2 to tool, 3 to point, 4 to shop.
        final List<DrawableTextView> tabs = new ArrayList<>();
        tabs.add(harvestView);
        tabs.add(skillView);
        tabs.add(toolView);
        tabs.add(pointView);
        tabs.add(shopView);

        DataConfigModel dataConfigModel = ProjectConst.dataConfig;
        // Without config entries the tabs keep the layout's text and icons and get no tag, which
        // sends onClick and animateItemSelected to their view-id cases. plus must hold no more
        // than five entries, since index i selects tabs.get(i).
        if (dataConfigModel != null && dataConfigModel.plus != null && dataConfigModel.plus.size() > 0) {
            menuEntities = dataConfigModel.plus;
            int length = menuEntities.size();
            for (int i = 0; i < length; i++) {
                final DrawableTextView tab = tabs.get(i);
                DataConfigModel.MenuEntity item = menuEntities.get(i);
                tab.setTag(item);
                tab.setText(item.name);
                // A nonzero id means item.icon names a bundled drawable, which is used directly.
                // Otherwise icon_3x is loaded with Glide and applied when ready, so that tab shows
                // its layout icon until then. Either way the icon is an iconSize square placed
                // above the text.
                int id = CommTool.getResourceId(item.icon, "drawable", activity);
                if (id != 0) {
                    Drawable drawable =
                            activity.getResources().getDrawable(id);
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    tab.setCompoundDrawables(null, drawable, null, null);
                } else {
                    Glide.with(activity)
                            .asBitmap()
                            .load(item.icon_3x).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(activity.getResources(), resource);
                            drawable.setBounds(0, 0, iconSize, iconSize);
                            tab.setCompoundDrawables(null, drawable, null, null);
                        }
                    });
                }
            }
        }

        // Margins come from Const.connectTimeout and the icon size h. The first margin,
        // (connectTimeout - 3h) / 4, goes to skill, tool and shop; point gets (connectTimeout - 2h
        // - 3 * first) / 2. With 1000 and 200: (1000 - 600) / 4 = 100, then (1000 - 400 - 300) / 2
        // = 150.
        int margin  = (Const.connectTimeout -(int) (activity.getResources().getDimension(R.dimen.main_add_height)*3))/4;
        RelativeLayout.LayoutParams params  = (RelativeLayout.LayoutParams)skillView.getLayoutParams();
        params.leftMargin = margin;
        skillView.setLayoutParams(params);
        params  = (RelativeLayout.LayoutParams)toolView.getLayoutParams();
        params.leftMargin = margin;
        toolView.setLayoutParams(params);
        params  = (RelativeLayout.LayoutParams)shopView.getLayoutParams();
        params.leftMargin = margin;
        shopView.setLayoutParams(params);
        margin  = (Const.connectTimeout -(int) (activity.getResources().getDimension(R.dimen.main_add_height)*2)-margin*3)/2;
        params  = (RelativeLayout.LayoutParams)pointView.getLayoutParams();
        params.leftMargin = margin;
        pointView.setLayoutParams(params);
        final RelativeLayout menu = menuLayout;
        final ImageView closeButton = (ImageView) contentView.findViewById(R.id.center_window_close);
        // A tap on the blank area plays the exit animation, which schedules the window's dismissal
        // itself.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    animateItemsOut(menu);
                }
            }
        });

        // Turns the close button 45 degrees about its centre and holds it there; animateItemsOut
        // turns it back from 45 to 0.
        RotateAnimation buttonRotateAnimation = new RotateAnimation(0, 45,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        buttonRotateAnimation.setDuration(200);
        buttonRotateAnimation.setFillAfter(true);
        closeButton.startAnimation(buttonRotateAnimation);
        animateItemsIn(menu);
        // The background is captured here at show time, so it reflects the activity as it looks
        // when the menu opens.
        this.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), this.captureBlurredBackground()));
        // With focus and outside touches enabled, PopupWindow's own dismissals go through the
        // overridden dismiss below.
        this.setOutsideTouchable(true);
        setFocusable(true);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Hides every child and registers this as its click listener. Each child then appears after i
     * * 50 ms and slides up from translationY 600 to 0 over 300 ms with an overshoot; with five
     * children the starts fall at 0, 50, 100, 150 and 200 ms.
     */
    private void animateItemsIn(ViewGroup layout) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View item = layout.getChildAt(i);
            item.setOnClickListener(this);
            item.setVisibility(View.INVISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    item.setVisibility(View.VISIBLE);
                    ValueAnimator tabAnim = ObjectAnimator.ofFloat(item, "translationY", 600, 0);
                    tabAnim.setDuration(300L);
                    final KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(150f);
                    tabAnim.setInterpolator(new OvershootInterpolator());
                    tabAnim.start();
                }
            }, i * 50);
        }
    }

    /**
     * Reverses the close-button rotation and drops every child from translationY 0 to 800 over 200
     * ms, using KickBackAnimator as the evaluator and hiding the child when it ends. Delays run in
     * reverse child order, (childCount - i - 1) * 50 ms, so the last child moves first.
     */
    private void animateItemsOut(ViewGroup layout) {
        ImageView ivClose = (ImageView) getContentView().findViewById(R.id.center_window_close);
        RotateAnimation buttonRotateAnimation = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        buttonRotateAnimation.setDuration(200);
        ivClose.startAnimation(buttonRotateAnimation);
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View item = layout.getChildAt(i);
            item.setOnClickListener(this);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    item.setVisibility(View.VISIBLE);
                    ValueAnimator tabAnim = ObjectAnimator.ofFloat(item, "translationY", 0, 800);
                    tabAnim.setDuration(200);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(100f);
                    tabAnim.setEvaluator(kickAnimator);
                    tabAnim.start();
                    tabAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            item.setVisibility(View.INVISIBLE);
                        }
                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            }, (childCount - i - 1) * 50);

            // The final close is scheduled only when the layout holds the shop view, at 50 *
            // (childCount - 1) + 160 ms; with five children that is 360 ms.
            if(item.getId() == R.id.fish_add_shop_id){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MoreWindow.this.dismissWindow();
                    }
                },50 * (childCount-1) +  (100 + 60)  * 1);
            }
        }
    }


    /**
     * Reads the tapped view's MenuEntity tag, or uses an empty MenuEntity when the view is
     * untagged, so the forum_id concatenation gets that field's default. Logs a per-type event,
     * plus a forum event for tool, harvest and skill, then starts the selection animation; any
     * other id does nothing.
     */
    @Override
    public void onClick(View v) {
        DataConfigModel.MenuEntity item = new DataConfigModel.MenuEntity();
        if (v.getTag() instanceof DataConfigModel.MenuEntity) {
            item = (DataConfigModel.MenuEntity) v.getTag();
        }
        switch (v.getId()) {
            case R.id.fish_tool_id:
                MobclickAgent.onEvent(activity, "fish_add_tool");
                MobclickAgent.onEvent(activity, "fish_add_" + item.forum_id);
                animateItemSelected(v);
                break;
            case R.id.fish_harvest_id:
                MobclickAgent.onEvent(activity, "fish_add_harvest");
                MobclickAgent.onEvent(activity, "fish_add_" + item.forum_id);
                animateItemSelected(v);
                break;
            case R.id.fish_skill_id:
                MobclickAgent.onEvent(activity, "fish_add_skill");
                MobclickAgent.onEvent(activity, "fish_add_" + item.forum_id);
               animateItemSelected(v);
                break;
            case R.id.fish_add_shop_id:
                MobclickAgent.onEvent(activity, "fish_add_shop");
                animateItemSelected(v);
                break;
            case R.id.fish_add_point_id://钓场
                MobclickAgent.onEvent(activity, "fish_add_pointer");
                animateItemSelected(v);
                break;
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            animateItemsOut(contentView);
        }
        super.dismiss();
    }

    /**
     * Closes through PopupWindow directly and skips the override above, so the delayed close from
     * animateItemsOut does not start another exit animation.
     */
    public void dismissWindow() {
        super.dismiss();
    }

    /**
     * After 50 ms, grows the tapped child to 1.8x while fading it out, and shrinks every other
     * child of menuLayout to 0.2x while fading. Both sets share one AlphaAnimation and keep their
     * end state. Only the tapped child's set carries the listener that builds and opens the
     * fragment.
     */
    public  void  animateItemSelected(final View v) {
        DataConfigModel.MenuEntity item = null;
        if (v.getTag() instanceof DataConfigModel.MenuEntity) {
            item = (DataConfigModel.MenuEntity) v.getTag();
        }
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(animDuration);
        scaleAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(animDuration);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillAfter(true);

        AnimationSet animationSet2 = new AnimationSet(true);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation2.setDuration(animDuration);
        scaleAnimation2.setFillAfter(true);
        animationSet2.addAnimation(scaleAnimation2);
        animationSet2.addAnimation(alphaAnimation);
        animationSet2.setFillAfter(true);
        final DataConfigModel.MenuEntity clicked = item;
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            final View child = menuLayout.getChildAt(i);
            // Matching is by id, so v must share its id with a child of menuLayout for any
            // fragment to open.
            if (child.getId() == v.getId()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        child.startAnimation(animationSet);
                        // Setting the listener just after startAnimation still catches the end,
                        // because the animation only advances on later frames.
                        animationSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                Bundle bundle = new Bundle();
                                androidx.fragment.app.Fragment fishFrag = null;
                                // A tagged entry picks the fragment by its target: add_fishing,
                                // add_thread (using the entry's forum_id and name, with the
                                // forum_id also put in the bundle) or add_shop. Any other target
                                // leaves fishFrag null.
                                if(clicked != null) {
                                    if ("add_fishing".equals(clicked.target)) {
                                        fishFrag = FishFarmAddFragment.newInstance();
                                    } else if ("add_thread".equals(clicked.target)) {
                                        fishFrag = PublishMsgFragment.newInstance("" + clicked.forum_id, clicked.name);
                                        bundle.putString("forum_id",""+ clicked.forum_id);
                                    } else if ("add_shop".equals(clicked.target)) {
                                        fishFrag = IxraRioAddFragment.newInstance();
                                    }
                                }else {

                                    // Untagged views map by id to fixed fragments; harvest, skill
                                    // and tool open PublishMsgFragment with forum ids 11, 2 and 55
                                    // and their labels.
                                    if (v.getId() == R.id.fish_add_point_id) {//钓场、
                                        fishFrag = FishFarmAddFragment.newInstance();
                                    } else if(v.getId() == R.id.fish_harvest_id) {//渔获
                                        fishFrag = PublishMsgFragment.newInstance("11", "渔获");
                                        bundle.putString("forum_id","11");
                                    }else if(v.getId() == R.id.fish_skill_id) {//技巧
                                        fishFrag = PublishMsgFragment.newInstance("2", "技巧");
                                        bundle.putString("forum_id","2");
                                    }else if(v.getId() == R.id.fish_tool_id) {//渔具
                                        fishFrag = PublishMsgFragment.newInstance("55", "渔具");
                                        bundle.putString("forum_id","55");
                                    }else if(v.getId() == R.id.fish_add_shop_id) {//商家
                                        fishFrag = IxraRioAddFragment.newInstance();
                                    }
                                }
                                // Closes the window 200 ms later through the overridden dismiss,
                                // which replays the exit animation if the window is still showing.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MoreWindow.this.dismiss();
                                    }
                                },200);
                                // The fragment's class name and the bundle go to
                                // CommTool.requireLoginWithExtras, and BaseOpen runs only when it
                                // returns true. The tag follows the same choice as the fragment:
                                // by target for tagged entries, by view id otherwise, with
                                // PublishMsgFragment.TAG for the remaining cases.
                                if (CommTool.requireLoginWithExtras(MoreWindow.this.fragment.getActivity(), fishFrag.getClass().getName(), bundle)) {
                                    if(clicked != null){
                                        if("add_shop".equals(clicked.target)){
                                            MoreWindow.this.fragment.BaseOpen(true, IxraRioAddFragment.className, MoreWindow.this.fragment, fishFrag);
                                        }else if("add_fishing".equals(clicked.target)){
                                            MoreWindow.this.fragment.BaseOpen(true, FishFarmAddFragment.TAG, MoreWindow.this.fragment, fishFrag);
                                        }else{
                                            MoreWindow.this.fragment.BaseOpen(true, PublishMsgFragment.TAG, MoreWindow.this.fragment, fishFrag);
                                        }
                                    }else {
                                        if (v.getId() == R.id.fish_add_shop_id) {
                                            MoreWindow.this.fragment.BaseOpen(true, IxraRioAddFragment.className, MoreWindow.this.fragment, fishFrag);
                                        } else if (v.getId() == R.id.fish_add_point_id) {
                                            MoreWindow.this.fragment.BaseOpen(true, FishFarmAddFragment.TAG, MoreWindow.this.fragment, fishFrag);
                                        } else {
                                            MoreWindow.this.fragment.BaseOpen(true, PublishMsgFragment.TAG, MoreWindow.this.fragment, fishFrag);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }, 50);

            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        child.startAnimation(animationSet2);
                    }
                }, 50);
            }
        }
    }
}
