package app.home.action

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.AppUtils
import com.fendelix.mainuser.bean.AppRecommendB
import com.fendelix.mainuser.holder.AppRecommendH

/**
 * A recommended app's status button: opens the app when it is installed, else its download link.
 */
class StatusClickListener(private val holder: AppRecommendH, private val bean: AppRecommendB) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = holder.context
        val installed = bean.apkPacket?.let { context.packageManager.getLaunchIntentForPackage(it) }
        try {
            context.startActivity(installed ?: Intent(Intent.ACTION_VIEW, Uri.parse(bean.apkDownloadlink)))
        } catch (e: Exception) {
            AppUtils.showToast(e.message)
        }
    }
}
