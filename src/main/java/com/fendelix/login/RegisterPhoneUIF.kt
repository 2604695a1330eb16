/*
 * Shows the first registration step, where the user enters a phone number and ticks the agreement
 * checkbox. A tap on next runs isInputValid. If it passes, the phone text is passed along an
 * ARouter path to the next screen, which is then started as a fragment. bindNextButton also starts
 * an httpRequest configured by PhoneRegisterConfigurer when the view is set up.
 */
package com.fendelix.login

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.login.PhoneRegisterConfigurer
import app.network.httpRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import me.yokeyword.fragmentation.ISupportFragment
import app.util.AppUtils

/**
 * 注册手机号界面
 */
open class RegisterPhoneUIF : LoadHeadBarUIF() {

    override fun getContentLayout(): Int = R.layout.uif_register_phone


    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.register_title))
    }

    /**
     * view!! means a back click must come with a non-null view.
     */
    override fun onToolbarBackClick(view: View?) {
        AppUtils.hideKeyboard(view!!)
        super.onToolbarBackClick(view)
    }

    override fun initView() {
        bindNextButton()
    }

    open fun bindNextButton(){
        requireView().findViewById<Button>(R.id.register_next).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (isInputValid()){
                    // The raw phone text goes under the "phone" key, the same key name
                    // RegisterCodeUIF reads from its arguments.
                    val postcard = ARouter.getInstance().build("/register/getcode/agent")
                    postcard.withString(
                        "phone",
                        requireView().findViewById<EditText>(R.id.register_phone).text.toString()
                    )
                    // The navigation result must implement ISupportFragment, or the cast throws.
                    start(postcard.navigation() as ISupportFragment)
                }
            }
        })

        // This request starts while the view is being set up, not on the click.
        this.lifecycleScope.httpRequest(PhoneRegisterConfigurer(this@RegisterPhoneUIF))
    }



    /**
     * 输入是否完整
     */
    fun isInputValid(): Boolean {
        // An invalid phone number returns false with no message. The phone is checked first, so
        // the agreement toast appears only for a valid number.
        if (!AppUtils.isPhoneNumber(requireView().findViewById<EditText>(R.id.register_phone).text)) {
            return false
        }
        if (true != requireView().findViewById<CheckBox>(R.id.register_checkbox).isChecked()) {
            AppUtils.showToast(getString(R.string.register_protocol))
            return false
        }
        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
