/*
 * Calls getItalyCities with the action getBirthPlace and the presenter's number, using a card API
 * proxy that the shared Retrofit client builds.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import app.net.bean.ListBean
import com.fendelix.open.card.bean.ItalyCityBean
import com.fenmerix.network.model.BaseBean
import java.util.Locale

internal class ItalyCityRequest(private val p: PersonNumInfoPresenter) {
    /**
     * A new API proxy is created on every call.
     */
    suspend operator fun invoke(): BaseBean<ListBean<ItalyCityBean>> {
        // The number is sent upper-cased using a locale-independent mapping.
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .getItalyCities(
                "getBirthPlace",
                p.number.uppercase(Locale.ROOT)
            )
    }
}
