package com.fendelix.open.card

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.card.dialog.TaxNumberDialog
import app.card.flow.PersonNumInfoConfigLambda
import app.card.flow.PersonNumInfoConfigurer
import app.card.flow.PersonNumInfoInitializer
import app.card.flow.PersonNumInfoPresenter
import app.card.flow.PersonTaxNumberUpdater
import app.card.flow.TaxNumberClearListener
import app.dialog.TipDialog
import app.dialog.UpperCaseWatcher
import app.listener.OnViewClickListener
import app.network.httpRequest
import app.ui.picker.PickerUtils
import app.util.AppUtils
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.fendelix.open.card.bean.CountryB
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import me.yokeyword.fragmentation.SupportFragment

/**
 * The step before every wizard. Name, surname, sex, birthplace (the country, and for Italy the
 * town) and birthday give the applicant's tax code, computed by the server and confirmed in
 * [TaxNumberDialog]. For a new card or a transfer ("type" 1, 2) the SIMs already held on that tax
 * code are checked (checkCanApply), and those over the limit can be given up (postDelSimCard); a
 * card change or info change ("type" 3, 4) goes on at once. The wizard of the type then starts with
 * the person ("bean") filled in.
 */
class PersonNumInfoUIF : LoadHeadBarUIF() {

    /** "1" new card, "2" transfer, "3" change card, "4" change info */
    val typeArgument: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("type") ?: "1" }

    /** Code of the birthplace (the country's, or the Italian town's), sent for the tax code. */
    var atCode = ""

    /** Countries, loaded on the first birthplace tap. */
    var countryList: List<CountryB>? = null

    private val searchDialog by lazy(LazyThreadSafetyMode.NONE) { TipDialog() }

    private val birthdayPicker by lazy(LazyThreadSafetyMode.NONE) {
        PickerUtils.buildTimePicker(_mActivity, OnTimeSelectListener { date, _ ->
            textOf(R.id.birthday).text = AppUtils.formatTime(date.time, "yyyy-MM-dd")
        })
    }

    override fun getContentLayout(): Int = R.layout.uif_open_card_person_num_info

    override fun initHeadBar(headBar: HeadBar) {
        val title = when (typeArgument) {
            "2" -> R.string.transfer_title
            "3" -> R.string.change_card_title
            "4" -> R.string.change_info_title
            else -> R.string.open_card_new_card
        }
        headBar.setTitleAndMenu(getString(title), R.mipmap.ic_menu_save)
        headBar.onViewClickListener = OnViewClickListener { _, _ -> requestTaxNumber() }
    }

    override fun initView() {
        // Any change of the person makes the tax code shown stale.
        val clearTaxNumber = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textOf(R.id.person_tax_number).text = ""
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        for (id in intArrayOf(R.id.name, R.id.first_name)) {
            val edit = requireView().findViewById<EditText>(id)
            edit.addTextChangedListener(UpperCaseWatcher(edit))
            edit.addTextChangedListener(clearTaxNumber)
        }
        textOf(R.id.birthplace).addTextChangedListener(clearTaxNumber)
        textOf(R.id.other_city).addTextChangedListener(clearTaxNumber)
        textOf(R.id.birthday).addTextChangedListener(clearTaxNumber)
        requireView().findViewById<RadioGroup>(R.id.sex_group).setOnCheckedChangeListener(TaxNumberClearListener(this))
        textOf(R.id.birthplace).setOnClickListener {
            hideSoftInput()
            if (countryList == null) lifecycleScope.httpRequest(PersonNumInfoInitializer(this, "")) else showCountry("")
        }
        requireView().findViewById<View>(R.id.search_birthplace).setOnClickListener {
            askKeyword(getString(R.string.open_card_input_birthplace)) { keyword ->
                if (countryList == null) lifecycleScope.httpRequest(PersonNumInfoInitializer(this, keyword)) else showCountry(keyword)
            }
        }
        textOf(R.id.other_city).setOnClickListener {
            askKeyword(getString(R.string.open_card_input_italy_city)) { keyword ->
                lifecycleScope.httpRequest(PersonNumInfoPresenter(this, keyword))
            }
        }
        textOf(R.id.birthday).setOnClickListener {
            hideSoftInput()
            birthdayPicker.show()
        }
    }

    private fun textOf(id: Int): TextView = requireView().findViewById(id)

    private fun askKeyword(hint: String, search: (String) -> Unit) {
        hideSoftInput()
        searchDialog.configure(content = hint, useInput = true)
        searchDialog.listener = object : TipDialog.Listener {
            override fun onConfirm(view: View) {
                val keyword = searchDialog.input?.text.toString().trim()
                if (keyword.isEmpty()) AppUtils.showToast(hint) else search(keyword)
            }
        }
        searchDialog.showTip(childFragmentManager)
    }

    /** Italy's name in the country list. */
    private fun isItaly(country: String) = country.equals("ITALIA", true) || country == "意大利"

    /**
     * Shows the countries whose name holds [personNum] (all for a blank one). The pick becomes the
     * birthplace; Italy asks for the town as well.
     */
    fun showCountry(personNum: String) {
        val countries = countryList.orEmpty().filter { personNum.isBlank() || it.value.contains(personNum, true) }
        if (countries.isEmpty()) {
            AppUtils.showToast(getString(R.string.mailing_search_no_data))
            return
        }
        PickerUtils.showOptionsPickerDefaultTitle(_mActivity, countries, { options1, _, _, _ ->
            val country = countries[options1]
            textOf(R.id.birthplace).text = country.value
            atCode = country.atCode
            textOf(R.id.other_city).text = ""
            requireView().findViewById<Group>(R.id.other_city_group).visibility =
                if (isItaly(country.value)) View.VISIBLE else View.GONE
        })
    }

    private fun selectedSex(): String = when (requireView().findViewById<RadioGroup>(R.id.sex_group).checkedRadioButtonId) {
        R.id.sex_boy -> "1"
        R.id.sex_girl -> "2"
        else -> ""
    }

    /** The person as the wizards take it ("bean"). */
    fun personBean(): PersonInfoB = PersonInfoB().apply {
        name = textOf(R.id.name).text.toString()
        cogname = textOf(R.id.first_name).text.toString()
        sex = selectedSex()
        birthPlace = textOf(R.id.birthplace).text.toString()
        countryCity = textOf(R.id.other_city).text.toString()
        birthDate = textOf(R.id.birthday).text.toString()
        cf = textOf(R.id.person_tax_number).text.toString()
    }

    /** Checks the person, then asks the server for the tax code. */
    fun requestTaxNumber() {
        hideSoftInput()
        if (!AppUtils.isFilled(textOf(R.id.first_name)) || !AppUtils.isFilled(textOf(R.id.name))) return
        if (selectedSex().isEmpty()) {
            AppUtils.showToast(R.string.open_card_select_sex)
            return
        }
        if (!AppUtils.isFilled(textOf(R.id.birthplace))) return
        if (isItaly(textOf(R.id.birthplace).text.toString()) && !AppUtils.isFilled(textOf(R.id.other_city))) return
        if (!AppUtils.isFilled(textOf(R.id.birthday))) return
        val person = personBean()
        val params = hashMapOf(
            "act" to "getDutyCode",
            "name" to person.name,
            "cogname" to person.cogname,
            "sex" to person.sex,
            "birthDate" to person.birthDate,
            "birthPlace" to person.birthPlace,
            "countryCity" to person.countryCity,
            "atCode" to atCode,
        )
        lifecycleScope.httpRequest(PersonNumInfoConfigurer(this, params))
    }

    fun enableRightButtons() {
        mHeadBar.mRightParentLayout.children.forEach { it.isEnabled = true }
    }

    fun disableRightButtons() {
        mHeadBar.mRightParentLayout.children.forEach { it.isEnabled = false }
    }

    /** Starts the wizard of [typeArgument] in place of this page, with the person filled in. */
    fun startOpenCardFlow() {
        val wizard: SupportFragment = when (typeArgument) {
            "2" -> TransferMainUIF()
            "3" -> ChangeCardMainUIF()
            "4" -> ChangeInfoMainUIF()
            else -> OpenCardMainAgentUIF()
        }
        wizard.arguments = bundleOf("bean" to personBean())
        startWithPop(wizard)
    }

    companion object {
        fun enableRightButtons(uif: PersonNumInfoUIF) = uif.enableRightButtons()

        /** Asks the applicant to confirm the tax code [taxNumber] computed for the person shown. */
        fun showTaxNumberDialog(uif: PersonNumInfoUIF, taxNumber: String) {
            val dialog = TaxNumberDialog()
            dialog.arguments = bundleOf("bean" to uif.personBean().apply {
                cf = taxNumber
                if (countryCity.isNotEmpty()) birthPlace = "$countryCity ($birthPlace)"
            })
            dialog.okClick = PersonTaxNumberUpdater(uif, taxNumber)
            dialog.show(uif.childFragmentManager, "taxNumber")
        }

        /** New card or transfer: the SIMs on the tax code are checked first. */
        fun requireUser(uif: PersonNumInfoUIF, taxNumber: String) {
            uif.disableRightButtons()
            uif.lifecycleScope.httpRequest(PersonNumInfoConfigLambda(uif, taxNumber))
        }

        /** Card or info change of a customer: the wizard starts at once. */
        fun requireBusinessUser(uif: PersonNumInfoUIF) {
            uif.startOpenCardFlow()
        }
    }
}
