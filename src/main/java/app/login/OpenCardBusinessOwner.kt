package app.login

import com.fendelix.login.RegisterCodeUIF

/** The code screen as its code-sending steps reach it (RegisterCodeUIF implements this). */
interface OpenCardBusinessOwner {
    val ui: RegisterCodeUIF
}
