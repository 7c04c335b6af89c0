/*
 * Shows a failure message in a full-width dialog that a tap outside does not close. Its one button
 * only closes the dialog and reports nothing back, so the caller is not told when it closes.
 * dismiss uses the dialog set by show.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogTradeFailBinding

/**
 * @功能描述: 操作失败提示弹窗
 */
class TradeFailDialog(
    private val mContext: Context,
    private val msg: String
) {
    private lateinit var binding: DialogTradeFailBinding
    private lateinit var mDialog: Dialog

    fun show(): TradeFailDialog {
        binding = DialogTradeFailBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.dialogContent.text = msg

        binding.btnConfirm.setOnClickListener { dismiss() }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }
}
