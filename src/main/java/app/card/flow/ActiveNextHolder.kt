package app.card.flow

import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.ChangeCardBusinessUIF
import com.fendelix.photo.BasePhotoUIF

/**
 * A step's own request: the step shows the loading ([uif], [loader]); as a change-card step it is
 * also the [owner] whose record load failed.
 */
class ActiveNextHolder(val uif: BasePhotoUIF) {
    val loader: BasePhotoUIF get() = uif
    val owner: OpenCardBusinessUserUIF get() = uif as ChangeCardBusinessUIF
}
