/*
 * Captures a finger-drawn signature and can write it out as a PNG, optionally cropped to the inked
 * area. Touches build a path of quadratic curves that onDraw paints live over an offscreen bitmap;
 * when the finger lifts, the path is drawn into that bitmap and reset. onSizeChanged creates that
 * bitmap and fills it with the background colour, so it must run before onDraw or saveBitmap read
 * it. saveBitmap scans the bitmap for pixels that differ from the background to find the crop box,
 * pads the box by blank, and writes the result to the given file.
 */
package com.fendelix.open.card.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fendelix.open.card.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SignatureView : View {
    /**
     * 画笔
     */
    private val paint: Paint = Paint()
    /**
     * This is the last point accepted into the path, and it becomes the control point of the next
     * curve segment.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * 路径
     */
    private val path: Path = Path()

    /**
     * Bitmap
     */
    private var canvasBitmap: Bitmap? = null

    /**
     * 画布
     */
    private var bitmapCanvas: Canvas? = null

    /**
     * 是否画过至少一笔
     */
    var touched = false
    /**
     * Called at each finger down, before that stroke adds anything to the path.
     */
    var touch: TouchListener? = null
    /**
     * Read from the SignatureView styleable attributes, defaulting to black pen, white background
     * and width 10.
     */
    private var penColor: Int
    private var backColor: Int
    private var penWidth: Int

    constructor(context: Context):this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :super(context, attrs, defStyleAttr) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignatureView)
        penColor = typedArray.getColor(R.styleable.SignatureView_penColor, Color.BLACK)
        backColor = typedArray.getColor(R.styleable.SignatureView_backColor, Color.WHITE)
        penWidth = typedArray.getInt(R.styleable.SignatureView_penWidth, 10)
        typedArray.recycle()

        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = penWidth.toFloat()
        paint.color = penColor
    }

    @Throws(IOException::class)
    fun saveBitmap(path: String, clearBlank: Boolean, blank: Int) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        savePath = path
        var bmp = canvasBitmap
        var blankTemp = blank
        if (clearBlank) {
            val height = bmp!!.height
            val width = bmp.width
            var top = 0
            var left = 0
            var right = 0
            var bottom = 0
            // One row buffer is reused for every row; each row scan stops at the first row that
            // holds any pixel different from backColor.
            val pixs = IntArray(width)
            var isStop: Boolean
            //扫描上边距离
            for (y in 0 until height) {
                bmp.getPixels(pixs, 0, width, 0, y, width, 1)
                isStop = false
                for (pix in pixs) {
                    if (pix != backColor) {
                        top = y
                        isStop = true
                        break
                    }
                }
                if (isStop) {
                    break
                }
            }
            //扫描下边距离
            for (y in height - 1 downTo 0) {
                bmp.getPixels(pixs, 0, width, 0, y, width, 1)
                isStop = false
                for (pix in pixs) {
                    if (pix != backColor) {
                        bottom = y
                        isStop = true
                        break
                    }
                }
                if (isStop) {
                    break
                }
            }
            // With stride 1 and width 1, getPixels fills this buffer with one column, read from
            // top to bottom.
            val pixs1 = IntArray(height)
            //扫描左边距离
            for (x in 0 until width) {
                bmp.getPixels(pixs1, 0, 1, x, 0, 1, height)
                isStop = false
                for (pix in pixs1) {
                    if (pix != backColor) {
                        left = x
                        isStop = true
                        break
                    }
                }
                if (isStop) {
                    break
                }
            }
            //扫描右边距离
            for (x in width - 1 downTo 1) {
                bmp.getPixels(pixs1, 0, 1, x, 0, 1, height)
                isStop = false
                for (pix in pixs1) {
                    if (pix != backColor) {
                        right = x
                        isStop = true
                        break
                    }
                }
                if (isStop) {
                    break
                }

            }
            if (blankTemp < 0) {
                blankTemp = 0
            }
            // Padding example: an inked box with left 40, top 12, right 200 and bottom 90, blank
            // 20 and a 300 by 100 bitmap gives 20, 0, 220 and 99 after clamping.
            left -= blankTemp
            if (left <= 0) {
                left = 0
            }
            top -= blankTemp
            if (top <= 0) {
                top = 0
            }
            right += blankTemp
            if (right > width - 1) {
                right = width - 1
            }
            bottom += blankTemp
            if (bottom > height - 1) {
                bottom = height - 1
            }
            // The width is right minus left plus one, so column right and row bottom stay inside the crop.
            // Example: left 30, right 230 gives width 201. On an all-background bitmap with blank
            // 0 the width is 1.
            bmp = Bitmap.createBitmap(bmp, left, top, right - left + 1, bottom - top + 1)
        }
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bmp!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val photoBytes = baos.toByteArray()
        if (photoBytes != null) {
            val file = File(path)
            // Any existing file at the path is replaced by the encoded bytes; write failures
            // propagate as IOException.
            if (file.exists()) {
                file.delete()
            }
            val fos = FileOutputStream(file)
            fos.write(photoBytes)
            fos.close()
            baos.close()
        }
    }

    /**
     * Holds the last non-empty path passed to saveBitmap, which is the only place that sets it.
     */
    var savePath = ""
        private set

    /**
     * 绘制签名bitmap
     */
    val bitmap: Bitmap
        get() {
            // Renders the whole view through the drawing cache, so the copy holds both the stored
            // bitmap and any stroke still in progress; the cache is switched off again afterward.
            isDrawingCacheEnabled = true
            buildDrawingCache()
            val bmp = Bitmap.createBitmap(drawingCache)
            isDrawingCacheEnabled = false
            return bmp
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Stored strokes are drawn first, then the stroke in progress on top, both with the same
        // paint.
        canvas.drawBitmap(canvasBitmap!!, 0f, 0f, paint)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each resize creates a fresh bitmap, so earlier strokes are dropped and touched goes back
        // to false.
        canvasBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        bitmapCanvas = Canvas(canvasBitmap!!)
        bitmapCanvas!!.drawColor(backColor)
        touched = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        /**
         * 不允许父控件拦截
         */
        parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touch?.onTouchStart()
                lastX = event.x
                lastY = event.y
                path.moveTo(lastX, lastY)
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // This is set on any move, even one under the 3-pixel threshold that adds no
                // curve.
                touched = true
                /*
                   * 两点之间画二次贝塞尔
                   */
                val x = event.x
                val y = event.y
                val previousX = lastX
                val previousY = lastY
                val dx = Math.abs(x - previousX)
                val dy = Math.abs(y - previousY)
                /*
                   * 两点之间的距离大于等于3时，生成贝塞尔绘制曲线
                   */if (dx >= 3 || dy >= 3) {
                // The curve ends at the midpoint and uses the previous point as its control point,
                // which smooths the joins. Example: previous point (10, 10) and new point (20, 14)
                // give an end point of (15, 12).
                val cX = (x + previousX) / 2
                val cY = (y + previousY) / 2
                path.quadTo(previousX, previousY, cX, cY)
                lastX = x
                lastY = y
            }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Drawing the path into the bitmap keeps the stroke after the path is reset;
                // onDraw then shows it from canvasBitmap.
                bitmapCanvas!!.drawPath(path, paint)
                path.reset()
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The pen setters also update paint for later strokes, and
     * backColor affects later crop scans and fills.
     */
    fun setBackColor(backColor: Int) {
        // Nothing is repainted here; the new colour first fills the canvas at the next clear or
        // resize.
        this.backColor = backColor
    }

    fun setPenColor(penColor: Int) {
        this.penColor = penColor
        paint.color = penColor
    }

    fun setPentWidth(pentWidth: Int) {
        this.penWidth = pentWidth
        paint.strokeWidth = pentWidth.toFloat()
    }

    /** Wipes the drawing: a blank canvas in the background colour, nothing signed yet. */
    fun clear() {
        path.reset()
        // Before the first size change there is no bitmap canvas, so only the path and the flag
        // are reset.
        bitmapCanvas?.drawColor(backColor)
        touched = false
        invalidate()
    }

    /**
     * The single callback for the start of a stroke, set through the touch property.
     */
    interface TouchListener {
        fun onTouchStart()
    }
}
