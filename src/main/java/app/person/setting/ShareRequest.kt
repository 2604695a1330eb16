/*
 * Request function that builds a RecordApi from the shared Retrofit instance on each call and
 * fetches share-dialog data with the "getShareCode" argument.
 */
package app.person.setting

import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.common.bean.ShareDialogBean
import com.fenmerix.network.model.BaseBean

class ShareRequest : suspend () -> BaseBean<ShareDialogBean> {
    override suspend fun invoke(): BaseBean<ShareDialogBean> =
        RetrofitHolder.retrofit.create(RecordApi::class.java).getShareDialog("getShareCode")
}
