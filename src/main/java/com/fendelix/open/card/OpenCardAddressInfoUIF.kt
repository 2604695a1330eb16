/*
 * Runs the address step of a multi-step form hosted inside an OpenCardMainAgentUIF parent, whose
 * isAgent flag decides which fields show and which are required. onLazyInitView wires every click
 * to onClick, prefills the form from arguments or the first stored PersonInfoB, and, outside agent
 * mode, asks for the address type. Province and city lookups go through lifecycleScope.httpRequest
 * with OpenCardAddressInfoInit or SearchRequestInit, whose handlers get this page back. Next is
 * debounced, runs validateInput, may show a preview and a confirmation dialog, and ends in
 * goToNextStep, which moves the parent to step 3. The field values, photoPath, addressType and
 * lastClickTime are the state these paths share.
 */
package com.fendelix.open.card

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.card.flow.AddressCityCompletion
import app.card.flow.AddressCityErrorHandler
import app.card.flow.AddressCityErrorLambda
import app.card.flow.AddressCityLoadLambda
import app.card.flow.AddressCityMessageContinuation
import app.card.flow.AddressCityNextCallback
import app.card.flow.AddressDialogClickListener
import app.card.flow.AddressInfoClickListener
import app.card.flow.AddressPickerClickListener
import app.card.flow.OpenCardAddressInfoInit
import app.card.flow.invoke
import app.card.flow.runOpenCardAddressCity
import app.card.dialog.AddressInputDialog
import app.card.dialog.AddressShowDialog
import app.dialog.TipDialog
import app.dialog.UpperCaseWatcher
import app.net.bean.ListBean
import app.image.ImageLoader
import app.network.download.RequestBuilder
import app.network.httpRequest
import app.util.SecurityUtil.isAgentApp
import app.util.isFilled as isNotBlank
import app.util.toast
import app.util.showToast as toastRes
import com.fendelix.open.card.bean.AddressB
import com.fendelix.open.card.bean.PersonInfoB
import com.fendelix.photo.BasePhotoUIF
import com.fenmerix.headbar.HeadBar
import java.io.File
import java.util.Locale
import me.yokeyword.fragmentation.SupportFragment
import org.litepal.LitePal

// 地址填写界面
class OpenCardAddressInfoUIF: BasePhotoUIF(), View.OnClickListener {
    override fun getContentLayout(): Int = R.layout.uif_open_card_address_info

    /**
     * Passes the target fragment to parentUIF.start and reports true.
     */
    override fun interceptStart(to: SupportFragment): Boolean {
        parentUIF.start(to)
        return true
    }

    /**
     * Hides the whole container holding the head bar, not just the bar itself.
     */
    override fun initHeadBar(headBar: HeadBar) {
        (headBar.parent as ViewGroup).visibility = View.GONE
    }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parentUIF: OpenCardMainAgentUIF

    override fun initView() {
        // The cast throws ClassCastException if this fragment is hosted by any other parent type.
        parentUIF = parentFragment as OpenCardMainAgentUIF
        setSwipeBackEnable(false)
    }

    /**
     * Agent mode hides the photo, its label, the doorbell field with its label and separator, and
     * uses the nullable zip-code label; requireView means it can only run once the view exists.
     */
    fun updateViewsByMode() {
        val isAgent = parentUIF.isAgent

        requireView().findViewById<TextView>(R.id.address_img_text).visibility = if (isAgent) View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.address_img).visibility = if (isAgent) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.textView45).setText(if (isAgent) R.string.open_card_zip_code_nullable else R.string.open_card_zip_code)
        requireView().findViewById<EditText>(R.id.doorbell).visibility = if (isAgent) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.textView56).visibility = if (isAgent) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.line28).visibility = if (isAgent) View.GONE else View.VISIBLE
    }

    // 验证输入
    fun validateInput(): Boolean {
        // Required fields are checked first and fail silently with no toast; province and city are
        // filled by the lookups, the rest by typing.
        if (!requireView().findViewById<TextView>(R.id.province).isNotBlank()) {
            return false
        }
        if (!requireView().findViewById<TextView>(R.id.city).isNotBlank()) {
            return false
        }
        if (!requireView().findViewById<EditText>(R.id.street).isNotBlank()) {
            return false
        }
        if (!requireView().findViewById<EditText>(R.id.address_number).isNotBlank()) {
            return false
        }
        if (!requireView().findViewById<EditText>(R.id.phone).isNotBlank()) {
            return false
        }
        if (!requireView().findViewById<EditText>(R.id.sure_phone).isNotBlank()) {
            return false
        }
        // The zip code is only required outside agent mode, matching the nullable label set in
        // updateViewsByMode.
        if (!parentUIF.isAgent) {
            if (!requireView().findViewById<EditText>(R.id.zip_code).isNotBlank()) {
                return false
            }
        }
        // 检查电话是个手机号码

        if (requireView().findViewById<EditText>(R.id.phone).text.length != 10) {
            // Reached when the phone has any length other than exactly 10 characters, e.g. a
            // 9-digit "333123456"; the length counts characters, not only digits.
            toastRes(R.string.open_card_user_phone_error)
            return false
        }

        else if (requireView().findViewById<EditText>(R.id.sure_phone).text.length != 10) {
            toastRes(R.string.open_card_user_phone_error)
            return false
        }

        else if (requireView().findViewById<EditText>(R.id.phone).text.toString() != requireView().findViewById<EditText>(R.id.sure_phone).text.toString()) {
            // Both numbers have 10 characters here, so only an exact text mismatch remains, e.g.
            // "3331234567" against "3331234568".
            toastRes(R.string.open_card_user_phone_different)
            return false
        }

        else {
            // True only when every required field is filled and both phone entries are equal
            // 10-character strings.
            return true
        }
    }

    companion object {
        /**
         * Empties zip code, street and address number but keeps province, city, doorbell and
         * phones; called after the city is replaced through the input dialog.
         */
        fun clearAddress(uif: OpenCardAddressInfoUIF) {
            with(uif) {
                with(uif) {
                    requireView().findViewById<EditText>(R.id.zip_code).setText("")
                    requireView().findViewById<EditText>(R.id.street).setText("")
                    requireView().findViewById<EditText>(R.id.address_number).setText("")
                }
            }
        }
    }

    // 城市搜索请求配置
    class SearchRequestInit(@JvmField val uif: OpenCardAddressInfoUIF, @JvmField val keyword: String) :
        (RequestBuilder<ListBean<AddressB>>) -> Unit {
        /** The page, under the names the handlers use. */
        val host: OpenCardAddressInfoUIF get() = uif
        val outer: OpenCardAddressInfoUIF get() = uif
        val fragment: OpenCardAddressInfoUIF get() = uif
        val owner: OpenCardAddressInfoUIF get() = uif

        /**
         * Fills every builder hook with a handler built around this object, so each handler
         * reaches the page and the search keyword through uif and keyword.
         */
        override fun invoke(builder: RequestBuilder<ListBean<AddressB>>) {
            builder.onStart = AddressCityCompletion(this)::invoke
            builder.request = app.card.flow.AddressCommuneRequest(this)::invoke
            // A successful response goes to runOpenCardAddressCity together with this request
            // setup and the returned address list.
            builder.success = { runOpenCardAddressCity(this, it) }
            builder.onCode101 = AddressCityLoadLambda(this)::invoke
            builder.onCode102 = AddressCityMessageContinuation(this)::invoke
            builder.onCode103 = AddressCityNextCallback(this)
            builder.onCode104 = AddressCityErrorLambda(this)::invoke
            builder.onError = AddressCityErrorHandler(this)::invoke
        }
    }

    /**
     * Both dialogs are single lazily built instances reused on every click; each use overwrites
     * their arguments and listener.
     */
    val searchDialog : AddressInputDialog by lazy {
        AddressInputDialog()
    }
    val tipDialog : TipDialog by lazy {
        TipDialog()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // Moving focus to the root view first takes focus off any edited field before the soft
        // keyboard is hidden.
        mViewGroup.isFocusable = true
        mViewGroup.isFocusableInTouchMode = true
        mViewGroup.requestFocus()

        hideSoftInput()
        when(v?.id) {
            R.id.province -> {
                // A plain province tap sends the same request as the search icon, but with an
                // empty keyword.
                lifecycleScope.httpRequest(OpenCardAddressInfoInit(this, ""))
            }
            R.id.city -> {
                // searchCity returns without a request while the province field is empty.
                searchCity("")
            }
            R.id.search_province -> {
                tipDialog.configure(content = "请填写省关键字", useInput = true)
                tipDialog.listener = object: TipDialog.Listener {
                    override fun onConfirm(view: View) {
                        hideSoftInput()
                        // The keyword is read from the tip dialog's input when confirmed; an empty
                        // one only shows a toast.
                        val province = tipDialog.input?.text.toString()
                        if (province.isNotBlank()) {

                            lifecycleScope.httpRequest(OpenCardAddressInfoInit(this@OpenCardAddressInfoUIF, province))
                        } else {
                            "请填写省关键字".toast()
                        }
                    }

                    override fun onCancel(view: View) { }
                }
                tipDialog.showTip(childFragmentManager)
            }
            R.id.city_input -> {
                // The input dialog gets the hint, the title text and the current city as its
                // prefilled value.
                val bundle = Bundle()
                bundle.putString("hint", getString(R.string.open_card_input_city))
                bundle.putString("text", getString(R.string.open_card_input_city))
                bundle.putString("input_text", requireView().findViewById<TextView>(R.id.city).text.toString())
                searchDialog.arguments = bundle
                // An exception from show is swallowed, and the validator below is assigned either
                // way.
                try {
                    searchDialog.show(childFragmentManager, "address")
                } catch (e: Exception) {
                }
                // The entered city is stored upper-cased with Locale.US and the street-level
                // fields are cleared, since they belonged to the old city.
                searchDialog.inputValidator = { value ->
                    requireView().findViewById<TextView>(R.id.city).text = value?.uppercase(Locale.US)
                    clearAddress(this@OpenCardAddressInfoUIF)
                    false
                }
            }
             R.id.search_city -> {
                 // Same flow as the province search, but the typed keyword goes to searchCity.
                 tipDialog.configure(content = "请填写城市关键字", useInput = true)
                 tipDialog.listener = object: TipDialog.Listener {
                     override fun onConfirm(view: View) {
                         hideSoftInput()
                         val province = tipDialog.input?.text.toString()
                         if (province.isNotBlank()) {
                             searchCity(province)
                         } else {
                             "请填写城市关键字".toast()
                         }
                     }

                     override fun onCancel(view: View) { }

                 }
                 tipDialog.showTip(childFragmentManager)
            }
            R.id.next -> {
                // Debounce of 800 ms: with lastClickTime 10000, a click at 10500 is dropped (500 <
                // 800) and one at 10900 is taken; only accepted clicks update lastClickTime.
                with(System.currentTimeMillis()) {
                    if (this - lastClickTime < 800) {
                        return@onClick
                    }
                    lastClickTime = this
                }
                if (validateInput()) {
                    if (!parentUIF.isAgent) {
                        // Outside agent mode a preview bean with province, city, zip, street and
                        // number, without phones or doorbell, is shown, and only its OK action
                        // goes on.
                        val person = PersonInfoB()
                        person.province = requireView().findViewById<TextView>(R.id.province).text.toString()
                        person.city = requireView().findViewById<TextView>(R.id.city).text.toString()
                        person.cap = requireView().findViewById<EditText>(R.id.zip_code).text.toString()
                        person.street = requireView().findViewById<EditText>(R.id.street).text.toString()
                        person.floor = requireView().findViewById<EditText>(R.id.address_number).text.toString()
                        val dialog = AddressShowDialog()
                        dialog.arguments = bundleOf("bean" to person)
                        dialog.okClick = {
                            goToNextStep()
                        }
                        // A show failure is swallowed, leaving the user on this page.
                        if (!dialog.isAdded) {
                            try {
                                dialog.show(childFragmentManager, "addressShow")
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        // Agent mode skips the preview and goes straight on.
                        goToNextStep()
                    }

                }
            }
        }
    }

    /**
     * The keyword may be empty; the province check is the only precondition.
     */
    fun searchCity(s: String) {
        if (!requireView().findViewById<TextView>(R.id.province).isNotBlank()) {
            return
        }

        lifecycleScope.httpRequest(SearchRequestInit(this, s))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Request code 98 returns a list of paths; only its first entry becomes photoPath and is
        // shown in the address image.
        if (requestCode == 98) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val path = data.getCharSequenceArrayList("list")?.get(0)?.toString()
                    if (path != null) {
                        photoPath = path
                        ImageLoader.loadFileWithAltPlaceholder(this@OpenCardAddressInfoUIF, File(photoPath!!), requireView().findViewById(R.id.address_img))
                    }
                }
            }
        }
    }

    /**
     * Timestamp of the last accepted Next click; 0 lets the first click through.
     */
    var lastClickTime = 0L
    /**
     * Set to true once onLazyInitView has run.
     */
    var lazyInitDone = false
    /**
     * Holds the chosen address-type index as text; "0" selects the first choice.
     */
    var addressType : String = "0"

    @SuppressLint("SetTextI18n")
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        lazyInitDone = true

        sourceType = 0
        // The city_input icon opens the free-text dialog, while the city text itself triggers a
        // lookup.
        requireView().findViewById<ImageView>(R.id.search_province).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.search_city).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.province).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.city).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.city_input).setOnClickListener(this)

        // The address image uses its own listener built around this page instead of onClick.
        with(AddressDialogClickListener(this)) {
            requireView().findViewById<ImageView>(R.id.address_img).setOnClickListener(this)
        }

        // Upper-case watchers sit on the four address text fields only; the phone fields get none.
        requireView().findViewById<EditText>(R.id.zip_code).addTextChangedListener(UpperCaseWatcher(requireView().findViewById(R.id.zip_code)))
        requireView().findViewById<EditText>(R.id.street).addTextChangedListener(UpperCaseWatcher(requireView().findViewById(R.id.street)))
        requireView().findViewById<EditText>(R.id.address_number).addTextChangedListener(UpperCaseWatcher(requireView().findViewById(R.id.address_number)))
        requireView().findViewById<EditText>(R.id.doorbell).addTextChangedListener(UpperCaseWatcher(requireView().findViewById(R.id.doorbell)))

        // Runs before prefilling so the field visibility for the mode is set before values arrive.
        updateViewsByMode()

        // 下一步
        requireView().findViewById<Button>(R.id.next).setOnClickListener(this)

        // Prefill order: "bean", then "open_card_person_num_info", then the stored record only
        // when "type" is 1; a missing "type" reads as 0.
        val oldData1 = arguments?.getSerializable("bean") as? PersonInfoB
        if (oldData1 != null) {
            fillForm(oldData1)
        } else {
            val oldData2 = arguments?.getSerializable("open_card_person_num_info") as? PersonInfoB
            if (oldData2 != null) {
                fillForm(oldData2)
            } else {
                if (arguments?.getInt("type") == 1) {
                    // A LitePal exception counts as no stored record.
                    val person = try {
                        LitePal.findFirst(PersonInfoB::class.java)
                    } catch (e: Exception) {
                        null
                    }

                    if (person != null) {
                        requireView().findViewById<TextView>(R.id.province).setText(person.province)
                        requireView().findViewById<TextView>(R.id.city).setText(person.city)
                        requireView().findViewById<EditText>(R.id.zip_code).setText(person.cap)
                        requireView().findViewById<EditText>(R.id.street).setText(person.street)
                        requireView().findViewById<EditText>(R.id.address_number).setText(person.floor)
                        requireView().findViewById<EditText>(R.id.doorbell).setText(person.storeNo)
                        addressType = person.addressType

                        // The one stored phone fills both phone fields, so the confirmation check
                        // passes unchanged.
                        requireView().findViewById<EditText>(R.id.phone).setText(person.khPhone)
                        requireView().findViewById<EditText>(R.id.sure_phone).setText(person.khPhone)

                        // Unlike fillForm, a stored image path is used only if the file exists
                        // locally, and loadFile is used instead of the URL loader.
                        if (!person.postImg.isNullOrEmpty()) {
                            val file = File(person.postImg!!)
                            if (file.exists()) {
                                photoPath = person.postImg
                                ImageLoader.loadFile(this@OpenCardAddressInfoUIF, file, requireView().findViewById<ImageView>(R.id.address_img))
                            }
                        }
                    }
                }

            }
        }

        if (!parentUIF.isAgent) {
            // A non-cancelable two-item choice; addressType "1" preselects the second item and
            // non-numeric text falls back to the first. The choice is handled by
            // AddressPickerClickListener.
            AlertDialog.Builder(_mActivity).setCancelable(false).setTitle("请选择收件地址").setSingleChoiceItems(arrayOf("家庭地址", "工作地址"), addressType.toIntOrNull()?:0, AddressPickerClickListener(this)).show()
        }

    }

    /**
     * 地址信息回填
    * */
    @SuppressLint("SetTextI18n")
    fun fillForm(bean: PersonInfoB) {
        // Copies every field from the bean, uses its one phone for both phone fields, and passes
        // photoPath to the URL loader even when it is null.
        requireView().findViewById<TextView>(R.id.province).setText(bean.province)
        requireView().findViewById<TextView>(R.id.city).setText(bean.city)
        requireView().findViewById<EditText>(R.id.zip_code).setText(bean.cap)
        requireView().findViewById<EditText>(R.id.street).setText(bean.street)
        requireView().findViewById<EditText>(R.id.address_number).setText(bean.floor)
        requireView().findViewById<EditText>(R.id.phone).setText(bean.khPhone)
        requireView().findViewById<EditText>(R.id.sure_phone).setText(bean.khPhone)
        requireView().findViewById<EditText>(R.id.doorbell).setText(bean.storeNo)
        addressType = bean.addressType
        photoPath = bean.postImg
        ImageLoader.loadUrlWithAltPlaceholder(this@OpenCardAddressInfoUIF, photoPath, requireView().findViewById(R.id.address_img))
    }

    // 去下一步
    fun goToNextStep() {
        // The final confirmation appears only when all three hold: not the agent app, the parent
        // is not ChangeInfoMainUIF, and agent mode is off; its listener decides what follows.
        if (!isAgentApp()) {
            if (parentUIF !is ChangeInfoMainUIF) {
                if (!parentUIF.isAgent) {
                    tipDialog.configure(content = "是否确定提交信息，一旦确定就不能更改信息")
                    tipDialog.listener = AddressInfoClickListener(this)

                    tipDialog.showTip(childFragmentManager)
                    return
                }
            }
        }

        // A recording step that already exists is shown while the current step fragment is hidden;
        // otherwise the parent's fourth fragment is started. Either way the parent is moved to
        // step 3.
        val oldRecording = findFragment(OpenCardRecordingUIF::class.java)
        if (oldRecording == null) {
            start(parentUIF.fragments[3])
        } else {
            parentUIF.showHideFragment(oldRecording, parentUIF.fragments[parentUIF.currentStep])
        }
        parentUIF.moveToStep(3)
    }
}
