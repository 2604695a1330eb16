package app.recommend.request

import com.fendelix.mainuser.appdown.AppRecommendUiF

/** What the app-list request's handlers reach: the recommend screen. */
interface GartaVelSearchChildRequest {
    val ui: AppRecommendUiF
}
