/*
 * Suspend handler that takes a message string and does nothing with it.
 */
package app.home.action

class StringSuspend {
    suspend operator fun invoke(message: String) {
    }

}
