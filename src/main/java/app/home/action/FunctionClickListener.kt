/*
 * Adapts a Kotlin lambda to View.OnClickListener and hands each clicked view to it.
 */
package app.home.action

import android.view.View

class FunctionClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) = action(v)
}
