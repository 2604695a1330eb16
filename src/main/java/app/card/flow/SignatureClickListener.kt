/*
 * Dialog listener for the signature page: confirming asks the person info page to submit its data,
 * and cancelling does nothing.
 */
package app.card.flow

import android.view.View
import app.dialog.TipDialog
import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.fendelix.open.card.OpenCardSignatureUIF

// 签名页对话框回调：确认时让个人信息页继续提交。
internal class SignatureClickListener(private val uif: OpenCardSignatureUIF) : TipDialog.Listener {
    override fun onConfirm(v: View) {
        // If findFragment returns null, confirming has no effect.
        uif.findFragment(OpenCardPersonInfoUIF::class.java)?.submitPersonInfo()
    }

    override fun onCancel(v: View) = Unit
}
