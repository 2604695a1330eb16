package app.login

import com.fendelix.login.RegisterCodeUIF

/** The code screen as its code-request steps reach it (RegisterCodeUIF implements this). */
interface RegisterCodeRequestContext {
    val owner: RegisterCodeUIF
    val registerCodeUif: RegisterCodeUIF
}
