package app.web.update

import app.config.getConfig
import app.network.RetrofitHolder
import app.web.http.api.HttpApi
import com.fendelix.web.bean.H5Bean
import com.fenmerix.network.model.BaseBean

class CheckUpdateCoroutine(private val config: UpdateRequestConfig) {

    /**
     * Asks the server for an update of the module, sending the version recorded for it.
     */
    suspend fun run() : BaseBean<H5Bean> {
        return RetrofitHolder.retrofit.create(HttpApi::class.java).updateHtml(
            "checkUpdate",getConfig(config.name),config.uif.getRelativePath())
    }
}
