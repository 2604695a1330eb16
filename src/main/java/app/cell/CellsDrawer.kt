/*
 * Draws every cell, marking those whose ids appear in selectedIdList.
 */
package app.cell

import android.graphics.Canvas

interface CellsDrawer {

  /**
   * 绘制全部的 cell
   */
  fun drawCells(canvas: Canvas, selectedIdList: List<Int>,
                cellBeanList: List<CellBean>,
                useNormalPoint: Boolean)
}
