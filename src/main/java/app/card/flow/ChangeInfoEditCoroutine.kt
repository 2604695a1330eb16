/*
 * Handles a BusinessB response. When it has an outside phone, it switches the owner's uif to the
 * owner's target page. Otherwise it fills the phone and ccid fields and loads the SIM image into
 * the form.
 */
package app.card.flow

import android.widget.EditText
import android.widget.ImageView
import app.image.ImageLoader
import com.fendelix.open.card.ChangeInfoBusinessUIF0
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean

class ChangeInfoEditCoroutine(private val owner: ChangeInfoBusinessHolder) {

    suspend operator fun invoke(it: BaseBean<BusinessB>) {
        // loadRemoveAll runs before the branch, so it happens on both the switch path and the fill
        // path.
        owner.uif.loadRemoveAll()
        val b = it.ydBody
        // an outside phone is set: hand over to the target page instead of filling the form
        if (b.alterOutPhone.isNotEmpty()) {
            (owner.uif as ChangeInfoBusinessUIF0).switchToPage(owner.target)
            return
        }
        // The !! throws NullPointerException when uif.view is null.
        owner.uif.view!!.findViewById<EditText>(R.id.phone).setText(b.alterPhone)
        owner.uif.view!!.findViewById<EditText>(R.id.ccid).setText(b.alterCcid)
        owner.uif.photoPath = b.alterSimImg
        // The URL is read back from the stored photoPath, so the image shown matches the path
        // recorded on uif.
        val url = owner.uif.photoPath
        val simImg = owner.uif.view!!.findViewById<ImageView>(R.id.sim_img)
        ImageLoader.instance.loadUrl(owner.uif, url, simImg)
    }
}
