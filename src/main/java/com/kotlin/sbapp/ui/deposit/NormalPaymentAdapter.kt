/*
 * Binds each payment's name, empty when null, and highlights the row whose position equals
 * selectedIndex(), read from the host on each bind. The secondary constructors read and write
 * normalindex on a DepositFragment or DepositeActivity host. DepositAdapter subclasses this class
 * with a different index, which the lambdas make possible.
 */
package com.kotlin.sbapp.ui.deposit

import android.content.Context
import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The payment channels of the opened gateway type. A tap makes that payment the host's
 * normalindex, which the limit check and the submit read.
 */
open class NormalPaymentAdapter(
    context: Context,
    datas: List<DepositTypeResult.Data.Payment>,
    private val selectedIndex: () -> Int,
    private val onPick: (Int) -> Unit
) : CommonAdapter<DepositTypeResult.Data.Payment>(context, R.layout.item_deposit_payment, datas) {

    constructor(host: DepositFragment, context: Context, datas: List<DepositTypeResult.Data.Payment>) :
            this(context, datas, { host.normalindex }, { host.normalindex = it })

    constructor(host: DepositeActivity, datas: MutableList<DepositTypeResult.Data.Payment>) :
            this(host, datas, { host.normalindex }, { host.normalindex = it })

    override fun convert(holder: ViewHolder, t: DepositTypeResult.Data.Payment, position: Int) {
        holder.setText(R.id.deposit_payment_name, t.name ?: "")
        holder.itemView.isSelected = position == selectedIndex()
        holder.itemView.setOnClickListener {
            // The host's index is set before notifyDataSetChanged, so the rebind moves the
            // highlight to the tapped payment.
            onPick(position)
            notifyDataSetChanged()
        }
    }
}
