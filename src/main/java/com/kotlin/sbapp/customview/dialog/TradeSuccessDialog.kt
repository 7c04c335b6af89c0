/*
 * Shows a withdrawal's card number, amount, fee and actual amount. Each arrives as a ready string
 * and goes into its own format string resource, and no sum is worked out here. A tap outside does
 * not close it. Cancel only closes it, and confirm closes it and calls the listener. dismiss needs
 * show to have run, since mDialog is set there.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogTradeSuccessBinding
import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * @功能描述: 提款确认弹窗：卡号、金额、手续费与实际到账，确认后交给 listener 提交
 */
class TradeSuccessDialog(
    private val mContext: Context,
    private val cardNumber: String,
    private val amount: String,
    private val fee: String,
    private val actualAmount: String,
    private val listener: OnItemClickListener
) {
    private lateinit var binding: DialogTradeSuccessBinding
    private lateinit var mDialog: Dialog

    fun show(): TradeSuccessDialog {
        binding = DialogTradeSuccessBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        // The strings are inserted as given. For example, passing "100", "2" and "98" fills the
        // amount, fee and actual amount lines with those exact texts, with no check that they
        // agree.
        binding.tradeCardNumber.text = mContext.getString(R.string.trade_card_number, cardNumber)
        binding.tradeAmount.text = mContext.getString(R.string.trade_amount, amount)
        binding.tradeFee.text = mContext.getString(R.string.trade_fee, fee)
        binding.tradeActualAmount.text = mContext.getString(R.string.trade_actual_amount, actualAmount)

        binding.btnCancel.setOnClickListener { dismiss() }
        // The dialog closes before the listener submits the withdrawal.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener.onItemClick()
        }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }
}
