package app.card.flow

import androidx.fragment.app.Fragment
import com.fendelix.open.card.ChangeCardBusinessUIF

// Holders that the screens implement themselves: the handlers built with `this` reach the screen
// through them.

/** The person step, whose id_date the expiry-date picker fills. */
interface IdDatePickerHolder {
    val owner: Fragment
}

/** The change-card step, filled from the record it edits. */
interface ChangeCardEditHolder {
    val uif: ChangeCardBusinessUIF
}

/** A change-card step that loads the record it edits ([businessId]). */
interface ChangeCardBusinessHolder {
    val uif: ChangeCardBusinessUIF
    val businessId: String
}
