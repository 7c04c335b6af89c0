package com.kotlin.sbapp.ui.deposit

import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The payment channels on DepositeNormalActivity. A tap makes that payment the host's index, which
 * the limit check and the submit read.
 */
class DepositAdapter(
    private val host: DepositeNormalActivity,
    datas: List<DepositTypeResult.Data.Payment>
) : CommonAdapter<DepositTypeResult.Data.Payment>(host, R.layout.item_deposit_payment, datas) {

    override fun convert(holder: ViewHolder, t: DepositTypeResult.Data.Payment, position: Int) {
        holder.setText(R.id.deposit_payment_name, t.name ?: "")
        holder.itemView.isSelected = position == host.index
        holder.itemView.setOnClickListener {
            host.index = position
            notifyDataSetChanged()
        }
    }
}
