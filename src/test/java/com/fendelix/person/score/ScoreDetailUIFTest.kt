/*
 * Seeds two score records for one user and checks the score detail list. Rows start at 1, and each
 * row reads title, time, then points. The later record, also added last, must be shown first.
 */
package com.fendelix.person.score

import com.fendelix.person.listOf
import com.fendelix.person.loggedInUser
import com.fendelix.person.openFromCentre
import com.fendelix.person.rowTexts
import com.fendelix.person.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.PersonApi
import stub.server.ScoreRecord

@RunWith(RobolectricTestRunner::class)
class ScoreDetailUIFTest {

    /** The score detail lists the user's score records, newest first. */
    @Test
    fun listsScoreRecords() {
        val user = loggedInUser("3338000401")
        PersonApi.scoreRecords(user).add(ScoreRecord("+10", "Recharge", "2026-11-01 10:00"))
        PersonApi.scoreRecords(user).add(ScoreRecord("+100", "Friend invited", "2026-11-05 12:00"))
        val list = listOf(waitForScreen(openFromCentre(6), ScoreDetailUIF::class.java), 2)
        assertEquals(listOf("Friend invited", "2026-11-05 12:00", "+100"), list.rowTexts(1))
        assertEquals(listOf("Recharge", "2026-11-01 10:00", "+10"), list.rowTexts(2))
    }
}
