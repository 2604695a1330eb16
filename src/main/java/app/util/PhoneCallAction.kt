/*
 * Starts a direct call to phoneNumber from the given activity when the PermissionObserver callback
 * onFinished runs. The number is URI-encoded into a tel: URI and launched with the new-task flag.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.permission.PermissionObserver

class PhoneCallAction(private val phoneNumber: String,private val activity: Activity, context: Context) :
    PermissionObserver(context) {
    @SuppressLint("MissingPermission")
    override fun onFinished() {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:" + Uri.encode(phoneNumber))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

}
