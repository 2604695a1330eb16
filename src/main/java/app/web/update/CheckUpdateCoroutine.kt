package app.web.update

import app.network.RetrofitHolder
import app.web.http.api.HttpApi
import com.fendelix.web.bean.H5Bean
import com.fenmerix.network.model.BaseBean

class CheckUpdateCoroutine(private val config: UpdateRequestConfig) {

    /**
     * Asks the server for an update to the module identified by name and relative path.
     */
    suspend fun run() : BaseBean<H5Bean> {
        return RetrofitHolder.retrofit.create(HttpApi::class.java).updateHtml(
            "checkUpdate",config.name,config.uif.getRelativePath())
    }
}
