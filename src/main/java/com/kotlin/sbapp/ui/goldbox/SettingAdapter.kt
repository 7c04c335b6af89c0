package com.kotlin.sbapp.ui.goldbox

import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.EventDetailResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The gold box's day grid. A day still to claim shows its prize and claims it on a tap; a claimed
 * day (status 1) shows grey and takes no tap.
 */
class SettingAdapter(
    private val host: GoldBoxActivity,
    datas: MutableList<EventDetailResult.Data.Setting>
) : CommonAdapter<EventDetailResult.Data.Setting>(host, R.layout.item_goldbox_day, datas) {
    override fun convert(holder: ViewHolder, t: EventDetailResult.Data.Setting, position: Int) {
        val claimed = t.status == 1
        holder.setText(R.id.dayText, host.getString(R.string.goldbox_day, t.day_index))
        holder.setText(R.id.prizeText, if (claimed) host.getString(R.string.goldbox_claimed) else t.prize)
        holder.itemView.isActivated = claimed
        if (claimed) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener { host.callEventV2(t.day_index) }
        }
    }
}
