package app.login.coroutines

import com.fendelix.login.RegisterPWDUiF

/** The user password screen as its register steps reach it (RegisterPWDUiF implements this). */
interface GartaVelSearchChildRequest {
    val owner: RegisterPWDUiF
    val fragment: RegisterPWDUiF
    /** The form of the last register request. */
    val params: Map<String, String>
}
