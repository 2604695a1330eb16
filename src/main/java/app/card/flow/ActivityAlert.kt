package app.card.flow

import android.app.Activity
import app.util.AppUtils

/** Shows [msg] in a dialog over this activity (the run* message handlers of this package). */
fun Activity.showAlert(msg: String?) = AppUtils.showAlert(this, msg)
