// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_signature (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_signature

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.img: ImageView
    get() = view!!.findViewById(R.id.img)

val Fragment.touch_tip: TextView
    get() = view!!.findViewById(R.id.touch_tip)

val Fragment.reset: Button
    get() = view!!.findViewById(R.id.reset)

val Fragment.ok: Button
    get() = view!!.findViewById(R.id.ok)

val Fragment.signature_tip: TextView
    get() = view!!.findViewById(R.id.signature_tip)
