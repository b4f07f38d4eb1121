/*
 * Draws a score ball: a circle filled from the bottom up to a percentage of the view height in a
 * score-dependent color, with a ball image scaled over the whole view on top. onSizeChanged
 * supplies the sizes the drawing uses, and setData stores the score, derives its color and
 * requests a redraw.
 */
package com.quatenix.dormelix.ui.local.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.quatenix.dormelix.R
import app.goods.MultiAction

class WeatherBallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(
    context, attrs
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Decoded once at construction; if decoding yields null, only the fill is drawn.
     */
    val ballBitmap: Bitmap?

    init {
        paint.style = Paint.Style.FILL
        ballBitmap = BitmapFactory.decodeResource(resources, R.drawable.weather_indices_ball)
    }




    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A score of 0 or less draws no fill at all.
        if (progress > 0) {
            // An offscreen layer so the blend below mixes only with the white circle, not with
            // what is already on the canvas.
            val layerId = canvas.saveLayer(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), null, Canvas.ALL_SAVE_FLAG)
            var bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            var targetCanvas = Canvas(bitmap)
            val target = Paint(Paint.ANTI_ALIAS_FLAG)
            target.color = resources.getColor(R.color.white)
            // The radius is half the width and the circle is centered, so it exactly fills a
            // square view.
            targetCanvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius.toFloat(), target)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            // With SRC_IN on the shared paint, the colored rectangle is kept only where the circle
            // was drawn, giving a partly filled disc.
            val source = Paint(Paint.ANTI_ALIAS_FLAG)
            // 只在圆形区域内按分数比例自下而上填充颜色
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            targetCanvas = Canvas(bitmap)
            // For height 200 and progress 40 the fill is 80 pixels tall, from y=120 to y=200;
            // progress 100 covers the full height.
            val progressFloat = viewHeight * (progress / 100f)
            source.color = color
            targetCanvas.drawRect(0F, viewHeight.toFloat() - progressFloat, viewWidth.toFloat(), viewHeight.toFloat(), source)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            // Reset so the ball image below draws normally instead of being masked.
            paint.xfermode = null
            canvas.restoreToCount(layerId)
        }
        if (ballBitmap != null && ballBitmap.width > 0 && ballBitmap.height > 0) {
            val cx = ballBitmap!!.width
            val cy = ballBitmap!!.height
            val matrix = Matrix()
            // Stretches the image to the view size, e.g. a 100x100 image in a 300x200 view scales
            // by 3 and 2.
            matrix.postScale(viewWidth.toFloat() / cx, viewHeight.toFloat() / cy)
            val head = Bitmap.createBitmap(ballBitmap!!, 0, 0, cx, cy, matrix, true)
            canvas.drawBitmap(head, 0f, 0f, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        radius = w / 2
        // Kotlin maps this indexing assignment to Point.set(x, y), so the center becomes (w/2,
        // h/2).
        center[viewWidth / 2] = viewHeight / 2
    }

    /**
     * The value is used by onDraw as a percentage of the view height.
     */
    fun setData(progress: Int) {
        this.progress = progress
        color = MultiAction.getScoreColor(progress)
        invalidate()
    }

    var radius = 0
    var viewWidth = 0
    var viewHeight = 0
    var progress = 0
    private var color = 0
    private val center = Point()

}
