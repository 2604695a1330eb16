/*
 * Draws one dot per page in a single row, highlighting selectedIndex. setScreenCount re-measures
 * and redraws, onMeasure sizes the view exactly to fit the dots, and onDraw places them using the
 * same radius and gap.
 */
package com.fendelix.lib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.util.AppUtils

/**
 * A row of dots, one per page, the dot of [selectedIndex] drawn highlighted.
 */
class IndicatorLayout(context: Context) : View(context) {
    private var screenCount = 0
    var selectedIndex: Int = 0
    private val radius = AppUtils.dp2px(3f)
    private val gap = AppUtils.dp2px(8f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setScreenCount(count: Int) {
        screenCount = count
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // E.g. 3 dots, radius 6 px, gap 16 px: 3*12 + 2*16 = 68 px wide; zero dots gives width 0
        // rather than a negative gap.
        val width = if (screenCount == 0) 0 else screenCount * radius * 2 + (screenCount - 1) * gap
        setMeasuredDimension(width, radius * 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until screenCount) {
            paint.color = if (i == selectedIndex) Color.WHITE else 0x80FFFFFF.toInt()
            // Dot i's centre is its left edge plus the radius; with radius 6 and gap 16, i=1 sits
            // at 6 + 28 = 34 px.
            canvas.drawCircle((radius + i * (radius * 2 + gap)).toFloat(), radius.toFloat(), radius.toFloat(), paint)
        }
    }
}
