/*
 * Lays out a three-by-three grid of CellBeans in a view of the given size, built once on first
 * access.
 */
package app.cell

import android.util.Log

class CellFactory(val width: Int, val height: Int) {

  val cellBeanList: List<CellBean> by lazy {
    val result = ArrayList<CellBean>()
    result.clear()

    // Each axis is split into eighths; columns sit at 1, 4 and 7 eighths, so a 800-wide view puts
    // centres at x = 100, 400 and 700, each with radius 100.
    val xClip = width.toFloat() / 8
    val yClip = height.toFloat() / 8

    for (i in 0..2) {
      debug("i = $i")
      for (j in 0..2) {
        debug("j = $j")
        // Ids run 0 to 8 row by row.
        val index = (i * 3 + j) % 9
        result.add(CellBean(index, (j * 3 + 1) * xClip, (i * 3 + 1) * yClip, xClip))
      }
    }

    debug("result = $result")

    result
  }

  private fun debug(msg: String) {
    if (DebugFlags.debug) {
      Log.d("CellFactory", msg)
    }
  }
}
