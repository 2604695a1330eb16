package app.opencard.pay

import com.fendelix.open.card.record.OpenCardOtherPeoplePayUIF

/** The pay-by-another-person page as the pay request's message handlers reach it. */
interface ConsumeRecordRequest {
    val page: OpenCardOtherPeoplePayUIF
}
