package person.bill.request

import com.fendelix.person.bill.MyBillUIF

/**
 * The owner the bill request handlers share: the bill screen whose page they load.
 */
internal class GartaVelSearchChildRequest(val outer: MyBillUIF)
