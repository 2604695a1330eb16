/*
 * Builds the image selector's list on the selector fragment. With no images it shows an empty
 * state with the text "暂无图片". Otherwise it creates an adapter over imgBeans, sets the fragment as
 * the item click listener, adds 4dp spacing, and wires the confirm button.
 */
package app.image2

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.ui.divider.ItemDividerDecoration
import com.fendelix.photo.ImgSelectUIF
import com.fendelix.photo.R
import com.fendelix.photo.holder.ImgSelectHolder
import app.util.AppUtils

class SelectImagesSetup(
    private val imgSelectUif: ImgSelectUIF
) : Runnable {
    override fun run() {
        with(imgSelectUif) {
            if (imgBeans.isEmpty()) {
                loadNoData(0, "暂无图片")
            } else {
                // The adapter is stored on the fragment so it can be read back just below and
                // given its click listener.
                adapter = BaseAdapter(imgBeans, ImgSelectHolder::class.java)
                requireView().findViewById<RecyclerView>(R.id.recycler_view)
                    .apply {
                        this.adapter = imgSelectUif.adapter
                        // this@with is the ImgSelectUIF itself, so the fragment receives item
                        // clicks.
                        imgSelectUif.adapter?.itemClickListener = this@with
                        addItemDecoration(ItemDividerDecoration().apply {
                            divider = ColorDrawable(_mActivity.getColor(R.color.line_f0))
                            // Both the vertical and horizontal gaps are 4dp converted to pixels,
                            // painted in the line_f0 colour.
                            dividerHeight = AppUtils.dp2px(4f)
                            dividerWidth = AppUtils.dp2px(4f)
                        })
                    }
                // The confirm button checks the selection before moving on to cropping.
                requireView().findViewById<TextView>(R.id.img_select_ok).setOnClickListener(
                    SelectOkClickListener(imgSelectUif))
            }
        }
    }
}
