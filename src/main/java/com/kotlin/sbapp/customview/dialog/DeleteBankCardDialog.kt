package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogDeleteBankCardBinding
import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * @功能描述: 删除银行卡确认弹窗，确认后交给 listener 删除
 */
class DeleteBankCardDialog(
    private val mContext: Context,
    private val listener: OnItemClickListener
) {
    private lateinit var binding: DialogDeleteBankCardBinding
    private lateinit var mDialog: Dialog

    fun show(): DeleteBankCardDialog {
        binding = DialogDeleteBankCardBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.btnCancel.setOnClickListener { dismiss() }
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
