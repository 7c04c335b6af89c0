package com.kotlin.sbapp.ui.deposit

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.BonusPriceResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Preset amount chips of the gateway form: the amount and, when the deposit event gives that
 * amount a bonus, its percentage. The chip at the host's priceIndex is highlighted; a tap hands
 * the chip to the host's handleEvent.
 */
open class NormalPriceAdapter(
    context: Context,
    datas: List<BonusPriceResult>,
    private val selectedIndex: () -> Int,
    private val onPick: (BonusPriceResult, Int) -> Unit
) : CommonAdapter<BonusPriceResult>(context, R.layout.item_deposit_price, datas) {

    constructor(host: DepositFragment, context: Context, datas: MutableList<BonusPriceResult>) :
            this(context, datas, { host.priceIndex }, host::handleEvent)

    constructor(host: DepositeActivity, datas: MutableList<BonusPriceResult>) :
            this(host, datas, { host.priceIndex }, host::handleEvent)

    override fun convert(holder: ViewHolder, t: BonusPriceResult, position: Int) {
        holder.setText(R.id.deposit_price_text, t.price)
        val bonus = holder.getView<TextView>(R.id.deposit_price_bonus)
        bonus.text = mContext.getString(R.string.deposit_price_bonus, t.prize)
        bonus.visibility = if (t.prize == "0") View.GONE else View.VISIBLE
        holder.itemView.isSelected = position == selectedIndex()
        holder.itemView.setOnClickListener { onPick(t, position) }
    }
}
