/*
 * Binds one RoamingB row: an image, a name, a three-column grid of RoamingTabH tabs from tableRow,
 * and hidden child rows inflated from describe. isExpand decides whether the grid and the
 * open/close button show and which arrow is drawn. The open/close button is handed to
 * RoamingToggleListener together with this holder and always starts with the same label.
 */
package com.fendelix.person.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import person.roaming.ui.RoamingToggleListener
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import com.fendelix.person.R
import com.fendelix.person.bean.RoamingB
import com.fendelix.person.bean.RoamingTabB

class RoamingH(viewGroup: ViewGroup) : BaseViewHolder<RoamingB>(viewGroup, R.layout.item_roaming) {
    companion object {
        private const val ROAMING_SPAN_COUNT = 3
    }

    /**
     * Set to true at the start of each setData.
     */
    var bound = true

    override fun setData(bean: RoamingB) {
        bound = true

        ImageLoader.instance.loadUrl(context, bean.pic, getView<ImageView>(R.id.item_img))
        setChildText(R.id.item_title, bean.name)
        // A new adapter over bean.tableRow is built on every bind.
        val tabAdapter = BaseAdapter<RoamingTabB, RoamingTabH>(bean.tableRow, RoamingTabH::class.java)
        getView<RecyclerView>(R.id.recycler_view).apply {
            // With three columns, for example, seven tabs take three rows.
            layoutManager = GridLayoutManager(context, ROAMING_SPAN_COUNT)
            adapter = tabAdapter
        }
        // 一级列表状态设置
        if (bean.isExpand) {
            getView<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            // The open/close button shows only when the row is expanded and has describe entries.
            if (bean.describe.size > 0) {
                getView<TextView>(R.id.item_open_close).visibility = View.VISIBLE
            } else {
                getView<TextView>(R.id.item_open_close).visibility = View.GONE
            }
            getView<ImageView>(R.id.item_more_img).setImageResource(R.mipmap.ic_down)
        } else {
            getView<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            getView<TextView>(R.id.item_open_close).visibility = View.GONE
            getView<ImageView>(R.id.item_more_img).setImageResource(R.mipmap.ic_right)
        }

        // 子级 - other 栏目
        val layout = getView<LinearLayout>(R.id.item_other_layout)
        // Holders are recycled, so child views from a previously bound bean are cleared before new
        // ones are added.
        layout.removeAllViews()
        for (i in bean.describe) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_roaming_child_other, layout, false)
            val title = view.findViewById<TextView>(R.id.item_title)
            title.text = i.title
            val content = view.findViewById<TextView>(R.id.item_content)
            content.text = i.text
            layout.addView(view)
        }
        // The child rows start hidden whatever isExpand is, and the button label is reset to
        // match.
        layout.visibility = View.GONE
        val key = getView<TextView>(R.id.item_open_close)
        key.text = context.getString(R.string.person_see_country_tab)
        // 一级列表 - 查看详情
        key.setOnClickListener(RoamingToggleListener(this, key))
        bindChildClick(R.id.item_view)
    }

}
