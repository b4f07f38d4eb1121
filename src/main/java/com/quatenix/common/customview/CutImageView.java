/*
 * Shows a bitmap behind a fixed crop frame centred in the view, lets the user drag it with one
 * finger and pinch-zoom it, and renders the framed part into a new bitmap. init must run before
 * any touch, because it creates the scale detector and the paints. onLayout then reads the
 * drawable's bitmap, sizes the frame from the cut mode and the screen density, and sets the image
 * matrix so the image covers the frame and is centred. Touches and pinches post translations and
 * scales onto that same matrix, and adjustPan snaps the image back over the frame when a finger
 * lifts. cutImage copies the matrix, moves the frame's corner to the origin and scales it to the
 * destination size.
 */
package com.quatenix.common.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class CutImageView extends ImageView implements
		ScaleGestureDetector.OnScaleGestureListener {

	private final static String TAG = CutImageView.class.getSimpleName();			

	// 裁剪模式：-1 按图片比例自动，1 竖版，0 正方形，其他为横版
	private int mCutMode = 0;  
	/**
	 * Pixel size of the bitmap made by cutImage; in the horizontal mode with unequal values they
	 * also set the frame's aspect ratio.
	 */
	private int mDestWidth = 0;
	private int mDestHeight = 0;

	/**
	 * Frame size in pixels, computed in onLayout; onDraw uses it to place the darkened strips.
	 */
	private int outlineWidth = 0;  
	private int outlineHeight = 0;

	//处理窗口滑动
	private static final int INVALID_POINTER_ID = -1;
	/**
	 * Id of the pointer whose motion drives dragging; it is set to INVALID_POINTER_ID on up and
	 * cancel.
	 */
	private int mActivePointerId;
	private float mLastX;
	private float mLastY; 
	private ScaleGestureDetector mScaleDetector;

	/**
	 * Upper limit on the matrix x-scale enforced in adjustScale; if the frame-covering scale is
	 * already at least 4, pinching and scale clamping are both turned off.
	 */
	private static final int MAX_SCALE = 4;

	/**
	 * The bitmap's own bounds at the origin; requestImageBounds maps them through the matrix to
	 * get the on-screen bounds.
	 */
	private RectF mImageOriRect = new RectF(); 
	private Matrix mImageMatrix;
	private Bitmap mBitmap;

	//裁剪框相关
	private Paint mMaskPaint = new Paint();
	private Paint mOutlinePaint = new Paint();
	private RectF  mCropBounds = new RectF();
	private Path   mCropPath   = new Path();
	/**
	 * Set in onLayout to 0 for the vertical frame, 1 for the square one and 2 for the horizontal
	 * one; cutImage reads it to pick the output size.
	 */
	private int    mVertical   = 0;

	private int    mRealBigDimens;
	private int    mRealSmallDimens;

	/**
	 * Smallest scale at which the image still covers the frame, and the lower limit that
	 * adjustScale restores.
	 */
	private float  mOriginScale;
	/**
	 * Becomes true after the first layout that has a bitmap; until then onScaleBegin refuses
	 * pinches.
	 */
	private boolean mSetuped = false;
	private Rect    mDrawRect = new Rect();

	public CutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("NewApi")
	public void init(int cutMode,int destWidth, int destHeight){
		mCutMode  = cutMode;
		mDestWidth = destWidth;
		mDestHeight = destHeight;
		// Alpha 119 of 255 makes the mask semi-transparent black, so the image outside the frame
		// stays dimly visible.
		mMaskPaint.setColor(Color.argb(119, 0, 0, 0));
		mMaskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mOutlinePaint.setColor(Color.argb(119, 255, 255, 255));
		mOutlinePaint.setStrokeWidth(2.f);
		mOutlinePaint.setStyle(Paint.Style.STROKE);
		mOutlinePaint.setAntiAlias(true);
		mScaleDetector = new ScaleGestureDetector(getContext(),this);

		// Draws through a software layer, which the clipPath with Region.Op.DIFFERENCE in onDraw
		// relies on where hardware drawing does not support that clip.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			setLayerType(View.LAYER_TYPE_SOFTWARE, null); 
		}

	}

	/**
	 * Only stores the mode and redraws; the frame is sized in onLayout, so the new mode changes
	 * the frame only at the next layout.
	 */
	public boolean resetCropBorder(int cutMode){
		mCutMode  = cutMode;
		this.invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn at all until onLayout has found a live bitmap.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			super.onDraw(canvas);
			if (mCropBounds != null) {
				canvas.save();
				// Excludes the frame rectangle from drawing, so the four mask strips never darken
				// the framed part of the image.
				canvas.clipPath(mCropPath, Region.Op.DIFFERENCE);
				getDrawingRect(mDrawRect);
				DisplayMetrics dm = getResources().getDisplayMetrics();
				// A 50dp bottom margin turned into pixels, e.g. density 2 gives 100px.
				float botM = 50*dm.density;
				float bottomY = dm.heightPixels-0; 
				// Top of the frame region measured on the screen, e.g. height 1920, outlineHeight
				// 720 and margin 100 give (1920 - 720 - 100) / 2 = 550.
				float startY = (bottomY-outlineHeight - botM) / 2f;
				float midY   = bottomY - botM - (bottomY-outlineHeight - botM)/2f;
				// The strips are laid out from the display metrics: one above startY, one from the
				// frame bottom to the screen bottom, and two side strips each (width -
				// outlineWidth) / 2 wide.
				canvas.drawRect(0, 0, dm.widthPixels,  startY, mMaskPaint);
				canvas.drawRect(0, mCropBounds.bottom, dm.widthPixels, bottomY, mMaskPaint);
				canvas.drawRect( 0, startY, 
						(dm.widthPixels - outlineWidth)/2f, mCropBounds.bottom, mMaskPaint);
				canvas.drawRect(dm.widthPixels - (dm.widthPixels - outlineWidth)/2f, startY, 
						dm.widthPixels, mCropBounds.bottom, mMaskPaint);
			}
		}
	}

	/**
	 * Frame sizes in dp; onLayout multiplies them by the density.
	 */
	private final static int SQUARE_WIDTH  = 300;
	private final static int SQUARE_HEIGHT = 300;
	private final static int HORI_WIDTH    = 300;
	private final static int HORI_HEIGHT   = 300;
	private final static int VERT_WIDTH    = 270;
	private final static int VERT_HEIGHT   = 360;

	/**
	 * 布局时根据图片初始化裁剪框和矩阵
	 */
	@Override 
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) { 
		// Runs on every layout and rebuilds the matrix from scratch with setScale, so any drag or
		// zoom is discarded when layout runs again.
		super.onLayout(changed, left, top, right, bottom);
		BitmapDrawable drawable = (BitmapDrawable) this.getDrawable(); 
		//同样在Layout的时候会调用该函数，这时候我们需要判断drawable会否空更新matrix
		Bitmap bitmap = null;
		if(null != drawable){
			bitmap = drawable.getBitmap();  
		}

		if(null!= bitmap && this.getWidth() != 0){   
			mBitmap = bitmap;
			mImageMatrix = this.getImageMatrix();
			int bmpWidth = bitmap.getWidth();    
			int bmpHeight = bitmap.getHeight();  

			mImageOriRect.set(0, 0, bmpWidth, bmpHeight); 

			//判断剪切框的宽高 1:1 , 根据宽高来判断，横竖版
			float forceResizeScale = getResources().getDisplayMetrics().density;
			// && binds tighter than ||, so the vertical frame is chosen for mode 1, or for mode -1
			// with a portrait bitmap. At density 3 the frame is 810 x 1080 px.
			if(mCutMode == -1 && bmpWidth < bmpHeight || mCutMode == 1){
				outlineWidth = Math.round(VERT_WIDTH * forceResizeScale);
				outlineHeight = Math.round(VERT_HEIGHT * forceResizeScale);
				mVertical = 0;
			}else if (mCutMode == -1 && bmpWidth == bmpHeight || mCutMode == 0){   // 正方形
				outlineWidth = Math.round(SQUARE_WIDTH * forceResizeScale);
				outlineHeight = Math.round(SQUARE_HEIGHT * forceResizeScale);
				mVertical = 1;
			}else{
				outlineWidth = Math.round(HORI_WIDTH * forceResizeScale);   // 在横向情况下，已知固定的宽度
				if(mDestWidth == mDestHeight){   // 此处的情况是正方形
					outlineHeight = Math.round(HORI_HEIGHT * forceResizeScale); // 定值就是宽，则固定高
				}else{
					// Integer multiply before divide keeps the destination ratio, e.g. width 900
					// and destination 640 x 360 give 324000 / 640 = 506.
					outlineHeight = outlineWidth * mDestHeight / mDestWidth;   // 按比例来
				}
				mVertical = 2;
			}

			//定位矩阵区域
			{
				// The shift halves the difference and floors it, centring the frame; a frame wider
				// than the view gives a negative left edge.
				int cLeft = ( this.getWidth() - outlineWidth ) >> 1;   // 2^-1,相当于除以2
				int cTop = ( this.getHeight() - outlineHeight) >> 1;  
				mCropBounds.set(cLeft, cTop, cLeft+outlineWidth, cTop+outlineHeight); 

				// The path is rebuilt so the clip in onDraw follows the new frame.
				mCropPath.reset();
				mCropPath.addRect(mCropBounds, Path.Direction.CW);  
			}

			//calculate the original scale;
			float xs = (float)outlineWidth/bmpWidth; 
			float ys = (float)outlineHeight/bmpHeight;
			// The larger ratio makes the image cover the frame in both directions, e.g. a 1000 x
			// 500 bitmap and a 900 x 900 frame give 0.9 and 1.8, so 1.8 and an 1800 x 900 image.
			float setupScale = (xs>ys)?xs:ys;	// 取较大值
			mOriginScale = setupScale;
			mImageMatrix.setScale(setupScale, setupScale);   // 设置放大的比例

			RectF b = requestImageBounds();
			// Centres the scaled image on the view, the same centre as the frame, so it starts
			// covering the frame; e.g. view width 1080 and image width 1800 give -720 >> 1 = -360.
			int dx      =  (this.getWidth() - (int)b.width()) >> 1;
			int dy      =  (this.getHeight()- (int)b.height()) >> 1;  
			mImageMatrix.postTranslate(dx, dy);            
			mSetuped = true; 
		}    

	}

	//处理触摸环境
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// let the ScaleGestureDetector inspect all events.
		mScaleDetector.onTouchEvent(ev);
		// Masking removes the pointer index bits, so secondary-pointer events match
		// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
		final int action = ev.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			final float x = ev.getX();
			final float y = ev.getY();
			// Returning false for a touch outside the image means the view does not receive the
			// rest of that gesture.
			if(isHited(x, y)){
				mLastX = x;
				mLastY = y;
				mActivePointerId = ev.getPointerId(0);
			}else{
				return false;
			}
			break;
		}

		// A second finger does not take over dragging; the first pointer stays active while the
		// scale detector handles the pinch.
		case MotionEvent.ACTION_POINTER_DOWN: {
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			// Only move if the ScaleGestureDetector isn't processing a
			// gesture.
			final int pointerIndex = ev.findPointerIndex(mActivePointerId);    
			final float x = ev.getX(pointerIndex); 
			final float y = ev.getY(pointerIndex); 
			// The last position is updated even during a pinch, so dragging resumes without a jump
			// when the pinch ends.
			if (!mScaleDetector.isInProgress()) {
				// Calculate the distance moved
				final float dx = x - mLastX;
				final float dy = y - mLastY;
				moveBy(dx, dy);    
			}
			mLastX = x;
			mLastY = y; 
			break;
		}
		case MotionEvent.ACTION_UP: {
			// Dragging and pinching are not limited while they happen; the scale and position are
			// corrected only here and on cancel.
			mActivePointerId = INVALID_POINTER_ID;
			adjustPan();  // 判断是否需要偏移
			break;
		}

		case MotionEvent.ACTION_POINTER_UP: {
			// Extracts the index of the pointer that lifted from the action bits.
			final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> 
			MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId = ev.getPointerId(pointerIndex);    
				if (pointerId == mActivePointerId) {    
					// This was our active pointer going up. Choose a new
					// active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					// Hands dragging to the other pointer, index 1 if index 0 lifted and 0
					// otherwise, and restarts the deltas from its position.
					mLastX = ev.getX(newPointerIndex);
					mLastY = ev.getY(newPointerIndex);
					mActivePointerId = ev.getPointerId(newPointerIndex);
				}

			   break;
			}        

			// A cancelled gesture is corrected the same way as a finished one.
			case MotionEvent.ACTION_CANCEL:{
				mActivePointerId = INVALID_POINTER_ID;
				adjustPan();
				break;
			}
			default :
				break;
		} 
		return true;
	}

	// 是否点击到的是图片
	private boolean isHited(float x,float y){
		// Tests against the on-screen image bounds, so a touch anywhere on the visible image, even
		// outside the frame, starts a drag.
		RectF imageBoundRect = requestImageBounds();
		if(imageBoundRect.contains(x, y)){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Returns a new rectangle on each call; before layout sets the matrix it is just the bitmap's
	 * own size.
	 */
	private RectF requestImageBounds() {
		RectF imageRect = new RectF(mImageOriRect);
		if(mImageMatrix != null){
			mImageMatrix.mapRect(imageRect);  // 根据matrix做变换rect
		}
		return imageRect;
	}

	// 在屏幕的缩放下的处理
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		final float scaleFactor = detector.getScaleFactor();
		final float focusX = detector.getFocusX();
		final float focusY = detector.getFocusY();
		// Applies each step's factor around the fingers' focus point; no limit is enforced until
		// adjustScale runs on finger up.
		mImageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
		this.invalidate();
		return true;
	}

	// 判断是否允许缩放
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Refuses pinches before the first layout and when the covering scale already reaches
		// MAX_SCALE.
		return mSetuped && mOriginScale < MAX_SCALE;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) { 

	}

	private void moveBy(float dx, float dy) {
		// Free drag with no bounds check; adjustPan pulls the image back over the frame
		// afterwards.
		mImageMatrix.postTranslate(dx, dy); // 直接操作图片矩阵
		this.invalidate();
	}

	//检测缩放边界，如果缩小到默认的大小之下 自动弹回默认大小
	private void adjustScale(){      
		// Matches onScaleBegin: with no room to zoom, the scale is left as it is.
		if(mOriginScale >= MAX_SCALE){
			return;
		}

		float curScale = findScaleFactor(mImageMatrix);
		float finalAdjustScale = 1f;

		// Worked example: a current scale of 0.9 with an origin scale of 1.8 gives a factor of 2,
		// back to 1.8; a current scale of 6 gives 4 / 6. A factor of 1 leaves the matrix
		// unchanged.
		if(curScale < mOriginScale){
			finalAdjustScale = mOriginScale / curScale;  
		}else if(curScale > MAX_SCALE){ 
			finalAdjustScale = MAX_SCALE / curScale;
		}

		// Scales about the view origin rather than the image centre, so the image shifts;
		// adjustPan translates it back over the frame right after.
		mImageMatrix.postScale(finalAdjustScale, finalAdjustScale);
		invalidate();
	}


	private static float findScaleFactor(Matrix matrix){
		if(null == matrix){
			return 0.f;
		}
		float[] values = new float[9]; 
		matrix.getValues(values); 
		// Reading only the x entry works as the overall scale because every change to the matrix
		// is a uniform scale or a translation.
		return values[Matrix.MSCALE_X]; //x方向N倍缩放 
	}

	//检查有无拖动出cropBound边框 
	private void adjustPan(){
		// Scale is corrected first, so the bounds checked below have their final size.
		adjustScale();
		RectF imageBound = requestImageBounds();
		RectF cropBound  = this.mCropBounds;
		if(imageBound.contains(cropBound)){
			return;
		}

		float dx = 0, dy = 0;
		// Each axis moves one edge back to the frame, e.g. an image left edge of 120 with a frame
		// left edge of 100 gives dx = -20.
		if(imageBound.left > cropBound.left ){
			dx = cropBound.left-imageBound.left;
		}else if(imageBound.right < cropBound.right){
			dx = cropBound.right - imageBound.right;
		}

		if(imageBound.top > cropBound.top){
			dy = cropBound.top - imageBound.top;
		}else if(imageBound.bottom < cropBound.bottom ){
			dy = cropBound.bottom - imageBound.bottom; 
		}

		if(0 != dx || 0 != dy ){
			mImageMatrix.postTranslate(dx, dy);
			this.invalidate();
		}
	}

	//裁剪图像,将cropbound的内容全部copy到一张目标图片上
	public Bitmap cutImage(){
		int resultWidth;
		int resultHeight;
		// The square mode gives a mDestWidth x mDestWidth output; the other modes use mDestWidth x
		// mDestHeight.
		if(mVertical == 0){
			resultWidth = mDestWidth;
			resultHeight = mDestHeight;
		}else if(mVertical == 1){
			resultWidth = mDestWidth;
			resultHeight = mDestWidth;
		}
		else{
			resultWidth = mDestWidth;
			resultHeight = mDestHeight;
		}

		// Ratios from frame pixels to output pixels, e.g. a 900 x 900 frame and a 600 x 600 output
		// give about 0.667 on each axis.
		float xs = (float)resultWidth/mCropBounds.width(); 
		float ys = (float)resultHeight/mCropBounds.height();

		Bitmap resultBitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);

		// Works on a copy, so the on-screen image matrix stays unchanged.
		Matrix cutMatrix = new Matrix(mImageMatrix);
		// Moves the frame's top-left corner to the origin, before scaling, so the scale about the
		// origin maps the frame exactly onto the output.
		cutMatrix.postTranslate(mCropBounds.left*-1, mCropBounds.top*-1);
		// Adds anti-alias and bitmap filtering to every draw on this canvas, which smooths the
		// resampled output.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));   
		cutMatrix.postScale(xs, ys);
		// If drawing throws, the partly made bitmap is recycled and null is returned, so callers
		// must handle null.
		try{
			canvas.drawBitmap(mBitmap, cutMatrix, null); 
		}catch(Exception e){
			e.printStackTrace();
			resultBitmap.recycle();
			return null;
		}
		return resultBitmap;
	}

}
