package com.kotlin.sbapp.ui.goldbox

import android.content.Context
import android.view.View
import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.EventDetailResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The day grid of the gold box and of the daily attendance. A day still to claim shows its prize; a
 * claimed day (status 1) shows grey. In the gold box (`claimDay` set) a tap on a day still to claim
 * claims it.
 */
class SettingAdapter(
    context: Context,
    datas: MutableList<EventDetailResult.Data.Setting>,
    private val claimDay: ((Int) -> Unit)?
) : CommonAdapter<EventDetailResult.Data.Setting>(context, R.layout.item_goldbox_day, datas) {
    constructor(host: GoldBoxActivity, datas: MutableList<EventDetailResult.Data.Setting>) :
        this(host, datas, host::callEventV2)

    override fun convert(holder: ViewHolder, t: EventDetailResult.Data.Setting, position: Int) {
        val claimed = t.status == 1
        holder.setText(R.id.dayText, mContext.getString(R.string.goldbox_day, t.day_index))
        holder.setText(R.id.prizeText, if (claimed) mContext.getString(R.string.goldbox_claimed) else t.prize)
        holder.itemView.isActivated = claimed
        if (claimDay != null) {
            holder.itemView.setOnClickListener(if (claimed) null else View.OnClickListener { claimDay.invoke(t.day_index) })
        }
    }
}
