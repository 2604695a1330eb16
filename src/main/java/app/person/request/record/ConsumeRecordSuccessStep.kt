/*
 * Renders a successful consume record response. It clears the loading state and prepends a type 0
 * summary entry that carries the body's voice, data and SMS totals. It then stores the list on the
 * fragment and binds it to recycler_view through a MultiTypeAdapter with a head holder and a
 * record holder, sending item clicks to the fragment.
 */
package app.person.request.record

import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import com.fendelix.person.R
import com.fendelix.person.bean.ConsumeContentB
import com.fendelix.person.bean.ConsumeRecordB
import com.fendelix.person.holder.ConsumeRecordH
import com.fendelix.person.holder.ConsumeRecordHeadH
import com.fenmerix.network.model.BaseBean
import app.adapter.BaseViewHolder

/** 渲染成功态列表（含汇总行） */
internal class ConsumeRecordSuccessStep(private val owner: ConsumeRecordConfigurer) {

    suspend operator fun invoke(bean: BaseBean<ConsumeRecordB>) {
        owner.fragment.loadRemoveAll()
        val body = bean.getYdBody()
        val list = body.recordList
        val summaryB = ConsumeContentB().also { entity ->
            entity.type = 0
            entity.allVoice = body.allVoice
            entity.allData = body.allData
            entity.allSms = body.allSms
        }
        // Inserting at index 0 shifts every record down one, so a body with three records yields
        // four entries and position 0 is the summary.
        list.add(0, summaryB)
        // mList refers to the same list object that is passed to the adapter, so click positions
        // can be looked up in it.
        owner.fragment.mList = list
        val adapter = MultiTypeAdapter<ConsumeContentB, BaseViewHolder<*>>(
            list,
            ConsumeRecordHeadH::class.java,
            ConsumeRecordH::class.java,
        )
        owner.fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            this.adapter = adapter
        }
        adapter.itemClickListener = owner.fragment
    }
}
