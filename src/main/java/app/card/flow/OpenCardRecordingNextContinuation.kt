package app.card.flow
import app.util.toast as showToast

/**
 * Clears the loading indicator, then shows the returned message as a toast.
 */
internal fun runOpenCardRecordingNext(parent: BusinessUserHolder, value: String) {
    parent.owner.loadRemoveAll()
    value.showToast()
}
