package app.home.action

import android.view.View
import c.c.a.a.e.a
import com.fendelix.mainuser.HomeChildUiF
import me.yokeyword.fragmentation.SupportFragment

class NoticeClickListener(
    private val homeUi: HomeChildUiF,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Resolves the notice page by its route path. The parent must be a SupportFragment, or the
        // cast throws.
        val fragment = a.b().a("/common/sys/notice").b() as SupportFragment
        (homeUi.parentFragment as SupportFragment).start(fragment)
    }
}
