/*
 * Shows a mailing address that the caller passed in the fragment arguments under "bean", and hands
 * that same bean back to the caller as an OK fragment result. It also loads the address photo
 * named by "addressImg". Everything happens in initView; the image click listener is attached only
 * when a photo path was given.
 */
package com.fendelix.open.card.address

import android.app.Activity
import android.os.Bundle
import app.card.address.photo.MailingPhotoClickListener
import app.card.dialog.AddressInputDialog
import app.dialog.TipInputDialog
import app.image.ImageLoader
import com.fendelix.common.bean.MailingAddressBean
import com.fendelix.open.card.R
import com.fendelix.photo.BasePhotoUIF
import com.fenmerix.headbar.HeadBar
import kotlinx.android.synthetic.main.uif_open_card_mailing_address.*

class MailingAddressUIF : BasePhotoUIF() {

    private val addressHelper by lazy(LazyThreadSafetyMode.NONE) {
        TipInputDialog()
    }

    private val supportHelper by lazy(LazyThreadSafetyMode.NONE) {
        AddressInputDialog()
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_mailing_address
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.mailing_address_title))
    }

    override fun initView() {
        setSwipeBackEnable(false)
        // The safe cast turns a missing or differently typed argument into null. In that case no
        // text view is filled and no fragment result is set.
        val addressBean: MailingAddressBean? =
            arguments?.getSerializable("bean") as? MailingAddressBean
        addressBean?.let {
            address_name.text = it.name
            address_phone.text = it.phone
            address_province.text = it.province
            address_city.text = it.city
            address_zip_code.text = it.zipCode
            address_street.text = it.street
            address_num.text = it.number
        }
        // The address shown goes back to the page that asked for it (AddressPlugin's addAddress)
        addressBean?.let { setFragmentResult(Activity.RESULT_OK, Bundle().apply { putSerializable("bean", it) }) }
        // photoPath belongs to BasePhotoUIF. It is assigned here, before the image load and before
        // the null check below, so both of those use this argument.
        photoPath = arguments?.getString("addressImg")

        ImageLoader.loadUrl(this, photoPath, address_img)
        // The image only reacts to clicks when an address photo was passed in
        if (photoPath != null) {
            address_img.setOnClickListener(
                MailingPhotoClickListener(
                    this
                )
            )
        }
    }
}
