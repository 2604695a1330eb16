/*
 * Edits the transfer details of a saved record: phone, ICCID, operator and SIM photo, with the
 * option to read the ICCID from the device SIM. initView sends the photo, operator and next clicks
 * to TransferInfoClickHandler, which reads the fields, countryPicker and photoPath from this page.
 * The SIM photo comes back through onFragmentResult, which stores it in photoPath and shows it.
 */
package com.fendelix.open.card

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import app.image.ImageLoader
import app.permission.PermissionObserver
import app.util.WatermarkUtil
import com.bigkoo.pickerview.view.OptionsPickerView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.fendelix.open.card.bean.CountryB
import com.fendelix.photo.BasePhotoUIF
import com.fenmerix.headbar.HeadBar
import java.io.File
import kotlinx.android.synthetic.main.uif_transfer_info_update.*

class TransferInfoUpdateUIF : BasePhotoUIF() {

    // Cached operator picker. While it is null, an operator click sends TransferInfoUpdateInit
    // instead.
    var countryPicker: OptionsPickerView<CountryB>? = null

    // Record id taken from the "id" argument, or "" if it is missing. Because it is lazy, the
    // arguments are read on first access, not when the fragment is built.
    val lazyRecordId = lazy { arguments?.getString("id") ?: "" }

    override fun getContentLayout() = R.layout.uif_transfer_info_update

    /** Whether this page is still the one shown, so a late answer does not close another page. */
    val isCurrentUI: Boolean get() = isResumed && isVisible

    /** The data was saved (editNet): the records list gets RESULT_OK and this page closes. */
    fun next() {
        // The result is set before pop() so that it is in place when the page closes.
        setFragmentResult(Activity.RESULT_OK, null)
        pop()
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.transfer_title))
    }

    override fun initView() {
        // After the READ_PHONE_STATE request finishes, a dialog that cannot be cancelled asks for
        // confirmation. Only OK reads the SIM serial into ccid, and Cancel leaves the field
        // unchanged.
        iccid_get.setOnClickListener { //申请手机状态权限
            RxPermissions(_mActivity)
                .requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(object : PermissionObserver(_mActivity) {
                    override fun onFinished() {
                        AlertDialog.Builder(_mActivity)
                            .setMessage(R.string.open_card_iccid_has_sim_tip)
                            .setCancelable(false)
                            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                                val telephonyManager =
                                    _mActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                ccid.setText(telephonyManager.simSerialNumber)
                            }
                            .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                })
        }
        sim_img.setOnClickListener(TransferInfoClickHandler(0, this))
        operator.setOnClickListener(TransferInfoClickHandler(1, this))
        next.setOnClickListener(TransferInfoClickHandler(2, this))
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only request 98 with RESULT_OK is handled. The first entry of "list" becomes photoPath
        // and is watermarked before it loads into sim_img.
        if (requestCode != 98) return
        if (resultCode != Activity.RESULT_OK) return
        if (data != null) {
            val path = data.getCharSequenceArrayList("list")?.get(0)?.toString()
            if (path != null) {
                photoPath = path
                //添加水印
                WatermarkUtil.addWatermark(photoPath!!)
                ImageLoader.loadFile(this, File(photoPath!!), sim_img)
            }
        }
    }
}
