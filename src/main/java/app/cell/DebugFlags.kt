package app.cell

/**
 * 全局调试信息记录的地方
 */
object DebugFlags {

  /**
   * 是否开启调试信息的输出，默认不开启
   */
  @JvmField
  var debug: Boolean = false
}
