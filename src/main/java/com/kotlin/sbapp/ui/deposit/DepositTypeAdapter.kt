/*
 * Shows each deposit type's image, loaded with Coil, and its name. A row is marked selected when
 * its position equals what selectedIndex returns, read fresh on every bind. The two secondary
 * constructors wire those lambdas to a DepositFragment or a DepositeActivity host, so the adapter
 * keeps no selection of its own.
 */
package com.kotlin.sbapp.ui.deposit

import android.content.Context
import android.widget.ImageView
import coil.load
import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The grid of deposit types (icon and name). A tap marks the type as the host's paymethodIndex and
 * opens it through the host's handleClickPayment.
 */
class DepositTypeAdapter(
    context: Context,
    datas: List<DepositTypeResult.Data>,
    private val selectedIndex: () -> Int,
    private val onPick: (DepositTypeResult.Data, Int) -> Unit
) : CommonAdapter<DepositTypeResult.Data>(context, R.layout.item_deposit_type, datas) {

    constructor(host: DepositFragment, context: Context?, datas: MutableList<DepositTypeResult.Data>) :
            this(context!!, datas, { host.paymethodIndex }, { t, position ->
                host.paymethodIndex = position
                host.handleClickPayment(t)
            })

    constructor(host: DepositeActivity, datas: MutableList<DepositTypeResult.Data>) :
            this(host, datas, { host.paymethodIndex }, { t, position ->
                host.paymethodIndex = position
                host.handleClickPayment(t)
            })

    override fun convert(holder: ViewHolder, t: DepositTypeResult.Data, position: Int) {
        holder.getView<ImageView>(R.id.deposit_type_img).load(t.image)
        holder.setText(R.id.deposit_type_name, t.name)
        // Because the selection lives in the host, a rebind always shows the host's current index.
        holder.itemView.isSelected = position == selectedIndex()
        holder.itemView.setOnClickListener {
            onPick(t, position)
            // onPick runs first, so rebinding every row moves the highlight from the old type to
            // the new one.
            notifyDataSetChanged()
        }
    }
}
