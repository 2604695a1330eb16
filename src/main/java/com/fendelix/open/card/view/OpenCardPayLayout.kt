/*
 * Shows or hides the pay tip text when the layout's shape suggests the soft keyboard has opened or
 * closed. On each layout pass where the size changed, it divides height by width: below 4:3 it
 * posts a task that shows the tip and sets keyboardShowed, otherwise, if that flag is set, a task
 * that hides the tip. View lookups go through a lazily built cache keyed by id.
 */
package com.fendelix.open.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendelix.open.card.R
import app.util.visible

class OpenCardPayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only the show task sets this, and nothing here resets it, so after the first show every
     * later tall layout posts a hide.
     */
    var keyboardShowed = false

    /**
     * Mode 0 shows the tip and marks the keyboard as shown, mode 1 hides it; target must be this
     * layout, since both branches cast it.
     */
    private class TipRunnable(private val mode: Int, private val target: Any) : Runnable {
        override fun run() {
            when (mode) {
                0 -> {
                    (target as OpenCardPayLayout).findCachedViewById<TextView>(R.id.open_card_pay_tip)?.let { it.visible(true) }
                    target.keyboardShowed = true
                }
                1 -> {
                    (target as OpenCardPayLayout).findCachedViewById<TextView>(R.id.open_card_pay_tip)?.let { it.visible(false) }
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            //高宽比 小于 4:3 时算键盘显示了
            val scaleScreen = (bottom - top).toFloat() / (right - left)
            if (scaleScreen < 4f / 3f) {
                // Posting moves the visibility change out of the current layout pass. Example: a
                // 1080 by 700 layout gives 700 / 1080 ≈ 0.65, below 1.33, so the tip is shown.
                post(TipRunnable(0, this))
            } else if (keyboardShowed){
                post(TipRunnable(1, this))
            }
        }
    }

    //简单的findViewById()缓存
    private var viewCache: HashMap<Int, View?>? = null
    private fun <T : View> findCachedViewById(id: Int): T? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var viewId: View? = viewCache!![id]
        // A cached null also counts as a miss, so an id missing from the view tree is looked up
        // again on every call.
        if (viewId == null) {
            viewId = findViewById(id)
            viewCache!![id] = viewId
        }
        @Suppress("UNCHECKED_CAST")
        return viewId as? T
    }
}
