/*
 * Shows the main wallet's gold and the game wallet's balance, formatted into string resources, and
 * reads a transfer amount. Confirm parses the text. An amount that isn't a number above zero shows
 * an error and keeps the dialog open, and a valid one closes the dialog and goes to
 * onTransferClick. Cancel and a tap outside close it with no callback.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogGameTransferBinding
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.OneGameBalance_R

/**
 * Shows the main wallet and the game's wallet and asks how much to move into the game before it
 * opens. The amount goes to the listener; the listener makes the transfer.
 */
class GameTransferDialog(
    private val mContext: Context,
    private val balance: OneGameBalance_R,
    private val goldInfo: GoldInfoResult,
    private val listener: clickDialog
) {
    private lateinit var binding: DialogGameTransferBinding
    private lateinit var mDialog: Dialog

    fun show(): GameTransferDialog {
        binding = DialogGameTransferBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()

        // goldInfo.data must be set before show. A null data throws here, after the dialog is
        // already on screen.
        binding.mainWallet.text = mContext.getString(R.string.home_main_wallet, goldInfo.data!!.gold)
        binding.gameBalance.text = mContext.getString(R.string.home_game_wallet, balance.data)

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.btnSure.setOnClickListener {
            val amount = binding.editAmount.text.toString().toDoubleOrNull()
            // Empty text or "abc" parses to null, and "0" or "-5" give values not above zero, so
            // all of these show the error. "100" gives 100.0 and passes.
            if (amount == null || amount <= 0) {
                binding.errorText.text = mContext.getString(R.string.deposite_please_enter_price)
                binding.errorText.visibility = View.VISIBLE
            } else {
                dismiss()
                listener.onTransferClick(amount)
            }
        }
        return this
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    interface clickDialog {
        fun onTransferClick(enterPrice: Double)
    }
}
