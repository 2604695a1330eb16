/*
 * Handler for the update check's 101 code; it receives a string and does nothing with it.
 */
package app.upgrade

class OnH5ErrorBlock constructor() :suspend  ((String) -> Unit) {
    override suspend fun invoke(p1: String) {

    }
}
