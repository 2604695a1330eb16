package app.opencard.pay

/** The fields one records-list request sends (act, page and the filters). */
class GartaVelSearchChildRequest(val params: Map<String, String>)
