/*
 * Orders CountryB items by their value strings, delegating the comparison to
 * AppUtils.compareStrings.
 */
package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.bean.CountryB

internal class CountryValueComparator : Comparator<CountryB> {
    override fun compare(o1: CountryB, o2: CountryB): Int {
        return AppUtils.compareStrings(o1.value, o2.value)
    }
}
