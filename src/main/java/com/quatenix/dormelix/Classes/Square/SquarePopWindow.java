/*
 * A full-screen popup offering up to three post types. showAt sizes the window to the display and
 * inflates the menu. It fills three DrawableTextView buttons from
 * ProjectConst.dataConfig.local_feed_add, giving each a name, a MenuEntity tag and an icon from a
 * local drawable or loaded by Glide, then slides every child in one after another. Tapping a
 * button runs animateSelection: the chosen button grows and fades while the others shrink and
 * fade. When that ends, it builds a PublishMsgFragment for the entry's forum, opens it through the
 * fragment from setFragment, and dismisses the popup. Tapping the background or pressing back runs
 * animateExit, which slides the children out in reverse order. setFragment must be called before a
 * button is tapped, because the selection path dereferences that fragment.
 */
package com.quatenix.dormelix.Classes.Square;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telsalix.weibo.KickBackAnimator;
import com.quatenix.modulebase.view.DrawableTextView;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SquarePopWindow extends PopupWindow implements View.OnClickListener {
    Activity activity;

    /**
     * Created without a Looper argument, so it posts to the thread that built the popup. Every
     * delayed entrance, exit and selection step runs through it.
     */
    private Handler handler = new Handler();
    /**
     * Used only by animateSelection. The entrance and exit animations have their own fixed
     * durations.
     */
    public int animDuration = 300;//ms

    /**
     * setupWindow fills this from the top of the visible frame, and showAtLocation uses it as the
     * y offset.
     */
    private int statusBarHeight;
    private RelativeLayout addLayout;
    private List<DataConfigModel.MenuEntity> menuEntities;
    private RelativeLayout popContent;
    private ProjectBaseFragment fragment;

    public void setFragment(ProjectBaseFragment fragment){
        this.fragment = fragment;
    }

    public SquarePopWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * The visible frame's top is the height above the app's content area. The window is then set
     * to the full display size, for example 1080 by 1920 pixels. A non-null background drawable
     * lets PopupWindow handle outside touches and the back key on older platform versions.
     */
    private void setupWindow() {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        // 全屏
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void showAt(final View anchorView) {
        setupWindow();

        // Inflated with no parent, so the window sets its size from setupWindow. Making it
        // clickable lets taps on empty areas reach the listener below.
        popContent = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.square_pop_window, null);

        popContent.setClickable(true);

        setContentView(popContent);
        final ViewGroup layout = addLayout = (RelativeLayout) popContent.findViewById(R.id.fish_post_add_linearlayout);
        // getDimension returns pixels as a float, truncated here. The value is used as both the
        // width and the height of each icon.
        final int imageSize = (int)activity.getResources().getDimension(R.dimen.main_add_height);
        DrawableTextView harvestView = (DrawableTextView) addLayout.findViewById(R.id.fish_harvest_id);
        DrawableTextView skillView = (DrawableTextView) addLayout.findViewById(R.id.fish_skill_id);
        DrawableTextView wycgView = (DrawableTextView)addLayout.findViewById(R.id.wycg_id);
        // The list order maps config entries to buttons: entry 0 goes to harvest, 1 to skill, and
        // 2 to wycg.
        final List<DrawableTextView> textViewList = new ArrayList<>();
        textViewList.add(harvestView);
        textViewList.add(skillView);
        textViewList.add(wycgView);
        DataConfigModel dataConfigModel = ProjectConst.dataConfig;
        if((null!=dataConfigModel)&&(null!=dataConfigModel.local_feed_add) && (dataConfigModel.local_feed_add.size() > 0) ){
            menuEntities = dataConfigModel.local_feed_add;
            // Only as many buttons as there are entries are filled, up to three. With five
            // entries, three buttons are filled. With two, the third button keeps its layout
            // defaults and gets no tag.
            final int size = Math.min(menuEntities.size(), textViewList.size());
            for(int i=0;i<size;i++){
                final DrawableTextView textView = textViewList.get(i);
                final DataConfigModel.MenuEntity menuEntity = menuEntities.get(i);
                textView.setTag(menuEntity);
                textView.setText(menuEntity.name);
                // Android never uses 0 as a valid resource id, so 0 here means no local drawable
                // matched icon, and the icon_3x image is fetched instead.
                int id = CommTool.getResourceId(menuEntity.icon,"drawable",this.activity);
                if(id!=0){
                    Drawable drawable = this.activity.getResources().getDrawable(id);
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // must be set first or the icon would not show at imageSize.
                    drawable.setBounds(0,0,imageSize,imageSize);
                    textView.setCompoundDrawables(null, drawable, null, null);
                }else{
                    // Glide delivers the bitmap later. The final textView captured for this
                    // iteration makes sure it lands on the right button.
                    Glide.with(activity)
                            .asBitmap()
                            .load(menuEntity.icon_3x)
                            .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                             Drawable drawable = new BitmapDrawable(SquarePopWindow.this.activity.getResources(),resource);
                             drawable.setBounds(0,0,imageSize,imageSize);
                             textView.setCompoundDrawables(null, drawable, null, null);
                        }
                    });
                }
            }
        }




        // Only taps on the background reach this listener. Each menu child's clicks go to this
        // popup's onClick, set in animateEntrance.
        popContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    animateExit(layout);
                }
            }
        });

        popContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking only ACTION_DOWN makes one back press start one exit. Returning false
                // leaves the key event unconsumed.
                if((event.getAction() == KeyEvent.ACTION_DOWN)){
                    if (keyCode == KeyEvent.KEYCODE_BACK){
                        animateExit(layout);
                    }
                }
                return false;
            }
        });


        // Runs before the window is shown. Each child is hidden at once and revealed by delayed
        // posts, so the buttons slide in after the popup appears.
        animateEntrance(layout);
        setOutsideTouchable(true);
        // Focusable lets the content view receive key events, including back.
        setFocusable(true);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, statusBarHeight);
    }

    /**
     * Registers this popup as each child's click handler, then delays child i by i times 50 ms.
     * With three children, that is 0, 50 and 100 ms. Each child then slides up from 600 px below
     * to its place over 300 ms, with an overshoot at the end.
     */
    private void animateEntrance(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    ValueAnimator va = ObjectAnimator.ofFloat(child, "translationY",
                            600, 0);
                    va.setDuration(300);
                    new KickBackAnimator().setDuration(150);
                    va.setInterpolator(new OvershootInterpolator());

                    va.start();
                }
            }, i * 50);
        }
    }

    /**
     * Runs the children in reverse order: with three children, child 2 starts at 0 ms, child 1 at
     * 50 ms and child 0 at 100 ms. Each slides from 0 to 800 px down over 200 ms, shaped by a
     * KickBackAnimator evaluator, and is hidden when it ends.
     */
    private void animateExit(final ViewGroup layout) {
        int count = layout.getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = layout.getChildAt(i);
            child.setOnClickListener(this);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    ValueAnimator va = ObjectAnimator.ofFloat(child, "translationY",
                            0, 800);
                    va.setDuration(200);
                    KickBackAnimator evaluator = new KickBackAnimator();
                    evaluator.setDuration(100);
                    va.setEvaluator(evaluator);

                    va.start();
                    // The listener is added after start, but the end is reported on a later frame,
                    // so onAnimationEnd still fires.
                    va.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            }, (count - i - 1) * 50);

            // Only a child with id wycg_id schedules the final close, at (count - 1) * 50 + 160
            // ms. With three children that is 260 ms, which is 40 ms before child 0's slide,
            // started at 100 ms, would finish.
            if (child.getId() == R.id.wycg_id) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissImmediately();
                    }
                }, (count - 1) * 50 + 160);
            }
        }
    }

    @Override
    public void onClick(View p1) {
        // If a button has no MenuEntity tag, an empty one is used, so the forum event is logged
        // with that entity's default forum_id. A forum_id of 11 would log "fish_add_11".
        DataConfigModel.MenuEntity info = new DataConfigModel.MenuEntity();
        if( p1.getTag() instanceof DataConfigModel.MenuEntity){
            info = (DataConfigModel.MenuEntity)p1.getTag();
        }
        switch (p1.getId()) {
            case R.id.fish_harvest_id:
                MobclickAgent.onEvent(activity, "fish_add_harvest");
                MobclickAgent.onEvent(activity,"fish_add_"+info.forum_id);
                animateSelection(p1);
                break;

            case R.id.fish_skill_id:
                MobclickAgent.onEvent(activity,"fish_add_skill");
                MobclickAgent.onEvent(activity,"fish_add_"+info.forum_id);
                animateSelection(p1);
                break;
            case R.id.wycg_id:
                MobclickAgent.onEvent(activity,"fish_add_"+info.forum_id);
                animateSelection(p1);
                break;
            default:
                break;
        }
    }

    /**
     * Starts animateExit on popContent while showing, then closes the window in the same call.
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            animateExit(popContent);
        }
        super.dismiss();
    }

    /**
     * Skips the override, so no exit animation starts. animateExit's timer and the key and
     * background handlers end here.
     */
    public void dismissImmediately() {
        super.dismiss();
    }

    /**
     * 选择动画
     */
    public void animateSelection(View selectedView) {
        // The tag is the MenuEntity set in showAt. It is null for a button that no config entry
        // filled.
        DataConfigModel.MenuEntity menuEntity = null;
        if(selectedView.getTag() instanceof  DataConfigModel.MenuEntity){
            menuEntity = (DataConfigModel.MenuEntity)selectedView.getTag();
        }
        final DataConfigModel.MenuEntity fmenuEntity = menuEntity;
        // Passing true makes the set's interpolator apply to every animation in it.
        AnimationSet selectItemSet = new AnimationSet(true);
        AnimationSet unselectedItemSet = new AnimationSet(true);
        ScaleAnimation selectedScaleAnim, unSelectedScaleAnim;

        // 选中的放大并消失
        selectedScaleAnim = new ScaleAnimation(1f, 1.8f, 1f, 1.8f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        selectedScaleAnim.setDuration(animDuration);
        selectedScaleAnim.setFillAfter(true);

        // 未选中的缩小并消失
        unSelectedScaleAnim = new ScaleAnimation(1f, 0.2f, 1f, 0.2f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        unSelectedScaleAnim.setDuration(animDuration);
        unSelectedScaleAnim.setFillAfter(true);

        // This one fade is added to both sets, so the chosen and the other buttons fade from 1 to
        // 0 over the same animDuration.
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
        alphaAnim.setDuration(animDuration);

        selectItemSet.addAnimation(selectedScaleAnim);
        selectItemSet.addAnimation(alphaAnim);
        // fillAfter keeps each button scaled and transparent after its animation ends, instead of
        // snapping back before the popup closes.
        selectItemSet.setFillAfter(true);

        unselectedItemSet.addAnimation(unSelectedScaleAnim);
        unselectedItemSet.addAnimation(alphaAnim);
        unselectedItemSet.setFillAfter(true);

        // Buttons are matched by id. For example, tapping skill makes skill scale from 1 to 1.8
        // and fade while harvest and wycg scale to 0.2 and fade, all starting 50 ms later.
        for (int i = 0; i < addLayout.getChildCount(); i++) {
            final View childView = addLayout.getChildAt(i);
            if (childView.getId() == selectedView.getId()) {
                final DataConfigModel.MenuEntity menuEntity1 = fmenuEntity;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        childView.startAnimation(selectItemSet);
                        // The listener is set right after startAnimation in the same run. The end
                        // is reported on a later frame, so the listener is in place by then.
                        selectItemSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                // The forum comes from the tag's forum_id first. Without a tag,
                                // fixed fallbacks by button id are used: 11, 2 and 28. Only the
                                // first three cases put forum_id into the bundle.
                                PublishMsgFragment fragment = null;
                                Bundle bundle = new Bundle();
                                if(null!=menuEntity1){
                                    fragment = PublishMsgFragment.newInstance(""+menuEntity1.forum_id,menuEntity1.name);
                                    bundle.putString("forum_id",""+menuEntity1.forum_id);
                                }else if(selectedView.getId() == R.id.fish_harvest_id){
                                    fragment = PublishMsgFragment.newInstance("11","渔获");
                                    bundle.putString("forum_id","11");
                                }else if (selectedView.getId() == R.id.fish_skill_id){
                                    fragment = PublishMsgFragment.newInstance("2","技巧");
                                    bundle.putString("forum_id","2");
                                }else if (selectedView.getId() == R.id.wycg_id){
                                    fragment = PublishMsgFragment.newInstance("28","文苑茶馆");
                                }

                                final PublishMsgFragment ffragment = fragment;
                                // The popup is dismissed 200 ms after the selection animation
                                // ends, while the publish screen is opened right away below.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismiss();
                                    }
                                }, 200);

                                // The class name and bundle are passed to
                                // CommTool.requireLoginWithExtras, and the publish fragment is
                                // opened only when that call returns true.
                                boolean needLogin = CommTool.requireLoginWithExtras(SquarePopWindow.this.fragment.getActivity(),ffragment.getClass().getName(),bundle);
                                if(needLogin){
                                    SquarePopWindow.this.fragment.BaseOpen(true, PublishMsgFragment.TAG, SquarePopWindow.this.fragment, ffragment);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }, 50);
            } else {
                // Every button that was not chosen shares the same unselectedItemSet instance and
                // starts it after the same 50 ms delay.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        childView.startAnimation(unselectedItemSet);
                    }
                }, 50);
            }
        }


    }
}
