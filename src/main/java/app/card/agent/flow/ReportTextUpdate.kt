/*
 * Replaces the report TextView's text with the given string, finding the view again on each call.
 */
package app.card.agent.flow

import android.widget.TextView
import com.fendelix.open.card.R
import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF

fun OpenCardSIMCardMainUIF.reportTextUpdateLambda(): suspend (String) -> Unit = { text ->
    requireView().findViewById<TextView>(R.id.report).let {
        it.text = text
    }
}
