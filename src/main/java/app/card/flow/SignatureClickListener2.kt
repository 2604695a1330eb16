/*
 * Chooses one of three actions on confirm by checking, in order, the app and parent flow, then
 * which page findFragment returns; only the first matching case runs, and cancel leaves everything
 * unchanged.
 */
package app.card.flow

import android.os.Handler
import android.view.View
import app.dialog.TipDialog
import app.util.SecurityUtil
import com.fendelix.open.card.ChangeCardBusinessUIF
import com.fendelix.open.card.ChangeInfoMainUIF
import com.fendelix.open.card.OpenCardPersonInfoUIF
import com.fendelix.open.card.OpenCardRecordingUIF
import com.fendelix.open.card.OpenCardSignatureUIF
import com.fendelix.open.card.R

/**
 * Dialog listener of the signature page. Confirming uploads the recording, warns that a card
 * change has no card, or submits the person info, depending on the current flow.
 */
class SignatureClickListener2(
    val fragment: OpenCardSignatureUIF,
) : TipDialog.Listener {

  override fun onConfirm(v: View) {
      // Outside the agent app, with a parent that is neither the change-info page nor an agent,
      // the method ends here whether or not an upload starts.
      if (!SecurityUtil.isAgentApp() && fragment.parentUIF !is ChangeInfoMainUIF && !fragment.parentUIF.isAgent) {
          val arguments = fragment.getArguments()
          if (arguments != null) {
              val string = arguments.getString("id")
              // Without an id argument or a recording page, nothing is uploaded.
              if (string != null) {
                  fragment.findFragment(OpenCardRecordingUIF::class.java)?.uploadVideo(string)
              }
              return
          }
          return
      }
      val changeCardBusinessUIF = fragment.findFragment(ChangeCardBusinessUIF::class.java)
      if (changeCardBusinessUIF != null) {
          // Posting defers reusing signDialog until the current confirm callback has returned.
          Handler().post {
              // 13: the first, third and fourth parameters take their defaults
              fragment.signDialog.configure(
                  null,
                  fragment.getString(R.string.open_card_change_card_no_card_tip),
                  null, false,
              )
              // The new tip's buttons go to SignatureClickListener instead of this listener.
              fragment.signDialog.listener = SignatureClickListener(fragment)
              val childFragmentManager = fragment.getChildFragmentManager()
              fragment.signDialog.showTip(childFragmentManager)
          }
          return
      }
      val openCardPersonInfoUIF = fragment.findFragment(OpenCardPersonInfoUIF::class.java)
      if (openCardPersonInfoUIF != null) {
          openCardPersonInfoUIF.submitPersonInfo()
      }
  }

  override fun onCancel(v: View) {
  }
}
