package app.gartavel.request

/**
 * What the country rate request reads: the id of the country asked for.
 */
interface GartaVelDetailRequestState {
    val requestKey: String
}
