/*
 * Draws the cell layer onto a canvas at an (x, y) position, given selected ids.
 */
package app.cell

import android.graphics.Canvas

interface CellLayerDrawer {

  /**
   * 将绘制的结果，绘制到画板上
   */
  fun drawCellsAt(canvas: Canvas, selectedIdList: List<Int>,
                  cellBeanList: List<CellBean>, x: Float, y: Float,
                  useNormalPoint: Boolean)
}
