package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatDelegate

/** Creates views through the activity's AppCompat delegate (AppCompat widgets for framework tags). */
class FactoryDelegate(private val delegate: AppCompatDelegate) {

    fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        delegate.createView(parent, name, context, attrs)
}
