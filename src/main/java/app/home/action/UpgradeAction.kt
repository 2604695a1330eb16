package app.home.action

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.AppUtils
import com.fendelix.mainuser.HomeUiF

/**
 * The drawer's upgrade item: opens this app's page in the Play Store, where the newer version is
 * installed; without the store app a toast says so.
 */
class UpgradeAction(private val homeUi: HomeUiF) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = homeUi.requireActivity()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                .setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            AppUtils.showToast("请安装Google Play")
        }
    }
}
