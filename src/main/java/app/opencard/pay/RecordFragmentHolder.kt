package app.opencard.pay

import com.fendelix.open.card.record.OpenCardRecordUIF

/** The records list as its list-request handlers reach it. */
class RecordFragmentHolder(val fragment: OpenCardRecordUIF)
