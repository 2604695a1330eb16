/*
 * A fragment step that collects a person's identity data for opening a card and sends it, together
 * with the address step's fields, as one multipart upload. It always runs inside an
 * OpenCardMainAgentUIF: it casts parentFragment to that host and reads the host's fragments list
 * by index, using index 0 for the business-user step and index 2 for the address step. On lazy
 * init it loads in one of three ways: a record by id, a bean passed in the arguments, or a SIM
 * stock request. Helper objects from app.card.flow receive this fragment and handle those
 * responses. State shared across methods includes the three image paths, the JSON array of other
 * ID images, and the China, Taiwan and Italy names that init picks by language index.
 */
package com.fendelix.open.card

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.card.dialog.ActiveSimDialog
import app.card.flow.CardPersonInfoBind
import app.card.flow.CardPersonInfoSetup
import app.card.flow.HasSimCardContinuation
import app.card.flow.HasSimCardSuspend
import app.card.flow.IdDatePickerHolder
import app.card.flow.PersonInfoNextHolder
import app.card.flow.invoke
import app.card.flow.NextErrorHandler
import app.card.flow.NextRequestLambda
import app.card.flow.runOpenCardNextLoading
import app.card.flow.PassportToggleListener
import app.card.flow.PersonInfoClickListener
import app.card.flow.DateSelectListener
import app.card.flow.PersonInfoErrorContinuation
import app.card.flow.PersonInfoNextCallback
import app.card.flow.PersonInfoNextHandler
import app.card.flow.PersonInfoRequestBlock
import app.card.flow.PersonInfoSimCallback
import app.card.flow.PersonInfoSimDialog
import app.card.flow.PersonInfoSimLoading
import app.card.flow.PersonInfoSimNextCallback
import app.card.flow.personNextMessageCoroutine
import app.card.flow.PersonNextToastCallback
import app.card.flow.PersonSimCardRequest
import app.card.flow.RecordIdContinuation
import app.dialog.TipDialog
import app.dialog.UpperCaseWatcher
import app.image.ImageLoader
import app.util.addFile
import app.util.addParam
import app.network.httpRequest
import app.network.httpUpload
import app.network.Gson
import app.util.YSPUtil as SharedPrefs
import app.util.AppUtils
import app.util.SecurityUtil
import app.util.WatermarkUtil
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.fendelix.open.card.bean.CountryB
import com.fendelix.open.card.bean.PersonInfoB
import com.fendelix.photo.BasePhotoUIF
import com.fenmerix.headbar.HeadBar
import java.io.File
import java.util.Calendar
import java.util.Locale
import me.yokeyword.fragmentation.SupportFragment
import org.litepal.LitePal
import app.config.getLanguageIndex
import app.ui.picker.PickerUtils

/**
 * Acts as the click listener for the nine views wired in onLazyInitView, and as the
 * IdDatePickerHolder whose id_date field the date picker fills.
 */
class OpenCardPersonInfoUIF : BasePhotoUIF(), View.OnClickListener, IdDatePickerHolder {

    /** The page whose id_date the date picker fills. */
    override val owner: OpenCardPersonInfoUIF get() = this

    /**
     * When non-null, submitPersonInfo compares it field by field with the form to choose
     * isUpdateUser. When it is null, that parameter is always "0".
     */
    var personInfo: PersonInfoB? = null

    /**
     * A null value means nationalities have not been fetched yet, so tapping nationality issues
     * PersonInfoRequestBlock instead of opening the picker. An empty list makes the picker show a
     * toast.
     */
    var countryList: List<CountryB>? = null
    /**
     * Time of the last accepted tap on next, in milliseconds. Taps less than 800 ms after it are
     * ignored.
     */
    private var lastClickTime = 0L

    override fun getContentLayout(): Int =
        R.layout.uif_open_card_person_info

    /**
     * Forwards every start requested through this page to the parent SupportFragment, and always
     * returns true.
     */
    override fun interceptStart(uif: SupportFragment): Boolean {
        (parentFragment as SupportFragment).start(uif)
        return true
    }

    /**
     * Hides the head bar's parent view, so this step shows no header of its own.
     */
    override fun initHeadBar(headBar: HeadBar) {
        ((headBar.parent) as ViewGroup).visibility = View.GONE
    }

    override fun initView() {
        setSwipeBackEnable(false)
    }

    /**
     * Returns true only when all checks pass, in this order: six required fields, sex, document
     * type, images, the Italy-group fields, the company when VAT is given, and the expiry date.
     * The six isFilled calls short-circuit, so the first empty field ends the check. Example: a
     * passport ("1") with only a front image passes the image check, while an ID card ("0")
     * without a back image fails it.
     */
    fun validateInput(): Boolean {
        if (AppUtils.isFilled(requireView().findViewById(R.id.name))
            && AppUtils.isFilled(requireView().findViewById(R.id.first_name))
            && AppUtils.isFilled(requireView().findViewById(R.id.id_number))
            && AppUtils.isFilled(requireView().findViewById(R.id.id_date))
            && AppUtils.isFilled(requireView().findViewById(R.id.birthplace))
            && AppUtils.isFilled(requireView().findViewById(R.id.birthday))
        ) {
            if (sexCode.isEmpty()) {
                AppUtils.showToast(R.string.open_card_select_sex)
                return false
            }
            if (documentType.isEmpty()) {
                AppUtils.showToast(R.string.open_card_select_id)
                return false
            }

            // A passport has no back side, so only the front image is required for it
            if (frontIdPath.isBlank() || (backIdPath.isBlank() && documentType != "1")) {
                AppUtils.showToast(R.string.open_card_upload_idc_tip)
                return false
            }

            // The Italy group is visible when the birthplace is neither the China nor the Taiwan
            // name, or when bindPersonInfo saw a green card. In that case nationality and a green
            // card are always required, and other_city is required only for the Italy birthplace.
            if ((requireView().findViewById<View>(R.id.italy_country_group) as Group).isVisible) {
                val birthPlace = requireView().findViewById<TextView>(R.id.birthplace).text.toString()
                if (birthPlace == italyName) {
                    if (!AppUtils.isFilled(requireView().findViewById(R.id.other_city))) {
                        return false
                    }
                }
                if (!AppUtils.isFilled(requireView().findViewById(R.id.nationality))) {
                    return false
                }
                if (greenCardPath.isBlank()) {
                    AppUtils.showToast(getString(R.string.open_card_green_card_tip))
                    return false
                }
            }

            // The company becomes mandatory only once a VAT number is typed. submitPersonInfo
            // applies the same condition when sending both fields.
            if (!requireView().findViewById<EditText>(R.id.vat_number).text.isBlank()) {
                if (!AppUtils.isFilled(requireView().findViewById(R.id.company))) {
                    return false
                }
            }

            // The expiry parsed as yyyy-MM-dd must lie strictly after the current time. The date
            // picker already starts its range at tomorrow.
            val date = requireView().findViewById<TextView>(R.id.id_date)
            if (AppUtils.parseDate(date.text.toString(), "yyyy-MM-dd") <= System.currentTimeMillis()) {
                AppUtils.showToast("证件已过期，请更换证件")
                return false
            }
            return true
        }
        return false
    }

    /**
     * Reload depends on loadMode: 0 repeats the SIM-stock fetch, 1 re-requests the record held in
     * recordId, and any other value, including the initial -1, does nothing.
     */
    override fun loadReload(view: View) {
        when (loadMode) {
            0 -> {
                fetchPersonInfo()
            }
            1 -> {
                lifecycleScope.httpRequest(CardPersonInfoSetup(this, recordId))
            }
        }
    }

    /**
     * Both sides are compared after uppercasing with Locale.CHINESE. So in the Italian setup, a
     * typed "cina repubblica popolare" matches chinaName and hides the group. Chinese-script names
     * are unchanged by uppercasing.
     */
    fun updateCountryGroup(value: String) {
        if (value.uppercase(Locale.CHINESE) == chinaName || value.uppercase(Locale.CHINESE) == taiwanName) {
            (requireView().findViewById<View>(R.id.italy_country_group) as Group).visibility = View.GONE
        } else {
            (requireView().findViewById<View>(R.id.italy_country_group) as Group).visibility = View.VISIBLE
        }
    }

    /**
     * Set from the "id" argument in onLazyInitView. It is sent as recordId only when non-empty,
     * and loadReload mode 1 uses it.
     */
    var recordId = ""

    /**
     * Overwrites the first stored PersonInfoB rather than adding a row, and falls back to a new
     * bean when there is none or the query throws. Image paths starting with http are not written,
     * so the stored row keeps its previous front and back values.
     */
    fun saveToDb() {
        val db = try {
            LitePal.findFirst(PersonInfoB::class.java) ?: PersonInfoB()
        } catch (e: Exception) {
            PersonInfoB()
        }
        db.email = requireView().findViewById<EditText>(R.id.email).text.toString()
        db.wechatid = requireView().findViewById<EditText>(R.id.wechat).text.toString()
        db.document = documentType
        db.name = requireView().findViewById<TextView>(R.id.name).text.toString()
        db.cogname = requireView().findViewById<TextView>(R.id.first_name).text.toString()
        db.sex = sexCode
        db.numer = requireView().findViewById<EditText>(R.id.id_number).text.toString()
        if (!frontIdPath.startsWith("http")) db.zjPicZ = frontIdPath
        if (!backIdPath.startsWith("http")) db.zjPicF = backIdPath
        val newArray = JsonArray()
        // Only entries whose url is an existing local file survive. URL entries fail File.exists
        // and are dropped from the saved JSON.
        otherIdcJsonArr?.forEach { jsonElement ->
            val filePath = jsonElement.asJsonObject.get("url").asString
            val file = File(filePath)
            if (file.exists()) {
                newArray.add(jsonElement)
            }
        }
        db.zjPicOtherJson = newArray.toString()
        db.numerDate = requireView().findViewById<TextView>(R.id.id_date).text.toString()
        db.birthPlace = requireView().findViewById<TextView>(R.id.birthplace).text.toString()
        db.countryCity = requireView().findViewById<TextView>(R.id.other_city).text.toString()
        db.greenCard = greenCardPath
        db.birthCountry = requireView().findViewById<TextView>(R.id.nationality).text.toString()
        db.birthDate = requireView().findViewById<TextView>(R.id.birthday).text.toString()
        db.cf = requireView().findViewById<TextView>(R.id.person_tax_number).text.toString()
        db.piva = requireView().findViewById<EditText>(R.id.vat_number).text.toString()
        db.company = requireView().findViewById<EditText>(R.id.company).text.toString()
        db.saveOrUpdate()
    }

    override fun onClick(v: View?) {
        // Focus moves to the root view group and the keyboard is hidden before any action, so no
        // text field keeps focus while a picker or dialog opens.
        mViewGroup.isFocusable = true
        mViewGroup.isFocusableInTouchMode = true
        mViewGroup.requestFocus()
        hideSoftInput()
        when (v?.id) {
            R.id.idc_img0 -> {
                // pickedIndex records which slot (0 front, 1 back, 2 green card) the photo
                // returned to onFragmentResult under request 98 will fill.
                pickedIndex = 0
                showPicker(childFragmentManager)
            }
            R.id.idc_img1 -> {
                pickedIndex = 1
                showPicker(childFragmentManager)
            }
            R.id.green_card -> {
                pickedIndex = 2
                showPicker(childFragmentManager)
            }
            R.id.idc_other -> {
                (parentFragment as SupportFragment).startForResult(OtherIDCImgUIF().apply {
                    otherIdcJsonArr?.let { arr ->
                        val bundle = Bundle()
                        bundle.putString("bean", arr.toString())
                        arguments = bundle
                    }
                }, 22)
            }
            R.id.id_card_help -> {
                // A document type must be chosen first, because the sample picture shown depends
                // on it.
                if (documentType.isEmpty()) {
                    AppUtils.showToast(R.string.open_card_select_id)
                    return
                }
                // The same lazily created dialog is reused on every tap. It is shown only when not
                // already added, and an exception from show is swallowed.
                sampleFragmentLazy.value.apply {
                    arguments = bundleOf(
                        "id" to when (documentType) {
                            "0" -> R.mipmap.pic_open_card_smaple0
                            "1" -> R.mipmap.pic_open_card_smaple1
                            "2" -> R.mipmap.pic_open_card_smaple2
                            "3" -> R.mipmap.pic_open_card_smaple3
                            else -> 0
                        }
                    )
                }.apply {
                    if (!isAdded) {
                        try {
                            show(childFragmentManager, "active")
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            R.id.id_date -> {
                // The picker is built on first tap and reused afterwards.
                datePicker.value.show()
            }
            R.id.vat_more -> {
                toggleVatGroup()
            }
            R.id.nationality -> {
                if (countryList == null) {
                    hideSoftInput()
                    lifecycleScope.httpRequest(PersonInfoRequestBlock(this))
                } else {
                    showNationalityPicker()
                }
            }
            R.id.next -> {
                val currentTime = System.currentTimeMillis()
                // Example: taps at 1000 and 1500 ms leave the second ignored; a tap at 1800 ms
                // passes. lastClickTime is updated before validation, so a failed attempt also
                // opens a new 800 ms window.
                if (currentTime - lastClickTime < 800) {
                    return
                }

                lastClickTime = currentTime
                if (validateInput()) {
                    val agentUIF = parentFragment as OpenCardMainAgentUIF
                    if (!SecurityUtil.isAgentApp()) {
                        // dataChanged is set here only outside the agent app. onLazyInitView sets
                        // it regardless.
                        agentUIF.dataChanged = true
                    }
                    // The host's default name is "first_name name", joined by one space.
                    agentUIF.defaultName = "${requireView().findViewById<TextView>(R.id.first_name).text} ${requireView().findViewById<TextView>(R.id.name).text}"
                    // Shows the address step, fragments[2]: it is started when not found,
                    // otherwise shown while the host's current step is hidden. Nothing is uploaded
                    // at this point.
                    val find = findFragment(agentUIF.fragments[2].javaClass)
                    if (find == null) {
                        start(agentUIF.fragments[2])
                    } else {
                        agentUIF.showHideFragment(find, agentUIF.fragments[agentUIF.currentStep])
                    }
                    agentUIF.moveToStep(2)
                }
            }
        }
    }

    /**
     * Request 22 is handled and then returns whatever the result code is. Request 98 fills the
     * slot chosen by pickedIndex.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (requestCode) {
            22 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.apply {
                        val bean = getString("bean")
                        try {
                            // The first entry chooses the thumbnail: an http url loads as a URL,
                            // anything else as a file, and an empty array restores the add
                            // placeholder. A parse failure is ignored and leaves the previous
                            // array and label untouched.
                            val jsonArray = JsonParser.parseString(bean).asJsonArray
                            otherIdcJsonArr = jsonArray
                            requireView().findViewById<TextView>(R.id.idc_text_other).text = String.format(
                                getString(R.string.idc_img_photo),
                                jsonArray.size().toString(),
                            )
                            if (jsonArray.size() > 0) {
                                val idcPath = jsonArray[0].asJsonObject.get("url").asString
                                if (idcPath.startsWith("http")) {
                                    ImageLoader.instance.loadUrlWithAltPlaceholder(
                                        _mActivity,
                                        idcPath,
                                        requireView().findViewById(R.id.idc_other),
                                    )

                                } else {
                                    ImageLoader.instance.loadFileWithAltPlaceholder(
                                        _mActivity,
                                        File(idcPath),
                                        requireView().findViewById(R.id.idc_other),
                                    )
                                }
                            } else {
                                requireView().findViewById<ImageView>(R.id.idc_other).setImageResource(R.mipmap.pic_add_img)
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
                return
            }
        }
        if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            when (pickedIndex) {
                0 -> {
                    // Only the first path in "list" is used. The path is stored before the
                    // watermark is applied to that file and the image is displayed.
                    data?.getCharSequenceArrayList("list")?.run {
                        this[0]?.toString()?.let { path ->
                            frontIdPath = path
                            WatermarkUtil.addWatermark(path)
                            ImageLoader.instance.loadFile(this@OpenCardPersonInfoUIF, File(frontIdPath), requireView().findViewById(R.id.idc_img0))
                        }
                    }
                }
                1 -> {
                    data?.getCharSequenceArrayList("list")?.run {
                        this[0]?.toString()?.let { path ->
                            backIdPath = path
                            WatermarkUtil.addWatermark(path)
                            ImageLoader.instance.loadFile(this@OpenCardPersonInfoUIF, File(backIdPath), requireView().findViewById(R.id.idc_img1))
                        }
                    }
                }
                2 -> {
                    data?.getCharSequenceArrayList("list")?.run {
                        this[0]?.toString()?.let { path ->
                            greenCardPath = path
                            WatermarkUtil.addWatermark(path)
                            ImageLoader.instance.loadFile(this@OpenCardPersonInfoUIF, File(greenCardPath), requireView().findViewById(R.id.green_card))
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers click handling, resets the other-ID count to "0", then picks one load path. With
     * an "id" argument it requests that record and remembers the id. Without one, the agent app,
     * an agent host or a ChangeInfoMainUIF host fills from the "bean" argument, and every other
     * case runs fetchPersonInfo.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (SecurityUtil.isAgentApp()) {
            requireView().findViewById<EditText>(R.id.email).setHint(R.string.open_card_input_agent_mail)
        }
        val agentUIF = parentFragment as OpenCardMainAgentUIF
        requireView().findViewById<View>(R.id.idc_img0).setOnClickListener(this)
        requireView().findViewById<View>(R.id.idc_img1).setOnClickListener(this)
        requireView().findViewById<View>(R.id.idc_other).setOnClickListener(this)
        requireView().findViewById<View>(R.id.next).setOnClickListener(this)
        requireView().findViewById<View>(R.id.green_card).setOnClickListener(this)
        requireView().findViewById<View>(R.id.id_card_help).setOnClickListener(this)
        requireView().findViewById<View>(R.id.id_date).setOnClickListener(this)
        requireView().findViewById<View>(R.id.vat_more).setOnClickListener(this)
        requireView().findViewById<View>(R.id.nationality).setOnClickListener(this)
        showOtherIdcCount("0")
        val id = arguments?.getString("id")
        if (id.isNullOrEmpty()) {
            if (SecurityUtil.isAgentApp() || agentUIF.isAgent || agentUIF is ChangeInfoMainUIF) {
                loadFromArguments()
            } else {
                fetchPersonInfo()
            }
        } else {
            lifecycleScope.httpRequest(CardPersonInfoSetup(this, id))
            recordId = id
        }
        // The passport toggle listener is attached after loading. bindPersonInfo detaches it and
        // attaches it again around its own radio changes.
        requireView().findViewById<RadioGroup>(R.id.id_group).setOnCheckedChangeListener(PassportToggleListener(this))
        // The watcher is given the same id_number field it is attached to.
        requireView().findViewById<EditText>(R.id.id_number).addTextChangedListener(
            UpperCaseWatcher(
                requireView().findViewById(
                    R.id.id_number,
                )
            )
        )
        agentUIF.dataChanged = true
    }

    /**
     * A single TipDialog, created on first use and reused by restoreSavedData.
     */
    val dialog: TipDialog by lazy {
        TipDialog()
    }

    /**
     * Read from the radio group on every access. The codes are "0" ID card, "1" passport, "2"
     * residence permit and "3" driver licence, and "" means none is checked.
     */
    val documentType: String
        get() = when (requireView().findViewById<RadioGroup>(R.id.id_group).checkedRadioButtonId) {
            R.id.check_idc -> "0"
            R.id.check_passport -> "1"
            R.id.check_reside -> "2"
            R.id.check_driver -> "3"
            else -> ""
        }

    /**
     * "1" for sex_boy, "2" for sex_girl, and "" when neither is checked.
     */
    val sexCode: String
        get() = when (requireView().findViewById<RadioGroup>(R.id.sex_group).checkedRadioButtonId) {
            R.id.sex_boy -> "1"
            R.id.sex_girl -> "2"
            else -> ""
        }

    /**
     * Chooses what loadReload repeats. -1 means nothing.
     */
    var loadMode = -1

    /**
     * hallId comes from step 0 only when that step is an OpenCardBusinessUserUIF whose view exists
     * and whose check_agent_card is checked; otherwise it is null. Every handler below wraps the
     * same PostInfoBlock.
     */
    fun fetchPersonInfo() {
        val hallId = (parentFragment as OpenCardMainAgentUIF).fragments[0].let { uif ->
            if (uif is OpenCardBusinessUserUIF) {
                uif.takeIf { it.view != null && (it.requireView().findViewById<CheckBox>(R.id.check_agent_card))?.isChecked == true }?.hallId
            } else {
                null
            }
        }
        val block = PostInfoBlock(this, hallId)
        lifecycleScope.httpRequest<com.google.gson.JsonObject> {
            onStart = PersonInfoSimLoading(block)::invoke
            request = PersonSimCardRequest(block)::invoke
            success = HasSimCardSuspend(block)
            onCode101 = PersonInfoSimCallback(block)
            onCode102 = PersonInfoSimNextCallback(block)
            onCode103 = HasSimCardContinuation(block)
            onCode104 = PersonInfoSimDialog(block)::invoke
            onError = PersonInfoErrorContinuation(block)::invoke
        }
    }

    /**
     * Builds one multipart request from this page and the address page, fragments[2]. requireView
     * throws IllegalStateException if the address view has not been created yet, and the casts of
     * fragments[2] and fragments[0] fail if those steps have other types.
     */
    fun submitPersonInfo() {
        val agentUIF = parentFragment as OpenCardMainAgentUIF
        val holder = PersonInfoNextHolder(this)
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            partList.apply {
                addParam("act", "postInfo")
                if (recordId.isNotEmpty()) addParam("recordId", recordId)
                addParam("email", requireView().findViewById<EditText>(R.id.email).text.toString())
                addParam("wechatid", requireView().findViewById<EditText>(R.id.wechat).text.toString())
                // Names are uppercased with the default locale; the ID number, cf and piva
                // independently of it. saveToDb stores them as typed.
                addParam("name", requireView().findViewById<TextView>(R.id.name).text.toString().uppercase(Locale.getDefault()))
                addParam("cogname", requireView().findViewById<TextView>(R.id.first_name).text.toString().uppercase(Locale.getDefault()))
                addParam("sex", sexCode)
                addParam("document", documentType)
                addParam("numer", requireView().findViewById<EditText>(R.id.id_number).text.toString().uppercase(Locale.ROOT))
                addParam("numerDate", requireView().findViewById<TextView>(R.id.id_date).text.toString())
                addParam("birthPlace", requireView().findViewById<TextView>(R.id.birthplace).text.toString())
                addParam("birthDate", requireView().findViewById<TextView>(R.id.birthday).text.toString())
                addParam("cf", requireView().findViewById<TextView>(R.id.person_tax_number).text.toString().uppercase(Locale.ROOT))
                if (!requireView().findViewById<EditText>(R.id.vat_number).text.isBlank()) {
                    addParam("piva", requireView().findViewById<EditText>(R.id.vat_number).text.toString().uppercase(Locale.ROOT))
                    addParam("company", requireView().findViewById<EditText>(R.id.company).text.toString())
                }
                // A China or Taiwan birthplace sends a fixed birthCountry and skips countryCity,
                // nationality and the green card. This matches the rule that hides the Italy
                // group.
                if (requireView().findViewById<TextView>(R.id.birthplace).text.toString().uppercase(Locale.CHINESE) == chinaName
                    || requireView().findViewById<TextView>(R.id.birthplace).text.toString().uppercase(Locale.CHINESE) == taiwanName
                ) {
                    addParam("birthCountry", "中国")
                } else {
                    addParam("countryCity", requireView().findViewById<TextView>(R.id.other_city).text.toString())
                    addParam("birthCountry", requireView().findViewById<TextView>(R.id.nationality).text.toString())
                    File(greenCardPath).takeIf { it.exists() }?.let {
                        addFile("greenCard", it)
                    }
                }
                (agentUIF.fragments[2] as OpenCardAddressInfoUIF).let { address ->
                    addParam("country", "ITALIA")
                    addParam("province", address.requireView().findViewById<TextView>(R.id.province).text.toString())
                    addParam("city", address.requireView().findViewById<TextView>(R.id.city).text.toString())
                    addParam("cap", address.requireView().findViewById<EditText>(R.id.zip_code).text.toString())
                    addParam("street", address.requireView().findViewById<EditText>(R.id.street).text.toString())
                    addParam("floor", address.requireView().findViewById<EditText>(R.id.address_number).text.toString())
                    addParam("khPhone", address.requireView().findViewById<EditText>(R.id.phone).text.toString())
                    addParam("storeNo", address.requireView().findViewById<EditText>(R.id.doorbell).text.toString())
                    addParam("addressType", address.addressType)
                    address.photoPath?.takeIf { it.isNotEmpty() }?.let {
                        val file = File(it)
                        if (!address.parentUIF.isAgent && file.exists()) {
                            addFile("postImg", file)
                        }
                    }
                }

                // Front and back are attached only when a local file exists at the path. URLs set
                // by bindPersonInfo fail exists() and are not re-sent.
                File(frontIdPath).takeIf { it.exists() }?.let {
                    addFile("zjPicZ", it)
                }
                File(backIdPath).takeIf { it.exists() }?.let {
                    addFile("zjPicF", it)
                }
                otherIdcJsonArr?.let { arr ->
                    // Local images are uploaded as files, already uploaded ones are sent back as their JSON entries
                    arr.forEach { jsonElement ->
                        val idcPath = jsonElement.asJsonObject.get("url").asString
                        if (!idcPath.startsWith("http")) {
                            val idcFile = File(idcPath)
                            if (idcFile.exists()) {
                                addFile("zjPicOther[]", idcFile)
                            }
                        }
                    }

                    // Example: entries with a local path and an http url upload the local file as
                    // zjPicOther[] if it exists, and otherImg gets the string form of a list
                    // holding only the http entry. With no http entries, otherImg is "".
                    val newArray = arr.filter { jsonElement ->
                        jsonElement.asJsonObject.get("url").asString.startsWith("http")
                    }
                    if (newArray.isEmpty()) {
                        addParam("otherImg", "")
                    } else {
                        addParam("otherImg", newArray.toString())
                    }
                }

                addParam("serviceType", (agentUIF.fragments[0] as OpenCardBusinessUserUIF).getBusinessType())
                // userOpenType from the host's arguments wins. Otherwise the value is "0" in the
                // agent app, "1" for an agent host and "2" in every other case.
                addParam("simCardType", agentUIF.arguments?.getString("userOpenType") ?: if (SecurityUtil.isAgentApp()) {
                    "0"
                } else if (agentUIF.isAgent) {
                    "1"
                } else {
                    "2"
                })

                // Compares raw text, not the uppercased values sent above. Nationality, id date,
                // images and VAT fields are not part of the comparison.
                val isChangeUser = personInfo?.let { info ->
                    info.email == requireView().findViewById<EditText>(R.id.email).text.toString()
                            && info.wechatid == requireView().findViewById<EditText>(R.id.wechat).text.toString()
                            && info.cogname == requireView().findViewById<TextView>(R.id.first_name).text.toString()
                            && info.name == requireView().findViewById<TextView>(R.id.name).text.toString()
                            && info.sex == sexCode
                            && info.birthPlace == requireView().findViewById<TextView>(R.id.birthplace).text.toString()
                            && info.countryCity == requireView().findViewById<TextView>(R.id.other_city).text.toString()
                            && info.birthDate == requireView().findViewById<TextView>(R.id.birthday).text.toString()
                            && info.cf == requireView().findViewById<TextView>(R.id.person_tax_number).text.toString()
                            && info.document == documentType
                            && info.numer == requireView().findViewById<EditText>(R.id.id_number).text.toString()
                }
                // "0" when no loaded record exists or nothing differs from it
                addParam("isUpdateUser", if (isChangeUser != false) "0" else "1")
            }
            // Each response handler wraps the same PersonInfoNextHolder. The request body comes
            // from NextRequestLambda around this page.
            onStart = { runOpenCardNextLoading(holder) }
            request = NextRequestLambda(this)::invoke
            success = RecordIdContinuation(holder)::invoke
            onCode101 = PersonInfoNextCallback(holder)
            onCode102 = PersonNextToastCallback(holder)
            onCode103 = PersonInfoNextHandler(holder)::invoke
            onCode104 = { personNextMessageCoroutine(it, holder) }
            onError = NextErrorHandler(holder)::invoke
        }
    }

    /**
     * Unknown codes leave the radio group unchanged. A passport makes the back image and its label
     * INVISIBLE, which keeps their layout space. The code is always copied into the host's userId.
     */
    fun selectDocumentType(document: String) {
        when (document) {
            "0" -> requireView().findViewById<RadioButton>(R.id.check_idc).isChecked = true
            "1" -> requireView().findViewById<RadioButton>(R.id.check_passport).isChecked = true
            "2" -> requireView().findViewById<RadioButton>(R.id.check_reside).isChecked = true
            "3" -> requireView().findViewById<RadioButton>(R.id.check_driver).isChecked = true
        }
        if (document == "1") {
            requireView().findViewById<View>(R.id.idc_img1).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.idc_text_f).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<View>(R.id.idc_img1).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.idc_text_f).visibility = View.VISIBLE
        }
        (parentFragment as OpenCardMainAgentUIF).userId = document
    }

    /**
     * Fills the count placeholder in idc_img_photo with the given text.
     */
    fun showOtherIdcCount(number: String) {
        requireView().findViewById<TextView>(R.id.idc_text_other).text = getString(R.string.idc_img_photo).format(number)
    }

    /**
     * Each path is either a local file from the picker or restore, or a URL from bindPersonInfo;
     * "" means none. saveToDb and submitPersonInfo tell the two apart by an http prefix or
     * File.exists.
     */
    var frontIdPath = ""
    var backIdPath = ""
    var greenCardPath = ""
    /**
     * The range runs from tomorrow to 1 January 2100; month 0 is January. Calendar leniency rolls
     * the day past month end, so 31 January becomes 1 February.
     */
    private val datePicker = lazy(LazyThreadSafetyMode.NONE) {
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH) + 1)
        val endCalendar = Calendar.getInstance()
        endCalendar.set(2100, 0, 1, 0, 0, 0)
        PickerUtils.buildTimePicker(_mActivity, DateSelectListener(this), startCalendar, endCalendar)
    }

    /**
     * isTaxNumber true keeps the names already on screen and skips the country-group update. The
     * bean is handed to the address step as its "bean" argument. Images load as URLs, and a
     * non-blank green card forces the Italy group visible.
     */
    fun bindPersonInfo(bean: PersonInfoB, isTaxNumber: Boolean) {
        // Detached so that selectDocumentType below does not fire PassportToggleListener. It is
        // reattached at the end of this method.
        requireView().findViewById<RadioGroup>(R.id.id_group).setOnCheckedChangeListener(null)
        requireView().findViewById<EditText>(R.id.email).setText(bean.email)
        requireView().findViewById<EditText>(R.id.wechat).setText(bean.wechatid)
        if (!isTaxNumber) {
            requireView().findViewById<TextView>(R.id.first_name).text = bean.cogname
            requireView().findViewById<TextView>(R.id.name).text = bean.name
            updateCountryGroup(bean.birthPlace)
        }
        requireView().findViewById<TextView>(R.id.birthday).text = bean.birthDate
        requireView().findViewById<TextView>(R.id.birthplace).text = bean.birthPlace
        requireView().findViewById<TextView>(R.id.person_tax_number).text = bean.cf
        requireView().findViewById<EditText>(R.id.id_number).setText(bean.numer)
        requireView().findViewById<TextView>(R.id.id_date).text = bean.numerDate
        requireView().findViewById<TextView>(R.id.nationality).text = bean.birthCountry
        if (bean.piva.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.vat_number).setText(bean.piva)
            requireView().findViewById<EditText>(R.id.company).setText(bean.company)
            // toggleVatGroup flips visibility, so calling it while the group is already expanded
            // collapses it.
            toggleVatGroup()
        }
        if (!bean.countryCity.isBlank()) requireView().findViewById<TextView>(R.id.other_city).text = bean.countryCity
        ((parentFragment as OpenCardMainAgentUIF).fragments[2] as OpenCardAddressInfoUIF).arguments =
            Bundle().apply { putSerializable("bean", bean) }
        frontIdPath = bean.zjPicZ
        backIdPath = bean.zjPicF
        greenCardPath = bean.greenCard
        if (greenCardPath.isNotBlank()) {
            (requireView().findViewById<View>(R.id.italy_country_group) as Group).visibility = View.VISIBLE
        }
        if (bean.zjPicZ.isNotEmpty()) {
            ImageLoader.instance.loadUrl(this, bean.zjPicZ, requireView().findViewById(R.id.idc_img0))
        }
        if (bean.zjPicF.isNotEmpty()) {
            ImageLoader.instance.loadUrl(this, bean.zjPicF, requireView().findViewById(R.id.idc_img1))
        }
        if (bean.greenCard.isNotEmpty()) {
            ImageLoader.instance.loadUrl(this, bean.greenCard, requireView().findViewById(R.id.green_card))
        }

        if (bean.zjPicOther.size > 0) {
            try {
                // The other images are serialized with Gson and parsed back into a JsonArray, so
                // otherIdcJsonArr has the same shape as the array from request 22. Any failure is
                // ignored.
                val jsonArray = JsonParser.parseString(Gson.toJson(bean.zjPicOther)).asJsonArray
                otherIdcJsonArr = jsonArray
                ImageLoader.instance.loadUrl(
                    this,
                    bean.zjPicOther[0].url,
                    requireView().findViewById(R.id.idc_other),
                )
                showOtherIdcCount(bean.zjPicOther.size.toString())
            } catch (e: Exception) {

            }

        }
        selectSex(bean.sex)
        selectDocumentType(bean.document)
        requireView().findViewById<RadioGroup>(R.id.id_group).setOnCheckedChangeListener(PassportToggleListener(this))
    }

    /**
     * Does nothing without a PersonInfoB under "bean". Otherwise it fills the personal fields and
     * then requests more data by that bean's cf.
     */
    fun loadFromArguments() {
        val bean = arguments?.getSerializable("bean") as? PersonInfoB
        bean?.apply {
            requireView().findViewById<TextView>(R.id.name).text = name
            requireView().findViewById<TextView>(R.id.first_name).text = cogname
            selectSex(sex)
            requireView().findViewById<TextView>(R.id.birthplace).text = birthPlace
            updateCountryGroup(birthPlace)
            requireView().findViewById<TextView>(R.id.other_city).text = countryCity
            requireView().findViewById<TextView>(R.id.birthday).text = birthDate
            requireView().findViewById<TextView>(R.id.person_tax_number).text = cf
            lifecycleScope.httpRequest(CardPersonInfoBind(this@OpenCardPersonInfoUIF, bean.cf))
        }
    }

    /**
     * Codes other than "1" and "2" leave the sex selection unchanged.
     */
    fun selectSex(sex: String) {
        when (sex) {
            "1" -> {
                requireView().findViewById<RadioButton>(R.id.sex_boy).isChecked = true
            }
            "2" -> {
                requireView().findViewById<RadioButton>(R.id.sex_girl).isChecked = true
            }
        }
    }

    /**
     * Flips the VAT group between visible and gone, and sets the arrow to up when the group
     * becomes visible.
     */
    fun toggleVatGroup() {
        val group = requireView().findViewById<Group>(R.id.group)
        val collapse = group.isGone
        group.visibility = if (collapse) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView?>(R.id.vat_more)
            ?.setImageResource(if (collapse) R.drawable.ic_up else R.drawable.ic_down)
    }

    /**
     * Mutates the passed bean: personal fields from the "bean" argument overwrite it. The names
     * and birthplace are not written to the views here. The country group is re-evaluated from the
     * birthplace already shown, and nationality is set only if that field is visible.
     */
    fun fillForm(bean: PersonInfoB) {
        (arguments?.getSerializable("bean") as? PersonInfoB)?.apply {
            bean.name = name
            bean.cogname = cogname
            bean.sex = sex
            bean.birthPlace = birthPlace
            bean.countryCity = countryCity
            bean.birthDate = birthDate
            bean.cf = cf
        }
        requireView().findViewById<EditText>(R.id.email).setText(bean.email)
        requireView().findViewById<EditText>(R.id.wechat).setText(bean.wechatid)
        selectDocumentType(bean.document)
        requireView().findViewById<EditText>(R.id.id_number).setText(bean.numer)
        requireView().findViewById<TextView>(R.id.id_date).setText(bean.numerDate)
        updateCountryGroup(requireView().findViewById<TextView>(R.id.birthplace).text.toString())
        if (requireView().findViewById<TextView>(R.id.nationality).isVisible) {
            requireView().findViewById<TextView>(R.id.nationality).text = bean.birthCountry
        }
        if (bean.piva.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.vat_number).setText(bean.piva)
            requireView().findViewById<EditText>(R.id.company).setText(bean.company)
            toggleVatGroup()
        }
        val uif = parentFragment as OpenCardMainAgentUIF
        // Every host step except the business-user step gets a fresh arguments bundle with type 1,
        // replacing any earlier one.
        uif.fragments.forEach {
            if (it !is OpenCardBusinessUserUIF) {
                it.arguments = Bundle().apply { putInt("type", 1) }
            }
        }

        // Images are restored only when the stored path is an existing local file. The green card
        // is restored only when the Italy group is visible.
        if (bean.zjPicZ.isNotEmpty()) {
            val file = File(bean.zjPicZ)
            if (file.exists()) {
                frontIdPath = bean.zjPicZ
                ImageLoader.instance.loadFile(this@OpenCardPersonInfoUIF, file, requireView().findViewById(R.id.idc_img0))
            }
        }
        if (bean.zjPicF.isNotEmpty()) {
            val file = File(bean.zjPicF)
            if (file.exists()) {
                backIdPath = bean.zjPicF
                ImageLoader.instance.loadFile(this@OpenCardPersonInfoUIF, file, requireView().findViewById(R.id.idc_img1))
            }
        }
        if (requireView().findViewById<Group>(R.id.italy_country_group).isVisible) {
            if (bean.greenCard.isNotEmpty()) {
                val file = File(bean.greenCard)
                if (file.exists()) {
                    greenCardPath = bean.greenCard
                    ImageLoader.instance.loadFile(this@OpenCardPersonInfoUIF, file, requireView().findViewById(R.id.green_card))
                }
            }
        }

        // Invalid or empty zjPicOtherJson throws and is ignored, leaving the previous array and
        // count.
        try {
            val jsonArray = JsonParser.parseString(bean.zjPicOtherJson).asJsonArray
            otherIdcJsonArr = jsonArray
            if (jsonArray.size() > 0) {
                val filePath = jsonArray[0].asJsonObject.get("url").asString
                ImageLoader.instance.loadUrl(this@OpenCardPersonInfoUIF, filePath, requireView().findViewById(R.id.idc_other))
            }
            showOtherIdcCount(jsonArray.size().toString())
        } catch (e: Exception) {

        }
    }

    /**
     * Returns quietly when there is no stored row or the query throws. Restoring is offered only
     * when the stored row has a document type, and the dialog listener receives that row.
     */
    fun restoreSavedData() {
        val db = try {
            LitePal.findFirst(PersonInfoB::class.java)
        } catch (e: Exception) {
            return
        } ?: return
        if (db.document.isNotBlank()) {
            dialog.configure(content = getString(R.string.open_card_restore_data_tip))
            dialog.listener = PersonInfoClickListener(this, db)
            dialog.showTip(childFragmentManager)
        }
    }

    /**
     * Set once in init from the language index, and compared against birthplace text in
     * validation, the country-group update and submit.
     */
    private lateinit var chinaName: String
    private lateinit var taiwanName: String
    private lateinit var italyName: String

    private val sampleFragmentLazy: Lazy<ActiveSimDialog> = lazy(LazyThreadSafetyMode.NONE) {
        ActiveSimDialog()
    }

    init {
        // Language index 0 selects the Chinese-script names; any other index selects the Italian
        // ones. The choice holds for the fragment's lifetime.
        if (SharedPrefs.getInstance().getLanguageIndex() == 0) {
            italyName = "意大利"
            chinaName = "中国"
            taiwanName = "台湾"
        } else {
            italyName = "ITALIA"
            chinaName = "CINA REPUBBLICA POPOLARE"
            taiwanName = "REPUBBLICA DELLA CINA NAZIONALE=TAIWAN"
        }
    }

    companion object

    /**
     * Request set of the SIM stock check (act getSimList, [value] = hallId or none) that the person
     * step makes before filling the person in; the handlers reach the step as owner, host, uif or
     * personInfo.
     */
    class PostInfoBlock(val uif: OpenCardPersonInfoUIF, val value: String?) {
        val owner: OpenCardPersonInfoUIF get() = uif
        val host: OpenCardPersonInfoUIF get() = uif
        val personInfo: OpenCardPersonInfoUIF get() = uif
    }


    /**
     * Every entry must be an object with a string "url", since saveToDb and submitPersonInfo read
     * it without a guard. null means no other images have been chosen.
     */
    var otherIdcJsonArr: JsonArray? = null

    fun showNationalityPicker() {
        // An empty or null list only shows a toast. Otherwise the chosen option's value becomes
        // the nationality text.
        if (countryList.isNullOrEmpty()) {
            AppUtils.showToast("暂无国籍数据")
            return
        }
        PickerUtils.showOptionsPickerDefaultTitle(_mActivity, countryList!!, { options1, _, _, _ ->
            requireView().findViewById<TextView>(R.id.nationality).text = countryList!![options1].value
        })
    }
}
