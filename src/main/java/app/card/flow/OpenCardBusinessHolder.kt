package app.card.flow

import app.loader.LoadStateListener
import me.yokeyword.fragmentation.SupportFragment

/** A business step's post: the step ([uif]) and the wizard whose loading is cleared ([loader]). */
class OpenCardBusinessHolder(val uif: SupportFragment, val loader: LoadStateListener)
