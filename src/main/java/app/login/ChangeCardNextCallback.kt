package app.login

import com.fendelix.login.RegisterCodeUIF

/** The code screen as its code-check steps reach it (RegisterCodeUIF implements this). */
interface ChangeCardNextCallback {
    val ui: RegisterCodeUIF
    val fragment: RegisterCodeUIF
}
