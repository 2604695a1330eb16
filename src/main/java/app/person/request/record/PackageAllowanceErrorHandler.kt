/*
 * Turns a failed allowance fetch into the screen's error view, using the exception message.
 */
package app.person.request.record

class PackageAllowanceErrorHandler(uif: PackageAllowanceRequest) {
    private val uif: PackageAllowanceRequest = uif

    suspend operator fun invoke(message: Throwable) {
        uif.uif.loadError(message.message)
    }
}
