/*
 * Handles a successful share-dialog response by storing its body on the setting screen. It then
 * shows the screen's shareDialog with that body passed in its arguments.
 */
package app.person.setting

import android.os.Bundle
import com.fendelix.common.bean.ShareDialogBean
import com.fenmerix.network.model.BaseBean

class ShareSuccessHandler(private val owner: AgreementDialogConfigurer) : suspend (BaseBean<ShareDialogBean>) -> Unit {
    override suspend fun invoke(result: BaseBean<ShareDialogBean>) {
        owner.settingUi.loadRemoveAll()
        owner.settingUi.shareDialogBean = result.getYdBody()
        val args = Bundle()
        // Arguments are set before show(), because fragment arguments must be in place before the
        // fragment is added.
        args.putSerializable("bean", owner.settingUi.shareDialogBean)
        owner.settingUi.shareDialog.arguments = args
        owner.settingUi.shareDialog.show(owner.settingUi.childFragmentManager)
    }
}
