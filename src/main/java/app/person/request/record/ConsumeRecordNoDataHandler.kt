/*
 * Switches the owner fragment to its no-data state, passing 0 and the message.
 */
package app.person.request.record

class ConsumeRecordNoDataHandler(private val owner: ConsumeRecordRequestBlock) {
    suspend operator fun invoke(message: String) {
        with(owner) { fragment.loadNoData(0, message) }

    }
}
