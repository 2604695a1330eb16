/*
 * Orders sizes by pixel area, smallest first.
 */
package app.card.camera

import android.util.Size

/**
 * 比较两个尺寸
 */
internal class PreviewSizeComparator: Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        // Long math avoids Int overflow: 1920x1080 (2073600) against 1280x720 (921600) gives 1.
        return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
    }
}
