/*
 * Draws one CellBean onto a Canvas.
 */
package app.cell

import android.graphics.Canvas

interface CellBeanDrawer {
  fun drawCellBean(canvas: Canvas, cell: CellBean)
}
