/*
 * Long-press listener that consumes every long click, so default handling never runs.
 */
package com.fendelix.lib.web

import android.view.View

object LongClickBlocker : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return true // 返回 true，表示事件被处理了，后续不再回调链中分发
    }
}
