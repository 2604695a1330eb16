package app.card.flow

/**
 * Clears the loading indicator, then shows the returned message as a toast.
 */
internal fun runOpenCardRecordingNext(parent: BusinessUserHolder, value: String) {
    parent.owner.loadRemoveAll()
    value.showToast()
}
