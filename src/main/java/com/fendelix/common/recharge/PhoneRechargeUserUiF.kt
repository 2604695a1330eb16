/*
 * Adapts the base recharge screen in three ways. The head bar gets a menu icon that opens the
 * recharge record page. The phone field is prefilled with the stored number. A successful response
 * opens a web payment page instead of a tip. The base class keeps the click and request flow and
 * calls these overrides.
 */
package com.fendelix.common.recharge

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.util.showToast
import app.dialog2.JsonCrypto
import app.listener.OnViewClickListener
import app.network.Gson
import app.network.NetworkConfig
import app.util.YSPUtil as SharedPrefs
import app.util.LogWriter
import app.util.SecurityUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.R
import com.fendelix.common.bean.RechargeUrlB
import com.fendelix.lib.web.BaseWebUIF
import com.fenmerix.headbar.HeadBar
import me.yokeyword.fragmentation.SupportFragment
import java.util.HashMap

/**
 * 带充值记录入口的话费充值页面
 */
class PhoneRechargeUserUiF : RechargeUserUiF(), OnViewClickListener {

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitleAndMenu(getString(R.string.phone_recharge_title), R.mipmap.ic_menu_record)
        headBar.onViewClickListener = this
    }

    /**
     * Every head bar click, whatever its index, opens the record page; the routed result is cast
     * to SupportFragment.
     */
    override fun onViewClick(index: Int, v: View?) {
        val f = ARouter.getInstance().build("/person/recharge/record/user")
        start(f.navigation() as SupportFragment)
    }

    override fun initView() {
        // super runs first, so a phone passed in the arguments is already in the field and the
        // check below leaves it.
        super.initView()
        // The stored phone is decrypted before it is shown, and the cursor is placed after its
        // last character; a number the caller handed on (a scanned one) is kept instead.
        val consoleNum = JsonCrypto.decrypt(SharedPrefs.getPhone())
        if (arguments?.getString("phone") == null) {
            requireView().findViewById<EditText>(R.id.recharge_phone).setText(consoleNum)
            // 移动光标到文本末尾
            requireView().findViewById<EditText>(R.id.recharge_phone).setSelection(consoleNum.length)
        }
        requireView().findViewById<TextView>(R.id.recharge_get_phone).visibility = View.VISIBLE
        // Clears the field only while it still holds the stored number; a typed or scanned one is
        // kept.
        requireView().findViewById<TextView>(R.id.recharge_get_phone).setOnClickListener {
            val phone = requireView().findViewById<EditText>(R.id.recharge_phone).text.toString()
            if (phone == consoleNum) {
                requireView().findViewById<EditText>(R.id.recharge_phone).setText("")
            }
        }
        requireView().findViewById<Group>(R.id.recharge_layout).visibility = View.GONE
        requireView().findViewById<Group>(R.id.service_code_group).visibility = View.VISIBLE
    }

    override fun enablePriceInput() {
        // Reads index 8, so mList needs at least nine items; unlike the base, price input is
        // turned off.
        val b = mList[8]
        b.hasInputPrice = false
    }

    override fun onRechargeSuccess(body: String, map: HashMap<String, String>) {
        // Any exception from parsing or from opening the page shows the parse error toast and
        // skips the log line.
        try {
            val urlBean = Gson.fromJson(
                    body, RechargeUrlB::class.java
            )
            start(BaseWebUIF.create(urlBean.payUrl))
            LogWriter.logRecharge(_mActivity, "请求充值成功-跳转网页：$map")
        } catch (e: Exception) {
            showToast(R.string.net_data_parse_error)
        }
    }

    override fun getRechargeUrl(): String {
        // Unlike the base, the configured prefix is used whole, with rechargePay/ appended.
        val prefix = NetworkConfig.url
        return prefix + "rechargePay/"
    }

}
