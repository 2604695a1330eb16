package app.card.flow

import androidx.fragment.app.Fragment

// Holders that the screens implement themselves: the handlers built with `this` reach the screen
// through them.

/** The person step, whose id_date the expiry-date picker fills. */
interface IdDatePickerHolder {
    val owner: Fragment
}
