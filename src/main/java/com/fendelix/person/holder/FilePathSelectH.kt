/*
 * Row for one file path choice, showing the FilePathSelectB name and its child count.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import com.fendelix.person.bean.FilePathSelectB
import app.adapter.BaseViewHolder

class FilePathSelectH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_file_path_select) {
    override fun setData(data: Any?) {
        val filePath = data as FilePathSelectB
        setChildText(R.id.item_name,filePath.name)
        // pathChildFile is formatted into the file_child_num string resource, so that placeholder
        // must accept the value's type.
        setChildText(
            R.id.item_num,
            String.format(context.getString(R.string.file_child_num), filePath.pathChildFile)
        )
    }
}
