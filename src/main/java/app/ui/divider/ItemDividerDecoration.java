/*
 * Draws grid-style dividers between RecyclerView items for linear, grid and staggered layout
 * managers. getItemOffsets reserves a right gap of dividerWidth and a bottom gap of dividerHeight
 * for each item, dropping each gap on the last column or last row. onDraw paints the drawable into
 * those gaps in two passes, horizontal bars and then vertical bars. isLastRow and isLastColumn
 * decide the edges from the adapter position and span count, treating every item as one span wide.
 */
package app.ui.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

  public Drawable divider;
  public int dividerHeight;
  public int dividerWidth;

  /**
   * Defaults are raw pixels, not dp: 10 px vertical bars and 20 px horizontal bars.
   */
  public ItemDividerDecoration() {
    dividerWidth = 10;
    dividerHeight = 20;
    divider = new ColorDrawable(Color.GRAY);
  }

  public final int getSpanCount(RecyclerView parent) {
    int spanCount = -1;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    // GridLayoutManager is checked before LinearLayoutManager because it extends it; any other
    // manager, or none, leaves -1.
    if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
      spanCount = gridLayoutManager.getSpanCount();
    } else if (layoutManager instanceof LinearLayoutManager) {
      spanCount = 1;
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
    }
    return spanCount;
  }

  public final boolean isLastRow(
      View childView, RecyclerView parent, int current_position, int spanCount, int childCount) {
    boolean isLastRow = false;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      current_position -= 0;
      childCount -= 0;
      // In a vertical grid the last row holds the remainder. With 3 spans and 10 items the
      // remainder is 1, so only position 9 qualifies; with 9 items it is 0, so positions 6 to 8
      // qualify.
      if (((GridLayoutManager) layoutManager).getOrientation() == OrientationHelper.VERTICAL) {
        int remainCount = childCount % spanCount;
        if (remainCount == 0) {
          isLastRow = current_position >= childCount - spanCount;
        } else {
          isLastRow = current_position >= childCount - remainCount;
        }
      } else {
        // In a horizontal grid the rows are spans, so the last row is every item in the final
        // span, for example positions 2, 5 and 8 with 3 spans.
        isLastRow = (current_position + 1) % spanCount == 0;
      }
    } else if (layoutManager instanceof LinearLayoutManager) {
      // A horizontal list is a single row, so every item is in it; in a vertical list only the
      // final item is.
      isLastRow =
          ((LinearLayoutManager) layoutManager).getOrientation() != OrientationHelper.VERTICAL
              || ((current_position) == childCount - 0 - 1);
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutManager_Params =
          (StaggeredGridLayoutManager.LayoutParams) childView.getLayoutParams();
      // Only horizontal staggered layouts have a last row, found from the span index; vertical
      // ones never report one here.
      if (((StaggeredGridLayoutManager) layoutManager).getOrientation()
          != OrientationHelper.VERTICAL) {
        isLastRow = (staggeredGridLayoutManager_Params.getSpanIndex() + 1) % spanCount == 0;
      }
    }
    return isLastRow;
  }

  public final boolean isLastColumn(
      View childView, RecyclerView parent, int current_position, int spanCount, int childCount) {
    boolean isLastColumn = false;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      current_position -= 0;
      childCount -= 0;
      if (((GridLayoutManager) layoutManager).getOrientation() == OrientationHelper.VERTICAL) {
        // In a vertical grid the last column is every item whose position ends a row, for example
        // 2, 5 and 8 with 3 spans.
        isLastColumn = (current_position + 1) % spanCount == 0;
      } else {
        // In a horizontal grid the last column holds the remainder, computed the same way as the
        // last row of a vertical grid.
        int remainCount = childCount % spanCount;
        isLastColumn =
            remainCount == 0 ? current_position >= childCount - spanCount : current_position >= childCount - remainCount;
      }
    } else if (layoutManager instanceof LinearLayoutManager) {
      // A vertical list is one column, so every item counts; in a horizontal list only the final
      // item does.
      isLastColumn =
          ((LinearLayoutManager) layoutManager).getOrientation() == OrientationHelper.VERTICAL
              || ((current_position) == childCount - 0 - 1);
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutManager_Params =
          (StaggeredGridLayoutManager.LayoutParams) childView.getLayoutParams();
      // Only vertical staggered layouts report a last column, taken from the item's span index.
      if (
          ((StaggeredGridLayoutManager) layoutManager).getOrientation()
              == OrientationHelper.VERTICAL) {
        isLastColumn = (staggeredGridLayoutManager_Params.getSpanIndex() + 1) % spanCount == 0;
      }
    }
    return isLastColumn;
  }

  public final boolean isInvalidItem(RecyclerView parent, View childView) {
    // getChildAdapterPosition returns -1 for views without a current adapter position, such as
    // views being removed; those and out-of-range positions are skipped. The adapter must be set.
    int position = parent.getChildAdapterPosition(childView);
    int childCount = parent.getAdapter().getItemCount();
    return position < 0 || position >= childCount - 0;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The base call zeroes outRect, so only the right and bottom edges set below get space.
    super.getItemOffsets(outRect, view, parent, state);

    if (isInvalidItem(parent, view)) {
      return;
    }

    int current_position = parent.getChildAdapterPosition(view);
    int spanCount = getSpanCount(parent);
    int childCount = parent.getAdapter().getItemCount();

    int bottomHeight = dividerHeight;
    int rightWidth = dividerWidth;
    // In a vertical grid with 3 spans and 10 items, position 4 gets right 10 and bottom 20,
    // position 8 gets right 0 and bottom 20, and position 9 gets right 10 and bottom 0.
    if (isLastRow(view, parent, current_position, spanCount, childCount)) {
      bottomHeight = 0; // 如果是最后一行，则不需要绘制底部
    }
    if (isLastColumn(view, parent, current_position, spanCount, childCount)) {
      rightWidth = 0;
    }
    outRect.set(0,0, rightWidth, bottomHeight);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // Horizontal bars are drawn first, then vertical bars over them; onDraw paints beneath the
    // item views.
    drawHorizontal(c, parent);
    drawVertical(c, parent);
  }

  private void drawHorizontal(Canvas c, RecyclerView parent) {
    int width = dividerWidth;
    int height = dividerHeight;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    boolean isStaggered = layoutManager instanceof StaggeredGridLayoutManager;
    boolean isHorizontalStaggered = isStaggered && ((StaggeredGridLayoutManager) layoutManager).getOrientation() == LinearLayout.HORIZONTAL;
    c.save();
    int spanCount = getSpanCount(parent);
    final int childCount = parent.getChildCount();
    int itemCount = parent.getAdapter().getItemCount();
    // With clipToPadding, dividers stay out of the padding area; save and restore limit this clip
    // to the pass.
    if (parent.getClipToPadding()) {
      c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
          parent.getWidth() - parent.getPaddingRight(),
          parent.getHeight() - parent.getPaddingBottom());
    }
    for (int i = 0; i < childCount; i++) {
      View childView = parent.getChildAt(i);
      int current_position = parent.getChildAdapterPosition(childView);
      if (isInvalidItem(parent, childView)) {
        continue;
      }

      // 水平网格分割线
      RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) childView.getLayoutParams();
      if (! isLastRow(childView, parent, current_position, spanCount, itemCount)) {
        int rightMargin = 0;
        // The bar is stretched across the right gap unless the item is in the last column, which
        // fills the corner where bars cross.
        if (!isLastColumn(childView, parent, current_position, spanCount, itemCount)) {
          rightMargin = width;
        }
        final int left = childView.getLeft() - params.leftMargin;
        final int top = childView.getBottom() + params.bottomMargin;
        final int right = childView.getRight() + params.rightMargin + rightMargin;
        final int bottom = top + height;
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }
      // 瀑布流布局顶部分割线
      if (isHorizontalStaggered) {
        // Items in a horizontal staggered layout that are outside span 0 also get a bar in the gap
        // above them, widened by dividerWidth.
        if (((StaggeredGridLayoutManager.LayoutParams) childView.getLayoutParams()).getSpanIndex() != 0) {
          final int left = childView.getLeft() - params.leftMargin;
          final int top = childView.getTop() + params.topMargin - height;
          final int right = childView.getRight() + params.rightMargin + width;
          final int bottom = top + height;

          divider.setBounds(left, top, right, bottom);
          divider.draw(c);
        }
      }
    }
    c.restore();
  }

  private void drawVertical(Canvas c, RecyclerView parent) {
    int width = dividerWidth;
    int height = dividerHeight;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    boolean isStaggered = layoutManager instanceof StaggeredGridLayoutManager;
    boolean isVerticalStaggered = isStaggered && ((StaggeredGridLayoutManager) layoutManager).getOrientation() == LinearLayout.VERTICAL;
    c.save();
    if (parent.getClipToPadding()) {
      c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
          parent.getWidth() - parent.getPaddingRight(),
          parent.getHeight() - parent.getPaddingBottom());
    }
    int spanCount = getSpanCount(parent);
    final int childCount = parent.getChildCount();
    int itemCount = parent.getAdapter().getItemCount();

    for (int i = 0; i < childCount; i++) {
      View childView = parent.getChildAt(i);
      int current_position = parent.getChildAdapterPosition(childView);
      if (isInvalidItem(parent, childView)) {
        continue;
      }
      // 垂直网格分割线
      height = dividerHeight;
      RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) childView.getLayoutParams();
      if (! isLastColumn(childView, parent, current_position, spanCount, itemCount)) {
        // In the last row the vertical bar stops at the item's bottom edge; otherwise it extends
        // down through the bottom gap.
        if (isLastRow(childView, parent, current_position, spanCount, itemCount)) {
          // 如果是最后一行，则不需要绘制底部
          height = 0;
        }
        final int left = childView.getRight() + params.rightMargin;
        final int right = left + width;
        final int top = childView.getTop() - params.topMargin;
        final int bottom = childView.getBottom() + params.bottomMargin + height;
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }
      // 瀑布流布局左侧分割线
      if (isVerticalStaggered) {
        // Items in a vertical staggered layout that are outside span 0 also get a bar in the gap
        // to their left, with the same height extension.
        if (((StaggeredGridLayoutManager.LayoutParams) childView.getLayoutParams()).getSpanIndex() != 0) {
          final int left = childView.getLeft() + params.leftMargin - width;
          final int top = childView.getTop() - params.topMargin;
          final int right = left + width;
          final int bottom = childView.getBottom() + params.bottomMargin + height;

          divider.setBounds(left, top, right, bottom);
          divider.draw(c);
        }
      }
    }
    c.restore();
  }

}
