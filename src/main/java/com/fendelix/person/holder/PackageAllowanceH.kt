/*
 * Binds a PackageAllowanceB to a card with the package name and expiry date, then one child row
 * for each packageInfo entry with its used amount, total and a progress bar. The child rows are
 * inflated by hand into item_layout rather than through a nested list. The cancel button is shown
 * and made clickable only when cancelPackage is true.
 */
package com.fendelix.person.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.person.R
import com.fendelix.person.bean.PackageAllowanceB
import app.adapter.BaseViewHolder
import app.util.AppUtils

class PackageAllowanceH(viewGroup: ViewGroup) :
    BaseViewHolder<Any?>(viewGroup, R.layout.item_package_allowance) {
    override fun setData(data: Any?) {
        val packageAllowanceB = data as PackageAllowanceB
        setChildText(R.id.item_title, packageAllowanceB.packageName)
        setChildText(R.id.item_time, packageAllowanceB.optionExpiryDate)
        val layout = getView(R.id.item_layout) as LinearLayout
        val packageInfo = packageAllowanceB.packageInfo
        // Old child rows are removed first, because a recycled holder would otherwise keep the
        // previous card's rows and append the new ones after them.
        layout.removeAllViews()
        for (info in packageInfo) {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.item_package_allowance_child, layout, false)
            val titleI = inflate.findViewById<TextView>(R.id.item_title)
            titleI.text = info.businessName
            val allowanceI = inflate.findViewById<TextView>(R.id.item_allowance)
            allowanceI.text = info.businessData
            val totalI = inflate.findViewById<TextView>(R.id.item_total)
            // Example: a total of "20" with the unit "GB" shows "/20GB".
            totalI.text = "/" + info.businessTotalData + info.businessUnit
            val progressI = inflate.findViewById<ProgressBar>(R.id.item_progress)
            // Both strings go through toFloat().toInt(), so "10.5" becomes 10, and a string that
            // is not a number throws here.
            progressI.max = info.businessTotalData.toFloat().toInt()
            progressI.progress = info.businessData.toFloat().toInt()
            layout.addView(inflate)
        }

        val layoutParams = itemView.layoutParams
        if (layoutParams is RecyclerView.LayoutParams) {
            val pLayoutParams = layoutParams
            pLayoutParams.bottomMargin = AppUtils.dp2px(12f)
        }

        if (packageAllowanceB.cancelPackage) {
            getView<TextView>(R.id.item_cancel).visibility = View.VISIBLE
            bindChildClick(R.id.item_cancel)
        }else {
            getView<TextView>(R.id.item_cancel).visibility = View.GONE
        }
    }
}
