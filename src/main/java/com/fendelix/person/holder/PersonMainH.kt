/*
 * Row on the person main list showing the text of a SettingB and its icon, which the bean holds as
 * a ready Drawable rather than a resource id.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import android.widget.ImageView
import com.fendelix.person.R
import com.fendelix.person.bean.SettingB
import app.adapter.BaseViewHolder

class PersonMainH(parent: ViewGroup) : BaseViewHolder<Any?>(parent, R.layout.item_person_main) {
    override fun setData(data: Any?) {
        val settingB = data as SettingB
        setChildText(R.id.item_text, settingB.text)
        (getView(R.id.item_img) as ImageView).setImageDrawable(settingB.img)
    }
}
