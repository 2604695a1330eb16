package app.card.flow

import app.loader.LoadStateListener
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.OpenCardRecordingUIF

/**
 * The recording step's upload (postVideo) of record [recordId]: the step ([owner], [outer]) and its
 * wizard ([loader], [target]), whose loading the handlers clear.
 */
class RecordingNextHolder(val uif: OpenCardRecordingUIF, val recordId: String) {
    val owner: OpenCardRecordingUIF get() = uif
    val outer: OpenCardRecordingUIF get() = uif
    val loader: LoadStateListener get() = uif.parentFragment as OpenCardMainAgentUIF
    val target: LoadStateListener get() = loader
}
