package com.kotlin.sbapp.ui.deposit

import android.view.View
import android.widget.TextView
import com.kotlin.sbapp.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Amount chips of DepositeNormalActivity (the first may be the "custom amount" chip). The chip at
 * the host's priceIndex is highlighted; a tap hands it to the host's handleEvent.
 */
class PriceAdapter(
    private val host: DepositeNormalActivity,
    datas: MutableList<String>
) : CommonAdapter<String>(host, R.layout.item_deposit_price, datas) {

    override fun convert(holder: ViewHolder, t: String, position: Int) {
        holder.setText(R.id.deposit_price_text, t)
        holder.getView<TextView>(R.id.deposit_price_bonus).visibility = View.GONE
        holder.itemView.isSelected = position == host.priceIndex
        holder.itemView.setOnClickListener { host.handleEvent(t, position) }
    }
}
