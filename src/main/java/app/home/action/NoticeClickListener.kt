/*
 * On click, resolves the "/common/sys/notice" route through ARouter and pushes the resulting
 * fragment onto the parent fragment's stack.
 */
package app.home.action

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.mainuser.HomeChildUiF
import me.yokeyword.fragmentation.SupportFragment

class NoticeClickListener(
    private val homeUi: HomeChildUiF,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws if the route yields null or a fragment that is not a SupportFragment.
        val fragment = ARouter.getInstance().build("/common/sys/notice").navigation() as SupportFragment
        (homeUi.parentFragment as SupportFragment).start(fragment)
    }
}
