/*
 * Fetches the hot list by creating the RecordApi Retrofit service and calling getGartaVelHot with
 * the key "countryHot".
 */
package app.gartavel.request

import app.net.bean.ListBean
import app.person.request.api.RecordApi
import app.network.RetrofitHolder
import com.fendelix.person.bean.GartaVelHotB
import com.fenmerix.network.model.BaseBean

suspend inline fun GartaVelHotRequestFn():BaseBean<ListBean<GartaVelHotB>>{
    return RetrofitHolder.retrofit.create(RecordApi::class.java).getGartaVelHot("countryHot")
}
