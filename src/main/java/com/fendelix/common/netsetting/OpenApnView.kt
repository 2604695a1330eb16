/*
 * Draws a ripple of up to three white rings spreading out from a centered icon, and redraws itself
 * on every frame by calling invalidate at the end of onDraw. The center is half the screen's
 * display size, not the view's own size. On each frame the outer ring grows by 5 px. The middle
 * and inner rings start moving once the outer ring passes one third and two thirds of the way to
 * maxRadius. When the outer ring reaches centerX, the radii shift inward and the pressed bitmap is
 * drawn for one frame.
 */
package com.fendelix.common.netsetting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fendelix.common.R

class OpenApnView : View {

    private lateinit var ringPaint: Paint
    private lateinit var bitmapPaint: Paint
    private var centerX: Int = 0
    private var centerY: Int = 0
    private var circleX: Int = 0
    private var circleY: Int = 0
    private var bitmapHeight = 0
    private var bitmapWidth = 0
    private var showPressed = true
    private lateinit var normalBitmap: Bitmap
    private lateinit var pressedBitmap: Bitmap
    private var radiusOuter = 0
    private var radiusMiddle = 0
    private var radiusInner = 0
    private var maxRadius = 0

    constructor(context: Context) : super(context) {
        initResources(context)
    }

    fun initResources(context: Context) {
        context.resources.displayMetrics.run {
            centerX = widthPixels / 2
            centerY = heightPixels / 2
        }
        circleX = centerX
        circleY = centerY
        normalBitmap = BitmapFactory.decodeResource(resources, R.mipmap.apn_def_search_apn1)
        pressedBitmap = BitmapFactory.decodeResource(resources, R.mipmap.apn_def_serch_apn)
        bitmapWidth = normalBitmap.width
        bitmapHeight = normalBitmap.height
        // Starting radius is one third of the bitmap width, with integer division first: width 90
        // gives 90/6*2 = 30.
        radiusInner = bitmapWidth / 6 * 2
        radiusMiddle = radiusInner
        radiusOuter = radiusInner
        // Growth span from the starting radius to the horizontal center; on a screen 1080 px wide
        // with a start of 30, centerX is 540 and maxRadius is 510.
        maxRadius = centerX - radiusInner

        ringPaint = Paint().also { paint ->
            paint.isAntiAlias = true
            paint.color = Color.WHITE
            paint.strokeWidth = 2f
            paint.style = Paint.Style.STROKE
        }
        bitmapPaint = Paint().also { paint ->
            paint.isAntiAlias = true
            paint.color = Color.WHITE
            paint.strokeWidth = 2f
            paint.style = Paint.Style.STROKE
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initResources(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initResources(context)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        circleY = centerY

        // On reset the outer ring takes the middle radius, the middle takes the inner, and the
        // inner restarts at the base, so the ring spacing is kept; no rings are drawn on this
        // frame.
        if (radiusOuter >= centerX) {
            radiusOuter = radiusMiddle
            radiusMiddle = radiusInner
            radiusInner = bitmapWidth / 6 * 2
            showPressed = true
        } else {
            ringPaint.alpha = 34 //注意，因为外圈是最先画的，所以他的透明度最低
            canvas.drawCircle(circleX.toFloat(), circleY.toFloat(), radiusOuter.toFloat(), ringPaint)
            radiusOuter += 5
            // With maxRadius 510 and a base of 30, the middle ring starts once the outer passes
            // 510/3+30 = 200, and the inner ring once it passes 510/3*2+30 = 370.
            if (radiusOuter > maxRadius / 3 + bitmapWidth / 6 * 2 && radiusMiddle < centerX) {
                ringPaint.alpha = 102
                canvas.drawCircle(circleX.toFloat(), circleY.toFloat(), radiusMiddle.toFloat(), ringPaint)
                radiusMiddle += 5
            }
            if (radiusOuter > maxRadius / 3 * 2 + bitmapWidth / 6 * 2 && radiusInner < centerX) {
                // The inner ring uses bitmapPaint, whose alpha is never lowered, so it is drawn
                // fully opaque.
                canvas.drawCircle(circleX.toFloat(), circleY.toFloat(), radiusInner.toFloat(), bitmapPaint)
                radiusInner += 5
            }
        }

        // showPressed starts true and is set again only on reset, so the pressed icon shows for a
        // single frame per cycle.
        if (showPressed) {
            canvas.drawBitmap(
                pressedBitmap,
                (circleX - bitmapWidth / 2).toFloat(),
                (circleY - bitmapHeight / 2).toFloat(),
                bitmapPaint
            )
            showPressed = false
        } else {
            canvas.drawBitmap(
                normalBitmap,
                (circleX - bitmapWidth / 2).toFloat(),
                (circleY - bitmapHeight / 2).toFloat(),
                bitmapPaint
            )
        }
        // Requests the next frame every time, which keeps the ripple running for as long as the
        // view keeps being drawn.
        invalidate()
    }
}
