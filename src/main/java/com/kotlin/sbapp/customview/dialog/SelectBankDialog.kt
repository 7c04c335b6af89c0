/*
 * Lists the caller's bank cards in a vertical RecyclerView inside a full-width dialog, with each
 * row using the withdrawal page's bank item layout. Tapping a row closes the dialog and passes
 * that row's index in bankList to the callback, so the caller reads the card back from its own
 * list. A tap outside closes it with no callback, and an empty list shows no rows.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogSelectBankBinding
import com.kotlin.sbapp.repository.result.BankCardResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @功能描述: 选择银行卡的弹窗，点选一张卡后关闭并回传其位置
 */
class SelectBankDialog(
    private val mContext: Context,
    private val bankList: MutableList<BankCardResult.Data>,
    private val callback: clickDialog
) {
    private lateinit var binding: DialogSelectBankBinding
    private lateinit var mDialog: Dialog

    /**
     * This is an abstract class, not an interface, so callers subclass it with object :
     * SelectBankDialog.clickDialog() and override onItemCallback.
     */
    abstract class clickDialog {
        abstract fun onItemCallback(bankposition: Int)
    }

    fun show(): SelectBankDialog {
        binding = DialogSelectBankBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()

        // Each card reads as on the withdrawal page: bank name and the card number's last three
        // digits.
        binding.bankRecyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.bankRecyclerview.adapter = object : CommonAdapter<BankCardResult.Data>(mContext, R.layout.item_withdrawal_bank, bankList) {
            override fun convert(holder: ViewHolder, t: BankCardResult.Data, position: Int) {
                // For example, takeLast(3) on "6222021234" gives "234", shown as "<bank name>
                // (234)". A number shorter than three characters is shown whole.
                holder.getView<TextView>(R.id.withdrawal_bank).text = t.bank_name + " (" + t.card_number.takeLast(3) + ")"
                holder.itemView.setOnClickListener {
                    dismiss()
                    callback.onItemCallback(position)
                }
            }
        }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }
}
