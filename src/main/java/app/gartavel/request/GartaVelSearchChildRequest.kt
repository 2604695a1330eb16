package app.gartavel.request

import com.fendelix.person.gartavel.GartaVelSearchChildUIF

/**
 * The owner the country search request handlers share: the result list whose page they load.
 */
class GartaVelSearchChildRequest(val uif: GartaVelSearchChildUIF)
