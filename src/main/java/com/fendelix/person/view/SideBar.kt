package com.fendelix.person.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.fendelix.person.R

/**
 * The letter bar beside the country list: the letters A to Z top to bottom. Touching or sliding
 * over it reports the letter under the finger to the listener (once per letter) and shows it in
 * the given text view until the finger is lifted.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    private var listener: OnTouchingLetterChangedListener? = null
    private var textView: TextView? = null
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setTextView(textView: TextView) {
        this.textView = textView
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        val singleHeight = height.toFloat() / LETTERS.size
        paint.textSize = minOf(singleHeight * 0.8f, width * 0.8f)
        for (i in LETTERS.indices) {
            paint.color = context.getColor(if (i == choose) R.color.theme else R.color.text333)
            canvas.drawText(LETTERS[i], width / 2f, singleHeight * (i + 1) - paint.descent(), paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val index = if (height == 0) -1 else (event.y / height * LETTERS.size).toInt().coerceIn(0, LETTERS.size - 1)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            choose = -1
            textView?.visibility = INVISIBLE
        } else if (index >= 0 && index != choose) {
            choose = index
            listener?.onTouchingLetterChanged(LETTERS[index])
            textView?.text = LETTERS[index]
            textView?.visibility = VISIBLE
        }
        invalidate()
        return true
    }

    companion object {
        val LETTERS = Array(26) { ('A' + it).toString() }
    }
}
