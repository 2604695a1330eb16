/*
 * Once the permission flow finishes, reads the device's line number, keeps it only if it reduces
 * to a ten-digit local number, and fills the login phone field with it.
 */
package app.login

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.EditText
import app.permission.PermissionObserver
import com.fendelix.login.LoginUIF
import com.fendelix.login.R
import app.util.AppUtils
import kotlin.jvm.internal.Ref

class PhoneNumberAutofill(private val loginScreen: LoginUIF, private val phoneHolder: Ref.ObjectRef<String>, context: Context) :
    PermissionObserver(context) {
    @SuppressLint("HardwareIds", "MissingPermission")
    override fun onFinished() {
        val manager = loginScreen._mActivity.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null line number is treated as empty, so it falls through to the empty-result branch.
        val phoneNumber = manager.line1Number ?: ""

        // A plain ten-digit number is used unchanged.
        if (phoneNumber.length == 10 && AppUtils.isAllDigits(phoneNumber))
            phoneHolder.element = phoneNumber
        else if (phoneNumber.isNotEmpty()) {
            // number without the leading "+39" country code
            val phoneNumberTemp: String = try {
                // Numbers shorter than three characters make substring throw, which is caught and
                // yields an empty candidate.
                phoneNumber.substring(3)
            } catch (e: Exception) { "" }

            // For example, "+393331234567" has "+39" and leaves "3331234567", ten digits, so it is
            // kept; anything else clears the holder.
            if (phoneNumber.contains("+39") && phoneNumberTemp.length == 10 && AppUtils.isAllDigits(phoneNumberTemp))
                phoneHolder.element = phoneNumberTemp
            else
                phoneHolder.element = ""
        } else phoneHolder.element = ""

        // The view may already be gone when this callback runs, so both field updates are skipped
        // rather than crashing.
        loginScreen.view?.findViewById<EditText>(R.id.login_phone)?.setText(phoneHolder.element)
        // Places the cursor after the filled text, or at 0 when the field is empty.
        loginScreen.view?.findViewById<EditText>(R.id.login_phone)?.setSelection(loginScreen.view?.findViewById<EditText>(R.id.login_phone)?.text?.length ?: 0)
    }
}
