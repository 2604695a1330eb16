/*
 * A RecyclerView decoration that groups consecutive items sharing a title. The first item of each
 * run gets a 24dp header band showing the title; every other item gets a 2px divider; and the top
 * visible item's header stays pinned until the next group pushes it up. getItemOffsets reserves
 * the space, onDraw paints headers and dividers into it beneath the items, and onDrawOver paints
 * the pinned header above them. groupTitles is indexed by adapter position, so it needs an entry
 * for every adapter item.
 */
package app.person.request.header

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.person.R
import app.util.AppUtils

class GroupHeaderDecoration(
        private val context: Context,
        private val groupTitles: MutableList<String>
) : RecyclerView.ItemDecoration() {

    /**
     * The header band height in pixels, shared by the offsets, the drawing and the baseline
     * calculation.
     */
    private var headerHeight = AppUtils.dp2px(24f).toFloat()
    /**
     * Filled in by init from the text paint's font metrics.
     */
    private var textBaseline: Float = 0f
    /**
     * A horizontal inset in pixels. It is the title's x position and the indent on both ends of
     * each divider.
     */
    private var textStart = AppUtils.dp2px(8f).toFloat()
    private val headerPaint: Paint
    private val headerTextPaint: Paint
    private val dividerPaint: Paint

    init {
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, AppUtils.context.resources.displayMetrics)
        headerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).also { it.color = 0xffebebeb.toInt() }
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).also { it.color = Color.parseColor("#ffcccccc") }
        headerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).also {
            it.color = context.getColor(R.color.theme)
            it.textSize = textSize
            // Centres the text vertically in the band. fontMetrics.top is negative and bottom
            // positive, so (height - bottom - top) / 2 puts the middle of the glyph box at the
            // band's middle. For example, height 72, top -40, bottom 10 gives a baseline of 51,
            // and the box spans 11 to 61 around the middle at 36.
            textBaseline = (headerHeight - it.fontMetrics.bottom - it.fontMetrics.top) / 2
        }
    }


    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // A view with NO_POSITION is not a group start, so it falls to the divider branch.
        val position = parent.getChildAdapterPosition(view)
        if (isGroupStart(position)) {
            val title = groupTitles[position]
            if (title != null) {
                outRect.top = headerHeight.toInt()
            }
        } else {
            // A 2px gap above each non-first item; onDraw fills it with the divider.
            outRect.top = 2
        }
    }

    /**
     * Runs before the children are drawn and paints into the space reserved by getItemOffsets.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight


        (0 until childCount).forEach { numChild ->
            val child = parent.getChildAt(numChild)
            val position = parent.getChildAdapterPosition(child)
            // The header goes into the reserved band directly above the child, from child.top -
            // headerHeight to child.top.
            if (isGroupStart(position)) {
                val title = groupTitles[position]
                if (title != null) {
                    drawHeader(
                            c,
                            groupTitles[position]!!,
                            left.toFloat(),
                            child.top - headerHeight,
                            right.toFloat(),
                            child.top.toFloat()
                    )
                }
            } else {
                // The divider fills the 2px gap above the child, inset by textStart on both sides.
                c.drawRect(
                        left.toFloat() + textStart,
                        (child.top - 2).toFloat(),
                        (right.toFloat () - textStart),
                        child.top.toFloat(),
                        dividerPaint
                )
            }
        }
    }

    /**
     * Runs after the children are drawn, so the pinned header covers any item scrolled beneath it.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val childCount = parent.childCount


        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skipped so that groupTitles is never indexed with NO_POSITION (-1).
            if (position == RecyclerView.NO_POSITION) continue

            val left = parent.paddingLeft.toFloat()
            val right = (parent.width - parent.paddingRight).toFloat()
            if (groupTitles[position] != null) {
                if (i == 0) { //只处理第一个悬停位置也就是0,因为之后会随着滑动回调
                    val header = parent.paddingTop.toFloat()
                    val bottom: Float

                    // If the next item shares the title, the header stays at the top padding. If
                    // this is the group's last item, the header rides its bottom edge once
                    // child.bottom - headerHeight goes above the padding. For example, paddingTop
                    // 0, headerHeight 72 and child.bottom 50 give a top of -22, so the header
                    // looks pushed out by the next group.
                    bottom = if (TextUtils.equals(groupTitles[position], groupTitles.getOrNull(position + 1))) {
                        header
                    } else {
                        val pushed = child.bottom - headerHeight
                        if (pushed < header) {
                            pushed
                        } else {
                            header
                        }
                    }

                    drawHeader(
                            c,
                            groupTitles[position]!!,
                            left, bottom,
                            right,
                            bottom + headerHeight
                    )
                }
            }
        }
    }

    //绘制头标题
    private fun drawHeader(
            c: Canvas,
            header: String,
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
    ) {
        //背景
        c.drawRect(left, top, right, bottom, headerPaint)
        //绘制标题
        c.drawText(header, textStart, bottom + textBaseline - headerHeight, headerTextPaint)
    }

    /**
     * 是否是新的分组
     */
    private fun isGroupStart(position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        // Position 0 always starts a group. Any other position starts one when its title differs
        // from the previous title, so titles A, A, B give starts at 0 and 2.
        if (position == 0) return true
        val lastTitle = groupTitles[position - 1]
        return !TextUtils.equals(groupTitles[position], lastTitle)
    }

}
