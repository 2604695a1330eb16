package app.opencard.pay

import com.fendelix.open.card.record.OpenCardRecordUserUIF

/** The records page (filters and list) as its date pickers reach it. */
class BusinessEditCallback(val fragment: OpenCardRecordUserUIF)
