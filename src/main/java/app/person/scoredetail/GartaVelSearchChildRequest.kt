package app.person.scoredetail

import com.fendelix.person.score.ScoreDetailUIF

/**
 * The owner the score detail request handlers share: the screen whose page they load.
 */
class GartaVelSearchChildRequest(val uif: ScoreDetailUIF)
