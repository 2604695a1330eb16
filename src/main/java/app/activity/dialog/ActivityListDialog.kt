package app.activity.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.fendelix.common.R
import com.fendelix.common.bean.HomeActivityListBean
import me.yokeyword.fragmentation.SupportFragment
import androidx.fragment.app.DialogFragment

/**
 * Pages through the home-screen activity banners in a [ViewPager2]; clicking a
 * banner dismisses the dialog and opens the activity's web page.
 */
class ActivityListDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Touching outside and pressing BACK both leave the dialog open. Only the cancel image and
        // a banner click dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DismissKeyListener)
        return inflater.inflate(R.layout.dialog_activity_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        //set dialog background
        dialog?.window?.run {
            // A transparent background means only the layout's own drawing shows.
            setBackgroundDrawable(ColorDrawable(0x00000000))
            val params: WindowManager.LayoutParams = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Reassigning attributes applies the full-width change to the window.
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects the list under the "bean" argument key. If it is missing or not a list, the
        // pager gets no adapter and the cancel image gets no listener.
        val activityListBeans = arguments?.getSerializable("bean") as? List<HomeActivityListBean>

        //当集合不为空才初始化viewPager，防止空指针
        activityListBeans?.apply {
            val viewpager = requireView().findViewById<ViewPager2>(R.id.view_pager)
            viewpager.adapter = ActivityListAdapter(requireParentFragment() as SupportFragment, this)
            requireView().findViewById<ImageView>(R.id.dialog_cancel).setOnClickListener {
                dismiss()
            }
        }
    }
}
