/*
 * Adapts a Kotlin (View) -> Unit lambda into a View.OnClickListener.
 */
package app.home.action

import android.view.View

class ViewClickHandler(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
