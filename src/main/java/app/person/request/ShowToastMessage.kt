/*
 * Shows a message through the host activity, cast to SupportActivity, and leaves the refresh
 * indicator alone.
 */
package app.person.request

import app.util.AppUtils
import com.fendelix.person.PersonMainUiF
import me.yokeyword.fragmentation.SupportActivity

/**
 * 把消息交给当前 Activity 处理，不停止刷新
 */
suspend fun PersonMainUiF.ShowToastMessage(message:String){
    AppUtils.showToast(requireActivity() as SupportActivity,message)
}
