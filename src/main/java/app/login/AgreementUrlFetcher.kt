/*
 * Posts the getAgreementUrl action to the index endpoint through the shared Retrofit instance.
 */
package app.login

import app.api2.AppApi
import app.network.RetrofitHolder

class AgreementUrlFetcher {
    suspend operator fun invoke() = RetrofitHolder.retrofit.create(AppApi::class.java).postIndex("getAgreementUrl")
}
