/*
 * Seeds three recharge records for one user and checks the recharge record list, its phone search
 * and the record detail. Rows 1 to 3 show the records in insertion order, which is also newest
 * first by time. The assertions expect status "2", "1" and "3" to show person_success,
 * person_deal_with and person_failure. A search by part of a phone number narrows the list, and an
 * empty search restores it. Tapping a row opens the detail, whose money, order number, time and
 * pay account are checked.
 */
package com.fendelix.person.record

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fendelix.person.R
import com.fendelix.person.listOf
import com.fendelix.person.loggedInUser
import com.fendelix.person.openFromCentre
import com.fendelix.person.rowTexts
import com.fendelix.person.tapRow
import com.fendelix.person.waitFor
import com.fendelix.person.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.PersonApi
import stub.server.RechargeRecord

@RunWith(RobolectricTestRunner::class)
class RechargeRecordUiFTest {

    /** Records are searched by phone, an empty search brings the whole list back, a row opens its detail. */
    @Test
    fun searchBackAndDetail() {
        val user = loggedInUser("3338000501")
        // 2026-07-01 10:00 UTC is 12:00 in Rome.
        PersonApi.rechargeRecords(user).add(RechargeRecord("R1", "3331112222", "10.00", "PayPal", "2", "Top-up 10", "10", "10.00", 1782900000000))
        PersonApi.rechargeRecords(user).add(RechargeRecord("R2", "3339998888", "5.00", "Card", "1", "Top-up 5", "5", "5.00", 1782800000000))
        PersonApi.rechargeRecords(user).add(RechargeRecord("R3", "3331112222", "20.00", "Card", "3", "Top-up 20", "20", "20.00", 1782700000000))
        val activity = openFromCentre(5)
        val uif = waitForScreen(activity, RechargeRecordUiF::class.java)
        val child = waitForScreen(activity, RechargeRecordChildUiF::class.java)
        val list = listOf(child, 3)
        assertTrue(list.rowTexts(1).containsAll(listOf("3331112222", "10.00", uif.getString(R.string.person_success))))
        assertTrue(list.rowTexts(2).contains(uif.getString(R.string.person_deal_with)))
        assertTrue(list.rowTexts(3).contains(uif.getString(R.string.person_failure)))

        val input = uif.requireView().findViewById<EditText>(R.id.search_input)
        val search = uif.requireView().findViewById<Button>(R.id.search)
        // Only R2's number contains "9998", so the search must leave exactly one row.
        input.setText("9998")
        search.performClick()
        waitFor("search") { list.adapter!!.itemCount == 1 }
        assertEquals("3339998888", list.rowTexts(1)[0])
        // An empty query is searched too, and must bring all three records back rather than keep
        // the last filter.
        input.setText("")
        search.performClick()
        waitFor("whole list") { list.adapter!!.itemCount == 3 }

        list.tapRow(1)
        val detail = waitForScreen(activity, RechargeRecordDetailUiF::class.java).requireView()
        assertEquals("10.00", detail.findViewById<TextView>(R.id.record_detail_money).text)
        // The order number and pay account are built from string resources with the record's id
        // and pay method.
        assertEquals(uif.getString(R.string.person_record_num, "R1"), detail.findViewById<TextView>(R.id.record_detail_order_number).text)
        // Only "12:00:00" is looked for, so the test does not depend on how the rest of the time
        // text is written.
        assertTrue(detail.findViewById<TextView>(R.id.record_detail_time).text.contains("12:00:00"))
        assertEquals(uif.getString(R.string.person_record_pay_account, "PayPal"), detail.findViewById<TextView>(R.id.record_detail_account).text)
    }
}
