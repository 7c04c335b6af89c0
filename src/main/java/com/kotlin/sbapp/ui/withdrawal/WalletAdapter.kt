package com.kotlin.sbapp.ui.withdrawal

import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The wallets to withdraw from, each with its balance; the one at host.walletIndex shows selected.
 * A tap makes that wallet the host's current one.
 */
class WalletAdapter(
    private val host: WithdrawalActivity,
    datas: List<WithdrawalWalletResult.Data>
) : CommonAdapter<WithdrawalWalletResult.Data>(host, R.layout.item_withdrawal_wallet, datas) {
    override fun convert(holder: ViewHolder, t: WithdrawalWalletResult.Data, position: Int) {
        holder.setText(R.id.wallet_name, t.name)
        holder.setText(R.id.wallet_amount, t.amount)
        holder.itemView.isSelected = position == host.walletIndex
        holder.itemView.setOnClickListener {
            host.walletIndex = position
            host.handleWalletEvent(t)
            notifyDataSetChanged()
        }
    }
}
