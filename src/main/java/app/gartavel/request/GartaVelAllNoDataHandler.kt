/*
 * Shows the fragment's no-data view with this message, passing 0 as the first argument.
 */
package app.gartavel.request

import com.fendelix.person.gartavel.GartaVelAllUIF

class GartaVelAllNoDataHandler(private val owner: GartaVelAllUIF) {

    suspend operator fun invoke(value: String) {

        owner.loadNoData(0, value)
    }
}
