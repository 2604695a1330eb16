/*
 * Handles compression of images picked in the selector. Each success appends to a shared result
 * list. When deleteSource is set, it also hands the list to the previous fragment (request code
 * 98, RESULT_OK) and pops the selector. The original file may then be deleted.
 */
package app.image2

import android.app.Activity
import android.os.Bundle
import com.fendelix.photo.ImgSelectUIF
import java.io.File
import app.util.AppUtils
import top.zibin.luban.OnCompressListener

class SelectCompressCallback(
    private val imgSelectUif: ImgSelectUIF,
    private val resultList: ArrayList<String>,
    private val deleteSource: Boolean,
    private val originalFile: Any?
) : OnCompressListener {
    override fun onStart() {}
    override fun onSuccess(file: File?) {
        resultList.add(file!!.absolutePath)
        // When deleteSource is set, this runs on every success, so the list sent back holds only
        // the paths gathered so far.
        if (deleteSource) {
            imgSelectUif.loadRemoveAll()
            val bundle = Bundle()
            @Suppress("UNCHECKED_CAST")
            bundle.putCharSequenceArrayList("list", resultList as ArrayList<CharSequence>)
            val preFragment = imgSelectUif.getPreFragment()
            preFragment?.onFragmentResult(98, Activity.RESULT_OK, bundle)
            imgSelectUif.pop()
        }
        // The original file is compared with the output path so that a file compressed in place is
        // never deleted. Only originals of at least 102400 bytes are removed.
        if (originalFile !== null && originalFile is File && originalFile.absolutePath != file.absolutePath) {
            if (originalFile.length() >= 102400) {
                originalFile.delete()
            }
        }
    }

    override fun onError(t: Throwable?) {
        AppUtils.showToast("压缩失败${t?.message}")
    }

}
