package app.person.request.record

import com.fendelix.person.record.RechargeRecordChildUiF

/**
 * The owner the recharge record request handlers share: the list whose page they load.
 */
internal class GartaVelSearchChildRequest(val owner: RechargeRecordChildUiF)
