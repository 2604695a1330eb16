package app.gartavel.request

import app.network.RequestDSL
import com.fendelix.person.bean.GartaVelAllB
import com.fendelix.person.gartavel.GartaVelAllUIF

class GartaVelAllRequestBuilder(private val fragment: GartaVelAllUIF){

    operator fun invoke(
        builder: RequestDSL.RequestBuilder<GartaVelAllB>
    ) {

        // A new request object is made each time the builder runs.
        builder.request(GartaVelAllCountryListRequest()::invoke)

        with(builder) {
            // Each outcome goes to its own handler, and every handler is bound to the same
            // fragment.
            success(GartaVelAllLoadedHandler(fragment)::invoke)
            toast = GartaVelAllToastHandler(fragment)::invoke
            message = GartaVelAllMessageHandler(fragment)::invoke
            noData = GartaVelAllNoDataHandler(fragment)::invoke
            error = GartaVelAllErrorHandler(fragment)::invoke
        }

    }
}
