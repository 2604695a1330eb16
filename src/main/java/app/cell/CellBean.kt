/*
 * Holds one pattern dot's id, centre, radius and whether a gesture has hit it.
 */
package app.cell

class CellBean(val id: Int, val x: Float, val y: Float, val radius: Float) {

  /**
   * 是否命中圈
   */
  var isHit: Boolean = false

  override fun toString(): String {
    return "CellBean(id=$id, x=$x, y=$y, radius=$radius, isHit=$isHit)"
  }
}
