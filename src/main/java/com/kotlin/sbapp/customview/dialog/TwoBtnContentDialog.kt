/*
 * Shows a caller's text in a full-width dialog with cancel and confirm buttons, which a tap
 * outside does not close. The listener is an OnItemClickListener with a no-argument onItemClick,
 * so one dialog serves any confirm-or-cancel question. DeleteBankCardDialog uses it this way for
 * its delete notice.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogTwoBtnContentBinding
import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * @功能描述: 内容 + 取消/确认按钮的弹窗
 */
class TwoBtnContentDialog(
    private val mContext: Context,
    private val content: String,
    private val listener: OnItemClickListener
) {
    private lateinit var binding: DialogTwoBtnContentBinding
    /**
     * Set by show and read by dismiss. Calling dismiss before show throws because the lateinit
     * field is unset.
     */
    private lateinit var mDialog: Dialog

    /**
     * Cancel only closes the dialog; confirm closes it and calls the listener.
     */
    fun show(): TwoBtnContentDialog {
        binding = DialogTwoBtnContentBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.dialogContent.text = content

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
