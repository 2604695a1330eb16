/*
 * Supplies the agent version of the open-card record screen's status filter. It reuses
 * OpenCardRecordUserUIF and overrides buildStatusTypes to pair each localized status label with a
 * status id string. The label order in statusNames decides which id each label gets, so the array
 * and the mapping must change together.
 */
package com.fendelix.open.card.record

import com.fendelix.common.bean.TypeB
import com.fendelix.open.card.R

class OpenCardRecordAgentUIF : OpenCardRecordUserUIF() {

    /**
     * The order of these names is the position that buildStatusTypes turns into a status id.
     */
    private val statusNames by lazy {
        arrayOf(
            getString(R.string.status_all),
            getString(R.string.open_card_processing),
            getString(R.string.open_card_fail),
            getString(R.string.open_card_pass),
            getString(R.string.open_card_wait_active),
            getString(R.string.open_card_status_activating),
            getString(R.string.open_card_active_fail),
            getString(R.string.open_card_status_transfer_prepare),
            getString(R.string.open_card_status_transfering),
            getString(R.string.open_card_status_transfer_fail),
            getString(R.string.open_card_status_active)
        )
    }


    /**
     * Each position becomes one TypeB. For example, position 1, the processing label, gets id "4",
     * and position 3, the pass label, gets id "1"; position 0, the all label, gets an empty id.
     */
    override fun buildStatusTypes(): ArrayList<TypeB> {
        val list = ArrayList<TypeB>()
        statusNames.indices.forEach {
            val b = TypeB()
            b.value = statusNames[it]
            b.id = when (it) {
                0 -> ""
                1 -> "4"
                2 -> "2"
                3 -> "1"
                4 -> "7"
                5 -> "8"
                6 -> "11"
                7 -> "12"
                8 -> "13"
                9 -> "14"
                10 -> "15"
                else -> (it + 5).toString()
            }
            list.add(b)
        }
        return list
    }

}
