/*
 * Shows a dialog with no title bar, holding one image from the dialog_active_sim layout. The image
 * is swapped for the resource in the "id" argument only when that value is non-zero, and tapping
 * the image closes the dialog.
 */
package app.card.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.fendelix.open.card.R

/** Shows the sample photo of a document ("id": the image resource); a tap closes it. */
class ActiveSimDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The no-title feature has to be requested before the layout is inflated below.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_active_sim, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val img = view.findViewById<ImageView>(R.id.img)
        // getInt returns 0 when "id" is missing, so takeIf keeps the layout's own image in that
        // case.
        arguments?.getInt("id")?.takeIf { it != 0 }?.let { img.setImageResource(it) }
        img.setOnClickListener { dismiss() }
    }
}
