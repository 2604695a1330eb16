/*
 * Header view holder that inflates the verified header layout and binds nothing from its VerifiedB
 * item.
 */
package com.fendelix.mainuser.holder

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.VerifiedB

class VerifiedHeadH(viewGroup: ViewGroup) :
    BaseViewHolder<VerifiedB>(viewGroup, R.layout.item_verified_head) {

    override fun setData(data: VerifiedB) {

    }
}
