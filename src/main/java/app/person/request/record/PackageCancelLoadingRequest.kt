/*
 * Calls loading(false) on the cancel builder's screen when the request runs.
 */
package app.person.request.record

class PackageCancelLoadingRequest(callback: PackageAllowanceCancelBuilder) {
    private val callback:PackageAllowanceCancelBuilder = callback

    suspend operator fun invoke() {
        callback.screen.loading(false)
    }
}
