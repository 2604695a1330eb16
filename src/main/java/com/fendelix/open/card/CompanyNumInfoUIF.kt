package com.fendelix.open.card

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.ui.picker.PickerUtils
import app.dialog.TipDialog
import app.dialog.TipInputDialog
import app.dialog.UpperCaseWatcher
import app.listener.OnViewClickListener
import app.util.YSPUtil
import kotlinx.android.synthetic.main.uif_open_card_company_num_info.*
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.config.getLanguageIndex

/**
 * Collects a person's name, first name, birthplace, birthday and sex, and takes the number entered
 * in vat_number. Any change to those personal fields clears vat_number, so a number always follows
 * the current personal data. The save menu rejects a blank number, then disables the head-bar
 * buttons and shows loading while it prepares a checkCanApply request. Birthplace can be looked up
 * through a search dialog or through a click that is handled by CompanyNumInfoClickListener.
 */
class CompanyNumInfoUIF : LoadHeadBarUIF() {

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_company_num_info
    }

    private val helper by lazy {
        TipInputDialog()
    }

    /**
     * The dialog is created once and reused, and each search click reconfigures it and replaces
     * its listener.
     */
    private val searchDialog by lazy {
        TipDialog()
    }

    /**
     * This is fixed once, when the fragment is created. It is "ITALIA" when config/language_type
     * on the shared preferences is non-zero, otherwise 意大利.
     */
    private var countryName = if (YSPUtil.getInstance().getLanguageIndex() != 0) "ITALIA" else "意大利"

    /**
     * 生日选择器
     */
    val birthdayPicker by lazy(LazyThreadSafetyMode.NONE) {
        // Only the year is set, so the picker opens on 1985 with today's month and day.
        val startBirthday = Calendar.getInstance()
        startBirthday.set(Calendar.YEAR, 1985)
        val endBirthday = Calendar.getInstance()
        // The latest selectable date is today minus 15 years. For example, if the current year is
        // Y, dates after this day in year Y-15 cannot be picked.
        endBirthday.set(Calendar.YEAR, endBirthday.get(Calendar.YEAR) - 15)
        PickerUtils.buildTimePicker(
            requireContext(),
            { date, _ -> birthday.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date) },
            endDate = endBirthday,
            date = startBirthday
        )
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitleAndMenu(getString(R.string.open_card_title), R.mipmap.ic_menu_save)
        headBar.onViewClickListener = object : OnViewClickListener {
            override fun onViewClick(position: Int, view: View) {
                val number = vat_number.text.toString()
                // A blank or whitespace-only number stops here with a toast, before any button is
                // disabled.
                if (number.isBlank()) {
                    AppUtils.showToast(R.string.open_card_input_person_number_tip)
                    return
                }
                // Every right-side head-bar button is disabled so that save cannot be tapped again
                // while loading is shown.
                mHeadBar.mRightParentLayout.children.forEach {
                    it.isEnabled = false
                }
                loading(false)
                val map = HashMap<String, String>()
                map["act"] = "checkCanApply"
                map["cf"] = number
            }
        }
    }

    override fun initView() {
        // 文字框的改变监听，在有变更的时候，将 vat 号清空
        val watcher = object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears vat_number. The watcher is not attached to vat_number itself, so
                // clearing it does not fire again.
                vat_number.setText("")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        name.addTextChangedListener(watcher)
        first_name.addTextChangedListener(watcher)
        birthplace.addTextChangedListener(watcher)
        birthday.addTextChangedListener(watcher)
        // Switching sex also clears the number, like a text edit does.
        sex_group.setOnCheckedChangeListener { _, _ ->
            vat_number.setText("")
        }
        // 大写的输入控制
        name.addTextChangedListener(UpperCaseWatcher(name))
        first_name.addTextChangedListener(UpperCaseWatcher(first_name))
        // 出生地
        birthplace.setOnClickListener(CompanyNumInfoClickListener(0,this))

        search_birthplace.setOnClickListener {
            // useInput = true makes the dialog show an input field, which is read back in
            // onConfirm.
            searchDialog.configure(
                content = "\u8bf7\u8f93\u5165\u51fa\u751f\u5730\u6216\u56fd\u5bb6\u5173\u952e\u5b57",
                useInput = true
            )
            searchDialog.listener = object : TipDialog.Listener {
                override fun onConfirm(view: View) {
                    hideSoftInput()
                    // The keyword is read from the dialog's input field at confirm time.
                    val content = searchDialog.input?.text.toString()
                    // A blank keyword keeps the dialog flow here with a toast, and no loading is
                    // shown.
                    if (content.isBlank()) {
                        AppUtils.showToast(R.string.open_card_input_birthplace)
                        return
                    }
                    hideSoftInput()
                    loading(false)
                    val map = HashMap<String, String>()
                    map["act"] = "getCountry"
                }

                override fun onCancel(view: View) {
                }
            }
            searchDialog.showTip(childFragmentManager)
        }
        // Code 1 makes the listener hide the keyboard and show birthdayPicker.
        birthday.setOnClickListener(CompanyNumInfoClickListener(1,this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
