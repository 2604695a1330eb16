/*
 * Configures a RequestBuilder that posts the phoneRelieve member call and then logs the user out
 * through SettingUiF.logout whatever the result. Only the success path also clears the loading
 * views and shows a success toast.
 */
package app.person.setting

import app.api2.AppApi
import com.fenmerix.network.model.ApiPayload
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import com.fendelix.person.R
import com.fendelix.person.setting.SettingUiF
import app.util.AppUtils

class LogOutRequestBlock(val ui: SettingUiF) : (RequestBuilder<ApiPayload>) -> Unit {
    override fun invoke(builder: RequestBuilder<ApiPayload>) {
        // Calls loading(false) on the screen before the request is sent.
        builder.onStart = { ui.loading(false) }
        builder.request = {
            RetrofitHolder.retrofit.create(AppApi::class.java).postMember("phoneRelieve")
        }
        builder.success = {
            ui.loadRemoveAll()
            AppUtils.showToast(R.string.success)
            SettingUiF.logout(ui)
        }
        // Every other outcome still logs the user out locally
        builder.onCode101 = { SettingUiF.logout(ui) }
        builder.onCode102 = { SettingUiF.logout(ui) }
        builder.onCode103 = { SettingUiF.logout(ui) }
        builder.onCode104 = { SettingUiF.logout(ui) }
        // The error and code paths, unlike success, do not call loadRemoveAll or show a toast.
        builder.onError = { SettingUiF.logout(ui) }
    }
}
