/*
 * Dismisses the dialog, opens this app's store page, then finishes the activity.
 */
package app.upgrade

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.util.AppUtils
import com.talvotec.user.MainUIA

class OpenGooglePlayListener(private val activity:MainUIA):DialogInterface.OnClickListener{
    override fun onClick(dialog:DialogInterface, which:Int) {
        try{
            dialog.dismiss()
            activity.let {
                try {
                    // The intent is pinned to the Play Store package; if starting it throws, a
                    // toast is shown instead and the activity still finishes afterwards.
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${it.packageName}"))
                        .setPackage("com.android.vending")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }catch(e:Exception){
                    AppUtils.showToast("请安装Google Play")
                }
            }
            activity.finish()
        }catch(e:Exception){}
    }
}
