/*
 * Error handler that shows the throwable's message in the report TextView, in place of the report
 * counts.
 */
package app.card.agent.flow

import android.widget.TextView
import com.fendelix.open.card.R
import com.fendelix.open.card.agent.OpenCardSIMCardMainUIF

fun OpenCardSIMCardMainUIF.reportErrorLambda(): suspend (Throwable) -> Unit = { throwable ->
    requireView().findViewById<TextView>(R.id.report).let {
        it.text = throwable.message
    }
}
