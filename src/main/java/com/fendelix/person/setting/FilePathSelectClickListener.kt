/*
 * Handles the two buttons of the directory picker: index defaultIndex moves the shown path up one
 * level and reloads the list, and index 1 saves the shown path as the download path and closes the
 * screen. Both branches cast context to FilePathSelectUIF and read its path TextView, so that
 * fragment's view must already exist.
 */
package com.fendelix.person.setting

import android.os.Environment
import android.view.View
import android.widget.TextView
import app.util.YSPUtil
import com.fendelix.person.R
import app.util.AppUtils
import java.io.File

class FilePathSelectClickListener(
    private val index: Int,
    private val context: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            FilePathSelectUIF.defaultIndex -> {
                context as FilePathSelectUIF
                val path = context.requireView().findViewById<TextView>(R.id.file_select_path).text.toString()
                // For example, the shown path "/storage/emulated/0/Download/" gives the parent
                // "/storage/emulated/0". A path with no parent leaves the screen unchanged.
                val parent = File(path).parent ?: return
                // Do not go above the external storage directory
                if (parent != Environment.getExternalStorageDirectory().parentFile.absolutePath) {
                    context.requireView().findViewById<TextView>(R.id.file_select_path).text = parent + File.separator
                    context.loadDirectory(parent)
                }
            }
            1 -> {
                val instance = YSPUtil.getInstance()
                context as FilePathSelectUIF
                val path = context.requireView().findViewById<TextView>(R.id.file_select_path).text.toString()
                instance.put("user", "down_path", path)
                AppUtils.showToast(R.string.success)
                context.requireActivity().onBackPressed()
            }
        }
    }

}
