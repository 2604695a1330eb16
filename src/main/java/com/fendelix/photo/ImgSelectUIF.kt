/*
 * Lists the device's gallery images in a three-column grid and lets the user tick up to a set
 * number, then passes the picks either to a crop screen or to copying and compression. After the
 * enter animation, a background thread reads MediaStore, newest first, into imgBeans and then
 * posts SelectImagesSetup to the UI thread. Each click toggles one bean's checked flag, and
 * checkedCount is recounted from imgBeans around each toggle. Compressed results are collected
 * into a shared list by SelectCompressCallback, which is told which call is the last.
 */
package com.fendelix.photo

import android.annotation.SuppressLint
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import com.theartofdev.edmodo.cropper.CropImageOptions
import app.image2.QueryErrorToast
import app.image2.SelectCompressCallback
import app.image2.SelectImagesSetup
import com.fendelix.photo.bean.ImgSelectBean
import com.fendelix.photo.holder.ImgSelectHolder
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils
import kotlinx.android.synthetic.main.uif_img_select.*
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import java.io.File
import kotlin.concurrent.thread
import app.image2.CopyUriToExternalDirJob

class ImgSelectUIF : LoadHeadBarUIF(), BaseAdapter.OnItemClickListener {
    lateinit var adapter: BaseAdapter<ImgSelectBean, ImgSelectHolder>
    /**
     * Filled on the background thread and read on the UI thread; it is cleared before each refill,
     * so it holds only the latest query.
     */
    val imgBeans = ArrayList<ImgSelectBean>()
    var checkedCount = 0
    /**
     * Stays 9 unless the "number" argument is read in initView.
     */
    var maxNumber = 9

    override fun getContentLayout(): Int {
        return R.layout.uif_img_select
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle("选择图片")
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        recycler_view.layoutManager = GridLayoutManager(_mActivity, 3)

        arguments?.apply {
            // A missing "number" argument keeps 9, so the button reads "确定(0/9)".
            maxNumber = getInt("number", 9)
            img_select_ok.text = "确定(0/${maxNumber})"
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The query runs off the main thread, and every UI change is posted back through
        // runOnUiThread.
        thread {
            val DEFAULT_SORT_ORDER = MediaStore.Images.Media.DATE_ADDED + " desc"
            var cursor: Cursor? = null

            try {
                // The sort order on DATE_ADDED descending puts the newest images first, and the
                // null projection asks for all columns.
                cursor = _mActivity?.contentResolver?.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, DEFAULT_SORT_ORDER)
                if (cursor != null) {
                    imgBeans.clear()
                    while (cursor.moveToNext()) {
                        //获取图片的 Uri
                        val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        // Builds a content Uri from the row's _ID; for example, id 42 becomes
                        // EXTERNAL_CONTENT_URI with "/42" appended.
                        val imgUri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(columnIndex))

                        val bean = ImgSelectBean().apply {
                            this.imgUri = imgUri
                        }
                        imgBeans.add(bean)
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                // After a failure the toast is shown, but setup below still runs with whatever
                // beans were read before the error.
                _mActivity.runOnUiThread(QueryErrorToast)
            } finally {
                cursor?.close()
            }

            // Posted in every case: success, failure, or a null cursor.
            _mActivity.runOnUiThread(SelectImagesSetup(this))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseAdapter<*, out BaseViewHolder<*>>, view: View?, position: Int) {
        val temp = ArrayList<ImgSelectBean>()
        for (imgBean in imgBeans) {
            if (imgBean.checked) {
                temp.add(imgBean)
            }
        }
        // Counted before the toggle, so the tapped item's new state is not included yet.
        checkedCount = temp.size

        val item = adapter.data[position]
        val imgBean = item as ImgSelectBean

        (recycler_view.findViewHolderForAdapterPosition(position) as? ImgSelectHolder)?.let {
            if (imgBean.checked) {
                it.itemView.findViewById<ImageView>(R.id.item_check).setImageResource(R.mipmap.ic_uncheck_photo)
            } else {
                // With maxNumber 9 and 9 already ticked, tapping an unticked image shows the toast
                // and returns before the toggle, so the flag and the label stay unchanged.
                if (checkedCount >= maxNumber) {
                    AppUtils.showToast("最多只能选择$maxNumber" + "张")
                    return
                }
                it.itemView.findViewById<ImageView>(R.id.item_check).setImageResource(R.mipmap.ic_checked_photo)
            }
        }

        // The flag flips only after the icon is updated, and it is skipped when the limit return
        // above fires.
        imgBean.checked = !imgBean.checked

        val selectList = ArrayList<ImgSelectBean>()
        for (imgBean in imgBeans) {
            if (imgBean.checked) {
                selectList.add(imgBean)
            }
        }
        checkedCount = selectList.size
        img_select_ok.text = "确定(${checkedCount}/${maxNumber})"

        // In single-pick mode, the first tick moves straight on without pressing the button.
        if (maxNumber == 1 && checkedCount == maxNumber) {
            startToCropUIF()
        }
    }

    fun startToCropUIF() {
        // Reads false when the argument is absent, which leads to the copy-and-compress branch.
        val needCrop = requireArguments().getBoolean("needCrop")
        val selectList = ArrayList<ImgSelectBean>()
        for (imgBean in imgBeans) {
            if (imgBean.checked) {
                selectList.add(imgBean)
            }
        }

        if (needCrop) {
            val bean: CropImageOptions? = requireArguments().getParcelable("bean")
            startWithPop(ImgCropUIF().apply {
                arguments = Bundle().apply {
                    putSerializable("list", selectList)
                    putParcelable("bean", bean)
                }
            })
        } else {
            loading(false)
            val finalList = ArrayList<String>()
            lifecycleScope.launch {
                // If no files come back from copying, the original Uris are compressed instead.
                val copyImages = copyImgQ(selectList)

                if (copyImages.isNotEmpty()) {
                    // The last flag is judged against selectList; for example, three selections
                    // give true only at index 2.
                    copyImages.forEachIndexed() { index, file ->
                        compressImage(file, finalList, index == selectList.lastIndex)
                    }
                } else {
                    selectList.forEachIndexed() { index, imgSelectBean ->
                        compressImage(imgSelectBean.imgUri, finalList, index == selectList.lastIndex)
                    }
                }

            }
        }
    }

    /**
     * Runs each copy job in selection order, and each job appends its file to temp.
     */
    suspend fun copyImgQ(selectList: ArrayList<ImgSelectBean>): List<File> {
        val temp = ArrayList<File>()
        selectList.forEach {
            CopyUriToExternalDirJob(it.imgUri, temp)()
        }
        return temp
    }

    /**
     * Anything that is not a Uri is cast to File.
     */
    fun compressImage(any: Any?, finalList: ArrayList<String>, isComplete: Boolean) {
        Luban.with(_mActivity).apply {
            if (any is Uri) {
                load(any)
            } else {
                load(any as File)
            }
            // Luban leaves files under 100 KB uncompressed.
            ignoreBy(100)
            setTargetDir(AppUtils.getCacheDirPath())
            // Paths ending in ".gif" are excluded from compression.
            filter { it.toString().endsWith(".gif").not() }
            // The callback receives the shared result list, the last flag and the original source.
            setCompressListener(SelectCompressCallback(this@ImgSelectUIF, finalList, isComplete, any))
        }.launch()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
