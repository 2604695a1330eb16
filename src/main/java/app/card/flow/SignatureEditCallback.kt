/*
 * Success callback for a signature-image response: it calls loadRemoveAll, marks the signature as
 * no longer required, shows the img view and loads the returned namePic URL into it.
 */
package app.card.flow

import android.view.View
import android.widget.ImageView
import app.image.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.SignatureImgBean
import com.fenmerix.network.model.BaseBean

class SignatureEditCallback(private val owner: CardSignatureSetup) : suspend (BaseBean<SignatureImgBean>) -> Unit {
    override suspend fun invoke(res: BaseBean<SignatureImgBean>) {
        owner.uif.loadRemoveAll()
        owner.uif.signatureRequired = false
        // requireView throws when the fragment has no view, and the !! throws if img is missing
        // from the layout.
        owner.uif.requireView().findViewById<ImageView>(R.id.img)!!.apply {
            visibility = View.VISIBLE
            // Memory and disk caching are both off, so a new signature at the same URL is fetched
            // fresh, not shown from cache, and the placeholder covers both loading and failure.
            ImageLoader.instance.loadUrlWithOptions(
                owner.uif,
                res.ydBody.namePic,
                owner.uif.requireView().findViewById<ImageView>(R.id.img)!!,
                requestOptions = RequestOptions().placeholder(R.mipmap.pic_normal_placeholder)
                    .error(R.mipmap.pic_normal_placeholder).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
        }
    }
}
