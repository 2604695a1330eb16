/*
 * Edits a grid of extra ID images passed in and returned as JSON under "bean". The list always
 * ends with an empty bean that serves as the add tile. Tapping that tile opens the picker, and a
 * result with request code 98 adds the chosen paths. Save removes the tile and hands the rest back
 * through a fragment result.
 */
package com.fendelix.open.card

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder as BaseHolder
import app.listener.OnViewClickListener
import app.network.Gson
import app.util.WatermarkUtil
import com.fendelix.open.card.bean.OtherIDCImgBean
import com.fendelix.open.card.holder.OtherIDCImgHolder
import com.fendelix.photo.BasePhotoUIF
import com.fenmerix.headbar.HeadBar
import kotlinx.android.synthetic.main.recycler_view.*

class OtherIDCImgUIF : BasePhotoUIF(), BaseAdapter.OnItemChildClickListener, BaseAdapter.OnItemClickListener {

    private lateinit var adapter: BaseAdapter<OtherIDCImgBean, OtherIDCImgHolder>

    override fun getContentLayout(): Int {
        return R.layout.recycler_view
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitleAndMenu(getString(R.string.open_card_other), R.mipmap.ic_menu_save)
        headBar.onViewClickListener = OnViewClickListener { _, _ ->
            val bean = try {
                // The trailing add tile is removed before serialising. If anything throws, the
                // result is "".
                adapter.data.removeAt(adapter.data.lastIndex)
                Gson.toJson(adapter.data)
            }catch (e:Exception){
                ""
            }
            setFragmentResult(Activity.RESULT_OK, Bundle().apply { putString("bean", bean) })
            pop()
        }
    }

    override fun initView() {
        // Caps how many images one picker session may return.
        selectLimit = 9
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        recycler_view.layoutManager = GridLayoutManager(_mActivity,3)
        val list = ArrayList<OtherIDCImgBean>()
        arguments?.getString("bean")?.let {
            try {
                // Malformed or missing JSON is ignored, leaving only the add tile.
                val other: Array<OtherIDCImgBean> = Gson.fromJson(it, Array<OtherIDCImgBean>::class.java)
                list.addAll(other)
            }catch (e:Exception){}
        }
        // This empty bean must stay last, because the click handlers and save treat the last index
        // as the add tile.
        list.add(OtherIDCImgBean())
        adapter = BaseAdapter(list, OtherIDCImgHolder::class.java)
        recycler_view.adapter = adapter
        adapter.itemClickListener = this
        adapter.itemChildClickListener = this
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 98 && resultCode == Activity.RESULT_OK && data != null) {
            // Each path is watermarked and inserted at index 0, so a batch lands reversed ahead of
            // existing images. Picking a then b on [x, tile] gives [b, a, x, tile].
            val path = data.getCharSequenceArrayList("list") ?: return
            for (p in path) {
                val bean = OtherIDCImgBean()
                WatermarkUtil.addWatermark(p.toString())
                bean.url = p.toString()
                adapter.data.add(0, bean)
            }
            adapter.data = adapter.data
            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemChildClick(adapter: BaseAdapter<*, out BaseHolder<*>>, view: View?, position: Int) {
        // The last index is excluded, so the add tile can never be removed.
        if (position in 0 until (adapter.data.size - 1)) {
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }

    override fun onItemClick(adapter: BaseAdapter<*, out BaseHolder<*>>, view: View?, position: Int) {
        // 最后位置
        if (position == (adapter.data.size - 1)) {
            showPicker(childFragmentManager)
        }
    }

}
