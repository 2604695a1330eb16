/*
 * Robolectric tests of the user's records list. Each test seeds records through an Applicant whose
 * phone is the device id, opens Records, and calls shown(n) so every request is answered before
 * rows are read. pickDate drives the date dialogs, and buttons reads the labels a row shows. The
 * tests cover paging, filters reaching getRecordList, the buttons per status and service type and
 * the pages they open, the re-apply and activation wizards, and the mailing address page with its
 * photo.
 */
package com.fendelix.open.card.record

import android.app.Dialog
import android.view.View
import android.widget.DatePicker
import android.widget.Spinner
import android.widget.TextView
import app.card.dialog.ExpressOrderDialog
import com.fendelix.common.Screens
import com.fendelix.common.service.OnlineServiceUIF
import com.fendelix.open.card.ChangeCardMainUIF
import com.fendelix.open.card.OpenCardMainUserTwoUIF
import com.fendelix.open.card.OpenCardScreens
import com.fendelix.open.card.R
import com.fendelix.open.card.TransferInfoUpdateUIF
import com.fendelix.open.card.address.MailingAddressUIF
import com.fendelix.open.card.bean.OpenCardRecordB
import com.fendelix.photo.see.SeePhotoUIF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.RecordsApi

@RunWith(RobolectricTestRunner::class)
class OpenCardRecordUserUIFTest {

    /**
     * Clicks the date field, idles so the dialog shows, sets its DatePicker and presses Confirm.
     */
    private fun Records.pickDate(field: Int, date: String) {
        host.requireView().findViewById<View>(field).performClick()
        Screens.idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // "2023-06-01" splits into y=2023, m=6, d=1.
        val (y, m, d) = date.split("-").map { it.toInt() }
        // DatePicker months start at zero, so June is passed as 5.
        find(dialog.window!!.decorView, DatePicker::class.java)!!.updateDate(y, m - 1, d)
        findButton(dialog.window!!.decorView, "Confirm")!!.performClick()
        Screens.idle()
    }

    /** The label of each visible button of [record]'s row (right, left, tracking). */
    private fun Records.buttons(record: RecordsApi.CardRecord): List<String> =
        listOf(R.id.item_btn_right, R.id.item_btn_left, R.id.item_track_number).mapNotNull { id ->
            row(record).findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        }

    /** Records list: the newest first, 10 a page, the next page on load-more, then "no more". */
    @Test
    fun listLoadsPageByPage() {
        val applicant = Applicant("3334500001")
        // Twelve records dated 2024-01-01 to 2024-01-12; ids are kept in creation order.
        val ids = (1..12).map { applicant.record("1", "0").apply { addtime = "2024-01-%02d 10:00:00".format(it) }.id }
        val records = Records()
        // Newest first: the first page holds records 12 down to 3.
        assertEquals(ids.reversed().take(10), records.shown(10))

        // The second page adds the last two, records 2 and 1.
        records.list.onLoadMore()
        assertEquals(ids.reversed(), records.shown(12))
        records.list.onLoadMore()
        // row() puts a record at its index plus one, so the twelve rows take positions 1 to 12 and
        // position 13 is the footer.
        records.rows.scrollToPosition(13)
        Screens.waitFor("no more") {
            (records.rows.findViewHolderForAdapterPosition(13)?.itemView as TextView?)?.text == "No more data"
        }
        // The extra load-more added nothing.
        assertEquals(12, records.list.records.size)
    }

    /** Service type, status and both dates reach getRecordList; the list shows what matches. */
    @Test
    fun filtersReachTheRequest() {
        val applicant = Applicant("3334500002")
        // Dates: May 2, June 10, July 1 and June 20.
        val newCard = applicant.record("1", "0").apply { addtime = "2023-05-02 09:00:00" }
        val transferRejected = applicant.record("2", "2").apply { addtime = "2023-06-10 09:00:00" }
        val transferActive = applicant.record("2", "15").apply { addtime = "2023-07-01 09:00:00" }
        val changeInfo = applicant.record("4", "1").apply { addtime = "2023-06-20 09:00:00" }
        val records = Records()
        assertEquals(setOf(newCard.id, transferRejected.id, transferActive.id, changeInfo.id), records.shown(4).toSet())

        // Type position 2 keeps the two transfers, newest first: July's active one, then June's
        // rejected one.
        records.select(R.id.filter_type, 2)
        assertEquals(listOf(transferActive.id, transferRejected.id), records.shown(2))
        // Status position 4 then keeps only the rejected transfer.
        records.select(R.id.filter_status, 4)
        assertEquals(listOf(transferRejected.id), records.shown(1))

        records.select(R.id.filter_type, 0)
        // With the type back at position 0, the status picked earlier no longer narrows the list
        // and all four show.
        assertEquals(4, records.shown(4).size)
        records.pickDate(R.id.start_date, "2023-06-01")
        assertEquals("2023-06-01", records.host.requireView().findViewById<TextView>(R.id.start_date).text.toString())
        records.pickDate(R.id.end_date, "2023-06-30")
        // June 1 to June 30 keeps June 20 (changeInfo) and June 10 (transferRejected), newest
        // first.
        assertEquals(listOf(changeInfo.id, transferRejected.id), records.shown(2))

        // A change of details has statuses of its own (all, processing, passed, failed): the type
        // rebuilds the status filter and reloads; the status is picked from the rebuilt one.
        records.select(R.id.filter_type, 4)
        // The status spinner is only usable once its adapter has been rebuilt to four entries;
        // selecting earlier would pick from the old list.
        Screens.waitFor("the statuses of a change of details") { records.host.requireView().findViewById<Spinner>(R.id.filter_status).adapter?.count == 4 }
        assertEquals(listOf(changeInfo.id), records.shown(1))
        records.select(R.id.filter_status, 2)
        // Status position 2 still keeps changeInfo, whose status is "1".
        assertEquals(listOf(changeInfo.id), records.shown(1))
    }

    /** Each row's buttons follow its status and service type, and lead to their pages. */
    @Test
    fun buttonsFollowTheStatus() {
        val applicant = Applicant("3334500003")
        // Eight records, one for each combination of service type and status checked below.
        val toPay = applicant.record("1", "0")
        val changeInfoToPay = applicant.record("4", "0")
        val rejected = applicant.record("2", "2")
        val transferFailed = applicant.record("2", "14")
        val mailed = applicant.record("1", "6").apply { postUrl = "https://post.example/track"; postOrderId = "PO123" }
        val activationFailed = applicant.record("1", "11")
        val inReview = applicant.record("1", "4")
        val active = applicant.record("1", "15")
        val records = Records()
        // All eight rows must be shown before any row's buttons are read.
        records.shown(8)
        val pay = records.host.getString(R.string.open_card_pay_mailing)
        val address = records.host.getString(R.string.mailing_address_title)
        val again = records.host.getString(R.string.open_card_re_apply)
        val activate = records.host.getString(R.string.open_card_sim_active)
        // Labels come in the order right, left, tracking.
        assertEquals(listOf(pay, address), records.buttons(toPay))
        // At the same status "0", a change of details shows no buttons while a new card shows pay
        // and address.
        assertEquals(emptyList<String>(), records.buttons(changeInfoToPay))
        assertEquals(listOf(again), records.buttons(rejected))
        assertEquals(listOf(again), records.buttons(transferFailed))
        // The mailed record carries a tracking url and order id, and its row shows activate and
        // Tracking.
        assertEquals(listOf(activate, "Tracking"), records.buttons(mailed))
        assertEquals(listOf(activate), records.buttons(activationFailed))
        assertEquals(listOf(address), records.buttons(inReview))
        assertEquals(emptyList<String>(), records.buttons(active))

        records.tap(mailed, R.id.item_track_number)
        // Tracking opens an ExpressOrderDialog tagged "post" in the list's child fragments, with
        // the order id as "id".
        val tracking = records.list.childFragmentManager.findFragmentByTag("post") as ExpressOrderDialog
        assertEquals("PO123", tracking.requireArguments().getString("id"))
        tracking.dismiss()

        records.tap(toPay, R.id.item_btn_right)
        val payType = records.top as OpenCardPayTypeUIF
        // The pay-type page gets the record as a serialized OpenCardRecordB under "bean".
        assertEquals(toPay.id, (payType.requireArguments().getSerializable("bean") as OpenCardRecordB).recordId)
        // Back, then idle, so the list is on top before the next tap.
        records.activity.onBackPressed()
        Screens.idle()

        records.tap(transferFailed, R.id.item_btn_right)
        // Re-applying a failed transfer opens TransferInfoUpdateUIF with the record id.
        val transferData = OpenCardScreens.waitFor(records.activity, TransferInfoUpdateUIF::class.java)
        assertEquals(transferFailed.id, transferData.requireArguments().getString("id"))
        records.activity.onBackPressed()
        Screens.idle()

        // The online-service button of a row opens the chat page.
        records.tap(toPay, R.id.item_service_online)
        Screens.waitFor("chat page") { records.top is OnlineServiceUIF }
    }

    /** Re-apply opens the wizard of the record's service for the record; activate opens the activation wizard. */
    @Test
    fun reApplyAndActivateOpenTheirWizards() {
        val applicant = Applicant("3334500005")
        // A rejected record of service type "3" with simCardType "4"; the wizard must receive both
        // the id and that type.
        val rejected = applicant.record("3", "2").apply { simCardType = "4" }
        val mailed = applicant.record("1", "6").apply { name = "Mario Rossi"; document = "1" }
        // var, because the second case opens the records page again with a new Records.
        var records = Records()
        records.shown(2)
        records.tap(rejected, R.id.item_btn_right)
        val wizard = records.page(ChangeCardMainUIF::class.java)
        // The wizard gets the record id and simCardType as userOpenType.
        assertEquals(rejected.id to "4", wizard.requireArguments().let { it.getString("id") to it.getString("userOpenType") })

        records = Records()
        records.shown(2)
        records.tap(mailed, R.id.item_btn_right)
        val activation = records.page(OpenCardMainUserTwoUIF::class.java)
        // The activation wizard gets id, type, name and idcType; name and idcType come from the
        // record's name and document.
        assertEquals(listOf(mailed.id, "1", "Mario Rossi", "1"),
            activation.requireArguments().let { args -> listOf("id", "type", "name", "idcType").map { args.getString(it) } })
    }

    /** Mailing address: the row's address button loads getPostAddressById and shows it; the photo opens full size. */
    @Test
    fun mailingAddressIsShownWithItsPhoto() {
        val applicant = Applicant("3334500004")
        // An address with every field set, and a photo url.
        val record = applicant.record("1", "4").apply {
            postAddress = mapOf("name" to "Mario Rossi", "phone" to "3339500004", "province" to "Milano", "city" to "Milano",
                "zipCode" to "20121", "street" to "Via Roma", "number" to "12")
            postImg = "https://img.example/address.png"
        }
        // A record with no address, for the refusal case.
        val bare = applicant.record("1", "0")
        val records = Records()
        records.shown(2)
        records.tap(bare, R.id.item_btn_left)
        // Its address button shows the refusal toast and opens no page.
        Screens.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "This record has no mailing address" }

        records.tap(record, R.id.item_btn_left)
        Screens.waitFor("address page") { records.top is MailingAddressUIF }
        val page = records.top as MailingAddressUIF
        // The seven address fields, read in the same order as the expected list.
        val texts = listOf(R.id.address_name, R.id.address_phone, R.id.address_province, R.id.address_city,
            R.id.address_zip_code, R.id.address_street, R.id.address_num).map { page.requireView().findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Mario Rossi", "3339500004", "Milano", "Milano", "20121", "Via Roma", "12"), texts)

        page.requireView().findViewById<View>(R.id.address_img).performClick()
        Screens.idle()
        val photo = records.top as SeePhotoUIF
        // The photo page gets the address image url under "url".
        assertEquals("https://img.example/address.png", photo.requireArguments().getString("url"))
    }
}
