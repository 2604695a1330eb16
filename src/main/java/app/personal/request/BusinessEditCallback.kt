package app.personal.request

import com.fendelix.common.personal.AgentPersonalUiF

/** What the avatar upload handlers act on: the account screen that sent the upload. */
interface BusinessEditCallback {
    val owner: AgentPersonalUiF
}
