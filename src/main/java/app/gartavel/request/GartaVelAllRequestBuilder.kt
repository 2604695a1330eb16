/*
 * Wires the country-list call and its outcome handlers into a request builder. Every handler
 * shares the same fragment. Success builds the tabs, codes 101 and 102 show toasts, code 103 shows
 * the no-data view, and thrown failures show the error state.
 */
package app.gartavel.request

import app.network.download.RequestBuilder
import com.fendelix.person.bean.GartaVelAllB
import com.fendelix.person.gartavel.GartaVelAllUIF

class GartaVelAllRequestBuilder(private val fragment: GartaVelAllUIF){

    operator fun invoke(
        builder: RequestBuilder<GartaVelAllB>
    ) {

        builder.request = GartaVelAllCountryListRequest()::invoke

        with(builder) {
            success = GartaVelAllLoadedHandler(fragment)::invoke
            onCode101 = GartaVelAllToastHandler(fragment)::invoke
            onCode102 = GartaVelAllMessageHandler(fragment)::invoke
            onCode103 = GartaVelAllNoDataHandler(fragment)::invoke
            onError = GartaVelAllErrorHandler(fragment)::invoke
        }

    }
}
