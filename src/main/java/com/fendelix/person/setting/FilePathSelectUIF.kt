/*
 * Lists the subdirectories of one directory so the user can pick a download folder. The path
 * TextView holds the current directory. It starts from the stored download path, and tapping a row
 * writes that row's path into it and reloads. FilePathSelectClickListener reads the same text to
 * go up a level or to save it. loadDirectory refills the shared items list, then either creates
 * the adapter on the first call or gives the new data to the existing one.
 */
package com.fendelix.person.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.util.YSPUtil
import com.fendelix.person.R
import com.fendelix.person.bean.FilePathSelectB
import com.fendelix.person.holder.FilePathSelectH
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils
import java.io.File

class FilePathSelectUIF : LoadHeadBarUIF(), BaseAdapter.OnItemClickListener {
    /**
     * Cleared and refilled by each loadDirectory call. The adapter is built on this same list.
     */
    private val items = mutableListOf<FilePathSelectB>()
    /**
     * Null until the first loadDirectory call, which creates the adapter and attaches it.
     */
    private var adapter: BaseAdapter<FilePathSelectB, FilePathSelectH>? = null
    override fun getContentLayout(): Int {
        return R.layout.uif_file_path_select
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_file_path_select))
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(_mActivity)
        requireView().findViewById<TextView>(R.id.file_select_path).text = AppUtils.getDownPath(YSPUtil.getInstance())
        requireView().findViewById<TextView>(R.id.file_select_back).setOnClickListener(FilePathSelectClickListener(defaultIndex, this))
        requireView().findViewById<TextView>(R.id.file_select_ok).setOnClickListener(FilePathSelectClickListener(1, this))
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Loading waits until the enter animation ends, after initView has already set the layout
        // manager and the starting path text.
        loadDirectory(AppUtils.getDownPath(YSPUtil.getInstance()))
    }

    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        val path = items[position].path

        requireView().findViewById<TextView>(R.id.file_select_path).text = path
        loadDirectory(path)
    }

    /**
     * Only directories are listed. If the path is not a readable directory, listFiles returns null
     * and the list stays empty. pathChildFile counts each entry's own subdirectories and keeps the
     * bean's default when that inner listing returns null.
     */
    fun loadDirectory(path: String) {
        items.clear()
        val dir = File(path)
        val array = dir.listFiles()
        if (array != null) {
            array.filter {
                it.isDirectory
            }.forEach {
                val b = FilePathSelectB()
                b.name = it.name
                val array2 = it.listFiles()
                if (array2 != null) {
                    b.pathChildFile = array2.filter { it2 ->
                        it2.isDirectory
                    }.size
                }
                // The trailing separator matches the form the back button writes, and File.parent
                // still steps up exactly one level from it.
                b.path = it.absolutePath + File.separator
                items.add(b)
            }
        }

        val itemsTemp = adapter
        if (itemsTemp == null) {
            adapter = BaseAdapter(items, FilePathSelectH::class.java)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
            adapter?.itemClickListener = this
        } else {
            itemsTemp.data = items
            itemsTemp.notifyDataSetChanged()
            // Returns the list to the top for the newly loaded directory.
            requireView().findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
        }


    }

    companion object {
        const val defaultIndex = 0
    }
}
