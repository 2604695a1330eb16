/*
 * Builds a new TipDialog each call; LoginUIF passes it to lazy.
 */
package com.fendelix.login

import app.dialog.TipDialog

object LoadingDialogFactory : () -> TipDialog {
	override fun invoke() = TipDialog()
}
