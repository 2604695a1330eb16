package com.fendelix.person.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.fendelix.person.R
import java.util.Locale

/**
 * Usage gauge of the personal centre: an arc filled by the share of the total that remains, and
 * in its middle the "remaining" label, the remaining amount and its unit (data in MB, or GB from
 * 1024 MB on; calls in Min). The arc moves to a new value in a short animation.
 */
class RemainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val arcPaint = strokePaint(R.color.scale_color)
    private val progressPaint = strokePaint(R.color.speed_scan)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.speed_text)
        textAlign = Paint.Align.CENTER
    }
    private var sweep = 0f
    private var animator: ValueAnimator? = null

    /** The remaining amount as shown, e.g. "1.50", and its unit. */
    var valueText = "0"
        private set
    var unitText = ""
        private set

    private fun strokePaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        this.color = context.getColor(color)
    }

    /** Back to an empty arc and 0. */
    fun reset() {
        animator?.cancel()
        sweep = 0f
        valueText = "0"
        invalidate()
    }

    /** Data: [remain] of [total] MB. */
    fun animateStorage(remain: Int, total: Int) {
        if (remain >= 1024) {
            show(String.format(Locale.US, "%.2f", remain / 1024f), "GB", remain, total)
        } else {
            show(remain.toString(), "MB", remain, total)
        }
    }

    /** Calls: [remain] of [total] minutes. */
    fun animateMinutes(remain: Int, total: Int) = show(remain.toString(), "Min", remain, total)

    private fun show(value: String, unit: String, remain: Int, total: Int) {
        valueText = value
        unitText = unit
        val target = if (total > 0) MAX_SWEEP * remain.coerceIn(0, total) / total else 0f
        animator?.cancel()
        animator = ValueAnimator.ofFloat(sweep, target).apply {
            duration = 800
            addUpdateListener {
                sweep = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        val stroke = size / 20
        arcPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        val radius = size / 2 - stroke
        val cx = width / 2f
        val cy = height / 2f
        val rect = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(rect, START_ANGLE, MAX_SWEEP, false, arcPaint)
        canvas.drawArc(rect, START_ANGLE, sweep, false, progressPaint)
        textPaint.textSize = size / 12
        canvas.drawText(context.getString(R.string.remain_view_remain), cx, cy - size / 8, textPaint)
        canvas.drawText(unitText, cx, cy + size / 4, textPaint)
        textPaint.textSize = size / 6
        canvas.drawText(valueText, cx, cy + size / 16, textPaint)
    }

    companion object {
        private const val START_ANGLE = 135f
        private const val MAX_SWEEP = 270f
    }
}
