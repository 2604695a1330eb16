/*
 * A circular gauge View that draws a grey background arc, a coloured progress arc whose sweep
 * equals pointerSweepAngle, five percentage labels, a white inner disc and three centred lines of
 * text (a string resource, a value and a unit). Every size and position is a fraction of size, the
 * smaller of width and height, taken over a 302-unit design. When toPointerSweepAngle differs from
 * pointerSweepAngle, each onDraw moves the current angle a step toward the target and calls
 * postInvalidate, so frames repeat until the two match.
 */
package com.fendelix.person.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.fendelix.person.R

/**
 * Paints are built once in the three-argument constructor; onDraw only changes their stroke
 * widths, text sizes, bold flag and the centre colour.
 */
class MarginSpeedView : View {

    private lateinit var scalePaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var pointerPaint: Paint
    private lateinit var centerPaint: Paint
    private lateinit var unitPaint: Paint
    private lateinit var valuePaint: Paint
    private lateinit var labelPaint: Paint

    /**
     * In onDraw a negative value is raised by one per frame up to 0, and a positive value is reset
     * to 0 at once.
     */
    private var pointerOffset = 0
    private var size = 0
    /**
     * Current sweep in degrees of the progress arc; it eases toward toPointerSweepAngle, the
     * target.
     */
    internal var pointerSweepAngle = 0.0
    internal var toPointerSweepAngle = 0.0
    var TIME = "time"
    private var speedValue = "0"
    private var speedUnit = "Kb/S"

    internal var scaleProAngle = 4.8f
    /**
     * Canvas arcs run clockwise from 3 o'clock, so starting at 140 and sweeping 258 ends at 398,
     * that is 38 degrees, leaving a 102-degree gap at the bottom.
     */
    internal var progressStartAngle =  140.0
    internal var progressSweepAngle =  258.0
    internal var progressMaxAngle =  258.0
    internal var pointerStartAngle = -120
    /**
     * Read once when the constructor body runs, so changing it later does not recolour
     * progressPaint.
     */
    var c = R.color.speed_scan

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        scalePaint = Paint()
        scalePaint.isAntiAlias = true
        scalePaint.style = Paint.Style.STROKE
        scalePaint.color = resolveColor(R.color.scale_color)
        scalePaint.strokeCap = Paint.Cap.ROUND
        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = resolveColor(c)
        progressPaint.strokeCap = Paint.Cap.ROUND
        pointerPaint = Paint()
        pointerPaint.isAntiAlias = true
        pointerPaint.style = Paint.Style.FILL_AND_STROKE
        centerPaint = Paint()
        centerPaint.isAntiAlias = true
        centerPaint.style = Paint.Style.FILL_AND_STROKE
        centerPaint.color = resolveColor(R.color.text_color)
        unitPaint = Paint()
        unitPaint.isAntiAlias = true
        unitPaint.style = Paint.Style.FILL_AND_STROKE
        unitPaint.color = resolveColor(R.color.speed_text)
        valuePaint = Paint()
        valuePaint.isAntiAlias = true
        valuePaint.style = Paint.Style.FILL_AND_STROKE
        valuePaint.color = resolveColor(R.color.speed_text)
        labelPaint = Paint()
        labelPaint.isAntiAlias = true
        labelPaint.style = Paint.Style.FILL_AND_STROKE
        labelPaint.color = resolveColor(R.color.scale_color)
    }

    /**
     * Turns a color resource id into a color int; onDraw also calls it on every frame for the
     * white centre.
     */
    fun resolveColor(color: Int): Int {
        return resources.getColor(color)
    }

    override fun onDraw(canvas: Canvas) {
        // The gauge is scaled to the smaller side so it fits in non-square views.
        size = width
        if (height < width)
            size = height
        // Moves the origin to the view centre, raised by 2/302 of size, so all later coordinates
        // are relative to the gauge centre.
        canvas.translate((width / 2).toFloat(), (height / 2 - size * 2 / 302).toFloat())
        // Integer maths multiplies before dividing, so for size 604 the radius is 132*604/302 =
        // 264 px; smaller sizes truncate.
        val scaleRect = RectF((-132 * size / 302).toFloat(), (-132 * size / 302).toFloat(), (132 * size / 302).toFloat(), (132 * size / 302).toFloat())
        val backgrundRect = RectF((-132 * size / 302).toFloat(), (-132 * size / 302).toFloat(), (132 * size / 302).toFloat(), (132 * size / 302).toFloat())
        val centerRect = RectF((-70 * size / 302).toFloat(), (-70 * size / 302).toFloat(), (70 * size / 302).toFloat(), (70 * size / 302).toFloat())
        val scaleTextHalfHeight = 7 * size / 302
        scalePaint.strokeWidth = (15 * size / 302).toFloat()
        progressPaint.strokeWidth = (15 * size / 302).toFloat()
        val pointerWidth =  12 * size / 302
        progressSweepAngle = (240 * this.pointerOffset / 100).toDouble()
        progressSweepAngle = pointerSweepAngle

        super.onDraw(canvas)
        //背景
        canvas.drawArc(backgrundRect, progressStartAngle.toFloat(), progressMaxAngle.toFloat(), false, scalePaint)
        //刻度标记
        labelPaint.textSize = (18 * size / 302).toFloat()
        // Indices 0 to 4 go to fixed spots; the lower left gets index 0 and the lower right gets
        // index 4.
        val scaleLabels = scaleLabels
        canvas.drawText(scaleLabels[0], (-85 * size / 302).toFloat(), (90 * size / 302).toFloat(), labelPaint)//0
        canvas.drawText(scaleLabels[4], (40 * size / 302).toFloat(), (90 * size / 302).toFloat(), labelPaint)
        canvas.drawText(scaleLabels[1], (-115 * size / 302).toFloat(), (40 * size / 302).toFloat(), labelPaint)
        canvas.drawText(scaleLabels[2], (-116 * size / 302).toFloat(), (-10 * size / 302).toFloat(), labelPaint)
        canvas.drawText(scaleLabels[3], (-16 * size / 302).toFloat(), (-95 * size / 302).toFloat(), labelPaint)
        //进度
        canvas.drawArc(scaleRect, progressStartAngle.toFloat(), progressSweepAngle.toFloat() , false, progressPaint)
        //内部的圆
        centerPaint.color = resolveColor(R.color.white)
        // Drawn after the arcs so the white disc covers the centre behind the text.
        canvas.drawOval(centerRect, centerPaint)

        val radix: Int
        if(true == TextUtils.isEmpty(null)){
            radix  = 1024
        }else{
            radix = 60
        }
        val t = 0.0.toDouble()
        // Example with radix 1024 and t 2048: "2.0" plus "00000" is cut to "2.000" and the unit is
        // GB.
        if(t > radix){
            speedValue =""+t/radix
            speedValue += "00000"
            // Padding with zeros and then cutting to five characters gives a fixed width, e.g.
            // "0.0" becomes "0.000".
            if (speedValue.length >= 5)
                speedValue = speedValue.substring(0, 5)
            if (radix == 60) {
                speedUnit = "Min"
            } else {
                speedUnit = "GB"
            }
        }else{
            speedValue = "0.0"
            speedValue += "00000"
            if (speedValue.length >= 5)
                speedValue = speedValue.substring(0, 5)

            if (radix == 60) {
                speedUnit = "Min"
            } else {
                speedUnit = "MB"
            }
        }

        //单位
        //值
        unitPaint.textSize = (20 * size / 302).toFloat()
        valuePaint.textSize = (25 * size / 302).toFloat()

        // Centred horizontally by subtracting half its measured width, then nudged 5 px right.
        val leftUnitText = context.getString(R.string.remain_view_remain)
        canvas.drawText(leftUnitText, -valuePaint.measureText(leftUnitText) / 2 + 5 , (-30 * size / 302).toFloat(), valuePaint)
        valuePaint.isFakeBoldText = true
        valuePaint.textSize = (40 * size / 302).toFloat()
        if (speedUnit == "Min") {
            canvas.drawText("0", -valuePaint.measureText("0") / 2, (15 * size / 302).toFloat(), valuePaint)
        } else {
            // A cut such as "1234.5" plus "00000" leaves "1234."; the trailing dot is dropped so
            // "1234" is shown.
            var subString = speedValue.substring(speedValue.length - 1, speedValue.length)
            if (subString == "."){
                speedValue = speedValue.substring(0, speedValue.length - 1)
            }
            canvas. drawText(speedValue, -valuePaint.measureText(speedValue) / 2 , (15 * size / 302).toFloat(), valuePaint)
        }
        canvas.drawText(speedUnit, -unitPaint.measureText(speedUnit) / 2 , (45 * size / 302).toFloat(), unitPaint)
        valuePaint.isFakeBoldText = false

        canvas.drawOval(RectF(), unitPaint)

        // Each frame that changes pointerOffset schedules another frame.
        if (pointerOffset != 0) {
            if (pointerOffset < 0){
                pointerOffset++
                if (pointerOffset > 0){
                    pointerOffset = 0;
                }
            }else{
                pointerOffset = 0
            }
            postInvalidate()
        }
        // Easing: from 0 toward 100 the steps are +20, +16 and so on, then +1 once within 8
        // degrees; moving down divides by 6 instead of 5.
        if (pointerSweepAngle != toPointerSweepAngle) {
            if (pointerSweepAngle < toPointerSweepAngle){
                val sweepOffset = toPointerSweepAngle - pointerSweepAngle
                if (sweepOffset > 8){
                    pointerSweepAngle += sweepOffset / 5
                }else{
                    pointerSweepAngle += 1;
                }
                // Clamping stops the last step from overshooting, which lets the loop end on an
                // exact match.
                if (pointerSweepAngle > toPointerSweepAngle){
                    pointerSweepAngle = toPointerSweepAngle
                }
            }
            if (pointerSweepAngle > toPointerSweepAngle){
                val sweepOffset = pointerSweepAngle - toPointerSweepAngle
                if (sweepOffset > 8){
                    pointerSweepAngle -= sweepOffset / 6
                }else{
                    pointerSweepAngle -= 1;
                }
                if (pointerSweepAngle < toPointerSweepAngle){
                    pointerSweepAngle = toPointerSweepAngle
                }
            }
            // Only asks for a redraw while the angles differ; once equal, drawing stops.
            postInvalidate()
        }
    }

    companion object {
        /**
         * Label text only; the order matches the fixed positions in onDraw.
         */
        private val scaleLabels = kotlin.arrayOf("0 %","10 %", "20 %", "50 %", "100 %")
    }
}
