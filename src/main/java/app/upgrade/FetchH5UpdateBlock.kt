/*
 * Asks the server whether the common module has an update, sending the fixed action checkUpdate
 * and the owner's current version. H5InitBlock installs this as the request, next to
 * OnH5ResponseBlock as the success handler.
 */
package app.upgrade

import app.network.RetrofitHolder
import app.web.http.api.HttpApi
import com.fendelix.web.bean.H5Bean
import com.fenmerix.network.model.BaseBean

class FetchH5UpdateBlock constructor(private val owner: H5InitBlock) : suspend () -> BaseBean<H5Bean> {

    override suspend fun invoke(): BaseBean<H5Bean> {
        val httpApi =
            RetrofitHolder.retrofit.create(HttpApi::class.java)
        val name = "checkUpdate"
        val result = httpApi.updateHtml(name,owner.version ,"common")
        return result
    }
}
