package app.login.coroutines

import com.fendelix.login.RegisterCodeUIF

/** The user code screen as its code-sending steps reach it (RegisterCodeUserUiF implements this). */
interface ChangeInfoBusinessHolder {
    val outer: RegisterCodeUIF
}
