/*
 * A Gallery that moves one item at a time. Flings and a timer both go through scrollLeft or
 * scrollRight: these nudge the content with onScroll, move the selection with a DPAD key event,
 * and report the new position to an optional GalleryFlowHandle after a short delay. The timer task
 * runs on a Timer thread and only sends a message to a Handler, so the scrolling happens on the
 * looper of the thread that created the view. dispatchTouchEvent keeps horizontal drags inside the
 * gallery, except at its first and last positions or when the drag is mostly vertical.
 */
package com.quatenix.dormelix.Classes.Common.Views.Gallery;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.quatenix.common.util.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class GalleryFlow extends Gallery {

	private final int defaultState = 1;
	/**
	 * Reset to defaultState on every ACTION_DOWN and set to 0 once the parent may intercept, so
	 * later MOVE events of that gesture skip the checks.
	 */
	private int touchState = defaultState;
	private float downX;
	private float downY;

	//**********************************************************************************
	// 下面是auto sliding的相关代码
	private Timer timer = null;
	private TimerTask autoSlideTask;
	// 设置自动滑动的时间， 单位毫秒
	private final long autoSlideDelay = 5000;
	private final long autoSlidePeriod = 5000;
	//手动手动课件动画的过度时间时间
	private final int callbackDelay = 250;
	//是否自动滚动
	private boolean isAutoSliding = false;
	/**
	 * While true, flings are consumed without moving and startAutoSlide does nothing.
	 */
	private boolean ignoreFling = false;

	public GalleryFlow(Context context) {
		super(context);
		initScrollStep(context);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScrollStep(context);
	}

	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScrollStep(context);
	}

	////////////////////////////////////////////////////////////////////////////////////
	//回调函数
	public interface GalleryFlowHandle{
		public void onItemSelected(int position);
	}
	private GalleryFlowHandle flowHandle = null;
	public void setGalleryFlowHandle(GalleryFlowHandle handle){
		flowHandle = handle;
	}
	////////////////////////////////////////////////////////////////////////////////////
	//设置是否启动自动滚动
	private boolean autoSlideEnabled = true;
	public void setEnableAutoSlide(boolean b){
		autoSlideEnabled = b;
	}

	/**
	 * Both the task and the Timer are cancelled. A cancelled Timer cannot schedule again, so timer
	 * is nulled and startAutoSlide creates a new one.
	 */
	public void stopAutoSlide(){
		if( isAutoSliding ){
			isAutoSliding = false;
			if(null != autoSlideTask){
				autoSlideTask.cancel();
			}
			if(null != timer){
				timer.cancel();
				timer = null;
			}
		}
	}
	/**
	 * 启动自动滚动
	 */
	public void startAutoSlide(){
		// The isAutoSliding guard keeps a second task from being scheduled while one is running.
		if (autoSlideEnabled && !isAutoSliding && !ignoreFling) {
			isAutoSliding = true;
			if(null == timer){
				timer = new Timer();
			}
			if(null != autoSlideTask){
				autoSlideTask.cancel();
			}
			autoSlideTask = new TimerTask(){
				public void run() {
					Message message = Message.obtain();
					message.what = 1;
					handler.sendMessage(message);
				}
			};
			// The first tick comes 5000 ms after starting, then every 5000 ms; each tick scrolls
			// right by one item.
			timer.schedule(autoSlideTask, autoSlideDelay, autoSlidePeriod);
		}
	}
	//Timer off
	/////////////////////////////////////////////////////////////////////////////////////////////
	//自动滚动代码
	private Handler handler = new Handler() {
		public void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
				case 1:
					// 1 is the only message code sent, from autoSlideTask.
					scrollRight();
					break;
			}
		}
	};

	/////////////////////////////////////////////////////////////////////////////////////////////
	//手势代码
	private int flingDistance = 3;
	private void initScrollStep(Context context){
		try {
			// The starting value of 3 is converted through DensityUtil.dip2px and then doubled. If
			// the conversion throws NotFoundException, the value stays at 3.
			flingDistance = DensityUtil.dip2px(context, flingDistance);
			//滑动距离过小，所以放大2倍
			flingDistance *= 2;
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/** Implement the OnGestureListener */
	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2, float dx,
						   float dy) {

		boolean isFling = true;
		if (ignoreFling == true) {
			// Returning true here consumes the fling with no movement; a handled fling below
			// returns false.
			isFling = true;
		}else {
			// A finger that ends to the right of where it started shows the previous item, and one
			// that ends to the left shows the next.
			if(event2.getX() > event1.getX()){
				scrollLeft();

			}else{
				scrollRight();
			}

			//更新自动滚动
			stopAutoSlide();
			startAutoSlide();
			isFling = false;
		}
		return isFling;
	}

	private void scrollLeft() {
		// The content is shifted by flingDistance before the key event changes the selection.
		onScroll(null, null, -flingDistance, 0);
		onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		notifySelected();
	}

	private void scrollRight() {
		onScroll(null, null, flingDistance, 0);
		onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		notifySelected();
	}

	public void setIsIgnoreFling(boolean isIgnore) {
		this.ignoreFling = isIgnore;
	}
	//Gesture off

	private void notifySelected(){
		if(null != flowHandle){
			// 延迟回调，等待选中位置更新
			postDelayed(
					new Runnable() {
						@Override
						public void run() {
							flowHandle.onItemSelected(GalleryFlow.this.getSelectedItemPosition());
						}
					}
					, callbackDelay);
		}
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The gallery claims the gesture at touch-down, and the MOVE checks below can hand
				// it back.
				getParent().requestDisallowInterceptTouchEvent(true);

				touchState = defaultState; // 初始化
				downX = x;
				downY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchState == defaultState) {
					// The parent may take over when the drag goes right by more than 5 px at the
					// first item, left by more than 5 px at the last item (getCount() - 1), or
					// mostly vertical by more than 5 px.
					if (x - downX > 5  &&  getSelectedItemPosition() == 0) {
						touchState = 0;
						getParent().requestDisallowInterceptTouchEvent(false);
					}
					if (x - downX < -5  &&  getSelectedItemPosition() == getAdapter().getCount() - 1) {
						touchState = 0;
						getParent().requestDisallowInterceptTouchEvent(false);
					}
					if (Math.abs(y - downY) > Math.abs(x - downX) && Math.abs(y - downY) > 5 ) {
						touchState = 0;
						getParent().requestDisallowInterceptTouchEvent(false);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}
		// Always returns true, whatever super returns, so this view keeps receiving the rest of
		// the gesture.
		super.dispatchTouchEvent(ev);
		return true;
	}
}
