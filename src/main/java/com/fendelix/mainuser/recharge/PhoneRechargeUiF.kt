/*
 * Phone recharge screen. When a stored phone value exists, it turns that value into a 400 by 400
 * QR bitmap with the default logo and shows its JsonCrypto-encrypted form above a hint; otherwise
 * it shows only a login prompt. The recharge button always navigates through ARouter to a fragment
 * opened with pay_type "0". The phone_recharge_alipay button is revealed and wired only when
 * function status 5 exists and is non-zero.
 */
package com.fendelix.mainuser.recharge

import android.graphics.BitmapFactory
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import app.dialog2.JsonCrypto
import c.a.e.recharge.PhoneRechargeClickListener
import app.util.YSPUtil as SharedPrefs
import com.fendelix.mainuser.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import me.yokeyword.fragmentation.ISupportFragment
import app.util.AppUtils

class PhoneRechargeUiF : LoadHeadBarUIF() {

    override fun getContentLayout(): Int = R.layout.uif_phone_qr_code

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.phone_recharge_title))
    }

    override fun initView() {
        // Named token, but read from getPhone; a null or empty value selects the login-prompt
        // branch.
        val token = SharedPrefs.getPhone()
        if (token.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.recharge_tip).text =
                getString(R.string.login_tip)
        } else {
            // Builds the QR image from the stored value at 400 by 400, passing the decoded
            // ic_logo_def bitmap as the last argument.
            val bitmap = AppUtils.createQrCode(
                token,
                400,
                400,
                BitmapFactory.decodeResource(resources, R.mipmap.ic_logo_def)
            )
            requireView().findViewById<ImageView>(R.id.phone_qr_code).setImageBitmap(bitmap)
            val jsonToken = JsonCrypto.encrypt(token)
            // The encrypted text goes on the first line and the scan hint on the second.
            requireView().findViewById<TextView>(R.id.recharge_tip).text =
                jsonToken + "\n" + getString(R.string.qr_show_tip)
        }
        requireView().findViewById<Button>(R.id.phone_recharge).setOnClickListener {
            // A new route is built on each click, so the extras do not carry over between taps.
            val supportFragment =
                ARouter.getInstance().build("/common/user/recharge/phone")
            supportFragment.extras.putString("pay_type", "0")
            // navigation() result is cast to ISupportFragment, so the route must resolve to a
            // Fragmentation fragment or this cast throws.
            start(supportFragment.navigation() as ISupportFragment)
        }
        //--------------------支付宝充值------------------------
        val rechargeAlipay = AppUtils.getFunctionStatus(5)
        // A missing status or a status of 0 leaves the button with its layout visibility and no
        // listener.
        if (rechargeAlipay != null && rechargeAlipay.status != 0) {
            requireView().findViewById<Button>(R.id.phone_recharge_alipay).visibility = View.VISIBLE
            // The listener is given this fragment to work with.
            requireView().findViewById<Button>(R.id.phone_recharge_alipay)
                .setOnClickListener(PhoneRechargeClickListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
