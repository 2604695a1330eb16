/*
 * Binds one address record into a reused list row. Name, phone, province and postal code go
 * straight to text views. The city, sub, street and code fields are joined into one multi-line
 * detail text. The default-address button is checked from a flag, and the edit and delete children
 * are registered for clicks.
 */
package com.fendelix.shop.holder

import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.fendelix.lib.util.StringUtil
import com.fendelix.shop.R
import com.fendelix.shop.bean.AddressManagerB
import app.adapter.BaseViewHolder as SuperViewHolder
import app.util.AppUtils as DensityUtil

class AddressManagerHolder(parent: ViewGroup) : SuperViewHolder<AddressManagerB>(
    parent,
    R.layout.item_address_manager
) {
    override fun setData(bean: AddressManagerB) {
        setChildText(R.id.item_address_name, StringUtil.format(bean.name))
        setChildText(R.id.item_address_phone, StringUtil.format(bean.phone))
        setChildText(R.id.item_address_province,StringUtil.format(bean.province ) )
        setChildText(R.id.item_address_zip_code,StringUtil.format(bean.code_postal) )
        // The builder is kept on the holder so a recycled row reuses it. Later binds empty it
        // here, and it is created only on the first bind.
        mAddressStr?.let {
            it.delete(0,it.length)
        }?: run {
            mAddressStr = StringBuilder()
        }
        // Gives city, sub, street and code on four lines: three newlines between the parts and
        // none after the last one.
        mAddressStr!!.append(StringUtil.format(bean.city)).append("\n")
            .append(StringUtil.format(bean.sub)).append("\n")
            .append(StringUtil.format(bean.street)).append("\n")
            .append(StringUtil.format(bean.code))
        setChildText(R.id.item_address_detail,mAddressStr)
        // The button is checked only when defaultFlag is exactly 1, and cleared for any other
        // value. A recycled row therefore never keeps the previous row's check.
        getView<RadioButton>(R.id.item_def_address).isChecked = bean.defaultFlag == 1
        bindChildClick(R.id.item_def_address)
        bindChildClick(R.id.item_address_edit)
        bindChildClick(R.id.item_address_delete)
        (itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin = DensityUtil.dp2px(12f)
    }


    private var mAddressStr : StringBuilder? = null

}
