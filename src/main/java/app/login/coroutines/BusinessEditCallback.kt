package app.login.coroutines

import com.fendelix.login.RegisterCodeUIF

/** The user code screen as its code-check steps reach it (RegisterCodeUserUiF implements this). */
interface BusinessEditCallback {
    val outer: RegisterCodeUIF
    val owner: RegisterCodeUIF
}
