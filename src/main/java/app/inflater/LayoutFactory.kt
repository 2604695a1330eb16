package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * The activity's layout inflater factory. Views are created by [factoryDelegate], so AppCompat's
 * widget substitution still applies; without a delegate the inflater creates them itself.
 */
class LayoutFactory : LayoutInflater.Factory2 {

    var factoryDelegate: FactoryDelegate? = null

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        factoryDelegate?.createView(parent, name, context, attrs)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
