/*
 * Binds each card's bank name, account name and card number into item_bank_card. Each row's delete
 * button goes to BankCardActivity.handleEvent with that row's data, and the host does the deletion
 * itself.
 */
package com.kotlin.sbapp.ui.bank

import android.view.View

import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.BankCardResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The member's bank cards and e-wallets; each row's delete button asks the host to delete it.
 */
class BankCardAdapter(
    private val host: BankCardActivity,
    datas: ArrayList<BankCardResult.Data>
) : CommonAdapter<BankCardResult.Data>(host, R.layout.item_bank_card, datas) {
    override fun convert(holder: ViewHolder, t: BankCardResult.Data, position: Int) {
        holder.setText(R.id.bank_name, t.bank_name)
        holder.setText(R.id.account_name, t.account_name)
        holder.setText(R.id.card_number, t.card_number)
        // A new listener replaces the old one on each bind, so a recycled row acts on the card it
        // now shows.
        holder.getView<View>(R.id.btn_delete).setOnClickListener {
            host.handleEvent(t)
        }
    }
}
