/*
 * Forwards the failure's message, which may be null, to the owning fragment's error state.
 */
package app.gartavel.request

import com.fendelix.person.gartavel.GartaVelAllUIF

class GartaVelAllErrorHandler(private val owner: GartaVelAllUIF) {

    suspend operator fun invoke(value: Throwable) {
        owner.loadError(value.message)
    }

}
