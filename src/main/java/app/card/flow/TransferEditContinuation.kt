/*
 * Renders a loaded business record onto the owner UIF. It stores packageId, chinaVoice, hallId and
 * photoPath on the UIF, fills the package, agent and SIM views, and ticks the business checkboxes
 * whose package ids appear in the returned list.
 */
package app.card.flow

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader
import com.fendelix.open.card.R
import com.fendelix.open.card.bean.BusinessB
import com.fenmerix.network.model.BaseBean
import app.util.AppUtils

internal class TransferEditContinuation(private val owner: ChangeInfoBusinessHolder) {
    /**
     * 返回数据渲染到界面
     */
    operator fun invoke(it: BaseBean<BusinessB>) {
        owner.uif.run {
            loadRemoveAll()

            packageId = it.ydBody.packageId
            // 当前返回的套餐业务列表中是否有中国之声开通项目
            chinaVoice = "1" == it.ydBody.chinaTone
            requireView().findViewById<CheckBox>(R.id.china_voice).run {
                visibility = if (chinaVoice) View.VISIBLE else View.GONE
                text = it.ydBody.chinaToneName
            }

            // 渲染套餐名称
            requireView().findViewById<TextView>(R.id.business_package).apply {
                text = it.ydBody.packageName
            }

            // For a nonzero hallId the agent checkbox is forced on and locked, and the shop shows
            // hallName; for 0 the checkbox is only hidden and hallId is left unchanged.
            if (it.ydBody.hallId != 0) {
                hallId = "${it.ydBody.hallId}";
                // 渲染并禁止填写代理人代理信息
                requireView().findViewById<CheckBox>(R.id.check_agent_card).run {
                    isChecked = true
                    isEnabled = false
                };
                requireView().findViewById<TextView>(R.id.agent_shop).run {
                    isEnabled = false
                    text = it.ydBody.hallName
                };
            } else {
                // 隐藏 代理人信息填写项目
                requireView().findViewById<CheckBox>(R.id.check_agent_card).visibility = View.GONE;
            }

            // 勾选返回数据中已开通的业务项目
            try {
                // The i-th packages entry pairs with the i-th child of business_layout, and a
                // missing or non-CheckBox child is skipped. Matching is exact per element, so
                // "2,5" ticks id "2" but not "25".
                val business = it.ydBody.business.split(",");
                this.packages?.forEachIndexed { index, global ->
                    val businessCheckBox =
                            requireView().findViewById<LinearLayout>(R.id.business_layout)
                                .getChildAt(index) as? CheckBox;
                    businessCheckBox?.isChecked = business.contains(global.id);
                }
            } catch (e: Exception) {
                AppUtils.showToast("返回需要开通功能的数据异常");
            }

            // 渲染 SIM 卡信息
            requireView().findViewById<TextView>(R.id.operator).text = it.ydBody.netOper
            requireView().findViewById<EditText>(R.id.ccid).setText(it.ydBody.netCcid)
            requireView().findViewById<EditText>(R.id.phone).setText(it.ydBody.netPhone)

            // photoPath is kept on the UIF and also loaded into sim_img, with this UIF passed to
            // ImageLoader.
            photoPath = it.ydBody.netSimImg
            ImageLoader.instance.loadUrl(this@run, photoPath, requireView().findViewById(R.id.sim_img))
        }
    }
}
