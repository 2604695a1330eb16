/*
 * Binds one SettingB row: its text, drawable and right-hand text. Each bind first resets the row
 * to a zero bottom margin with a visible divider. Special rows are then chosen by comparing
 * bean.text with string resources. The exit row hides its icon and divider and centers grey text.
 * The clear-cache and share rows get a 12dp bottom gap and no divider.
 */
package com.fendelix.person.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BaseViewHolder
import com.fendelix.person.R
import com.fendelix.person.bean.SettingB
import app.util.AppUtils

class SettingH(viewGroup: ViewGroup) : BaseViewHolder<SettingB>(viewGroup, R.layout.item_setting) {
    override fun setData(bean: SettingB) {
        setChildText(R.id.item_text, bean.text)
        getView<ImageView>(R.id.item_img).setImageDrawable(bean.img)
        if (bean.rightText != null) {
            setChildText(R.id.item_right, bean.rightText!!)
        } else {
            // A null rightText writes an empty string, so a recycled row keeps no old value.
            setChildText(R.id.item_right, "")
        }

        // Resetting the margin to 0 undoes a 12dp gap left by applyFooterSpacing on a recycled
        // holder.
        val layoutParams = ViewGroup.MarginLayoutParams(itemView.layoutParams)
        layoutParams.bottomMargin = 0
        itemView.layoutParams = layoutParams
        getView<View>(R.id.item_line).visibility = View.VISIBLE
        // Matching relies on bean.text equalling the localized resource string exactly.
        if (bean.text == context.getString(R.string.setting_exit)) {
            getView<View>(R.id.item_img).visibility = View.GONE
            getView<View>(R.id.item_line).visibility = View.GONE
            getView<TextView>(R.id.item_text).apply {
                text = bean.text
                setTextColor(context.getColor(R.color.text999))
                // 退出项文字居中：约束全部贴合父布局
                val textParams = this.layoutParams
                if (textParams is ConstraintLayout.LayoutParams) {
                    // 0 is the parent id in ConstraintLayout, so the text is pinned to all four
                    // parent edges, which centers it.
                    textParams.startToStart = 0
                    textParams.endToEnd = 0
                    textParams.topToTop = 0
                    textParams.bottomToBottom = 0
                    textParams.setMarginStart(0)
                    this.layoutParams = textParams
                }
            }
        } else if (bean.text == context.getString(R.string.setting_clear_cache)) {
            applyFooterSpacing()
        } else if (bean.text == context.getString(R.string.setting_share)) {
            applyFooterSpacing()
        }
    }

    /**
     * Adds a 12dp bottom gap (converted to px by AppUtils.dp2px) and hides the divider under the
     * row.
     */
    fun applyFooterSpacing() {
        val layoutParams = ViewGroup.MarginLayoutParams(itemView.layoutParams)
        layoutParams.bottomMargin = AppUtils.dp2px(12f)
        itemView.layoutParams = layoutParams
        getView<View>(R.id.item_line).visibility = View.GONE
    }
}
