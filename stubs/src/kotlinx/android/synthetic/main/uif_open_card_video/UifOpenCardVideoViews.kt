// Stand-in for the kotlinx.android.synthetic accessors of layout uif_open_card_video (the plugin is gone from Kotlin 2): each looks its view up by id.
package kotlinx.android.synthetic.main.uif_open_card_video

import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.talvotec.user.R

val Fragment.video: VideoView
    get() = view!!.findViewById(R.id.video)
