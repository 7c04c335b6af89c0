/*
 * Shows a deposit's transfer details in a full-width dialog that a tap outside does not close.
 * show fills five lines from format strings, each with one caller value, then shows or hides the
 * QR code image based on useQrCode. The one button closes the dialog, then calls the listener with
 * the clicked view.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogDepositeNoticeBinding

/**
 * @功能描述: 人工入款成功后显示转账资料（银行、户名、卡号、备注、金额，及收款二维码）
 */
class DepositeNoticeDialog(
    private val listener: View.OnClickListener,
    private val mContext: Context,
    private val bankName: String,
    private val accountName: String,
    private val cardNumber: String,
    private val note: String,
    private val amount: String,
    private val qrCodeUrl: String,
    private val useQrCode: Int
) {
    private lateinit var binding: DialogDepositeNoticeBinding
    /**
     * Set by each show call. dismiss reads it and throws if show was never called.
     */
    private lateinit var mDialog: Dialog

    /**
     * Builds a new dialog on every call. The QR code is shown only when useQrCode is 1. The button
     * closes the dialog, then runs the listener.
     */
    fun show(): DepositeNoticeDialog {
        binding = DialogDepositeNoticeBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.noticeBankName.text = mContext.getString(R.string.deposit_notice_bank, bankName)
        binding.noticeAccountName.text = mContext.getString(R.string.deposit_notice_account_name, accountName)
        binding.noticeCardNumber.text = mContext.getString(R.string.deposit_notice_card_number, cardNumber)
        binding.noticeNote.text = mContext.getString(R.string.deposit_notice_note, note)
        binding.noticeAmount.text = mContext.getString(R.string.deposit_notice_amount, amount)
        if (useQrCode == 1) {
            // Coil loads the image from qrCodeUrl into the view. A useQrCode of 0, 2 or any value
            // other than 1 takes the else branch and removes the view from the layout.
            binding.noticeQrCode.load(qrCodeUrl)
        } else {
            binding.noticeQrCode.visibility = View.GONE
        }

        binding.noticeBtn.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }
}
