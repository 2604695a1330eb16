/*
 * Draws one dot, given whether it is currently selected.
 */
package app.cell

import android.graphics.Canvas

interface CellDrawer {
  /**
   * 绘制圆点
   */
  fun drawCell(canvas: Canvas, bean: CellBean, selected: Boolean)
}
