package app.adapter;

/**
 * The returned type indexes MultiTypeAdapter's holder classes, so it must be between 0 and their
 * count.
 */
public interface MultiItem {
  /**
   * 返回当前Item的布局类型
   *
   * @return 布局类型
   */
  int getItemViewType();
}
