/*
 * Dialog click listener, shared as one object, that closes the dialog it is attached to whatever
 * button index was pressed.
 */
package app.home.action

import android.content.DialogInterface

/**
 * 点击后关闭弹窗。
 */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, p1: Int) {
        dialog.dismiss()
    }
}
