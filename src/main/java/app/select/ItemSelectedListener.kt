/*
 * Forwards item selections to a lambda set with setCallback. Selections made before a callback is
 * set are dropped, and onNothingSelected does nothing.
 */
package app.select

import android.view.View
import android.widget.AdapterView

/**
 * 一个 AdapterView.OnItemSelectedListener，可以传入 lambda 实现定制。
 */
class ItemSelectedListener : AdapterView.OnItemSelectedListener {
    private var callback: ((AdapterView<*>?, View?, Int, Long) -> Unit)? = null

    /**
     * A later call replaces the earlier callback.
     */
    fun setCallback(callback: (AdapterView<*>?, View?, Int, Long) -> Unit) {
        this.callback = callback
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        callback?.invoke(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
