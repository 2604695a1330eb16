/*
 * Dismisses the activity list dialog, then opens the clicked banner's web page.
 */
package app.activity.dialog

import android.view.View
import com.fendelix.common.bean.HomeActivityListBean
import com.fendelix.lib.web.BaseWebUIF
import me.yokeyword.fragmentation.SupportFragment

/** Opens the clicked activity's web page, after dismissing the activity list dialog. */
class ActivityItemClick(
    private val fragment: SupportFragment,
    private val bean: HomeActivityListBean,
) : View.OnClickListener {
    /**
     * With no ActivityListDialog tagged activityList, only dismissal is skipped; the page starts
     * from the parent SupportFragment if any, else this fragment.
     */
    override fun onClick(v: View?) {
        (fragment.childFragmentManager.findFragmentByTag("activityList") as? ActivityListDialog)?.dismiss()

        (fragment.parentFragment as? SupportFragment ?: fragment).start(BaseWebUIF.create(bean.webUrl), 1)
    }
}
