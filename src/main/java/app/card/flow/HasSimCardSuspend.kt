package app.card.flow

import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

/**
 * Success of the person step's SIM stock check (getSimList): loading is cleared and the person
 * handed over by the tax-code page is filled in (the server's data for that tax code, or the
 * saved draft).
 */
class HasSimCardSuspend(private val owner: OpenCardPersonInfoUIF.PostInfoBlock) : suspend (BaseBean<JsonObject>) -> Unit {
    override suspend fun invoke(result: BaseBean<JsonObject>) {
        owner.host.loadRemoveAll()
        owner.uif.loadFromArguments()
    }
}
