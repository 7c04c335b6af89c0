/*
 * Shows a message in a full-width dialog with one confirm button, and a tap outside does not close
 * it. Confirm closes the dialog first, then calls clickDialog.onItemCallback. That callback takes
 * no arguments, so the caller decides from its own state what follows.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogOneBtnCallbackBinding

/**
 * @功能描述: 内容 + 一个按钮的弹窗，按下后回调
 */
class OneBtnCallbackDialog(
    private val mContext: Context,
    private val msg: String,
    private val listener: clickDialog
) {
    private lateinit var binding: DialogOneBtnCallbackBinding
    private lateinit var mDialog: Dialog

    fun show(): OneBtnCallbackDialog {
        binding = DialogOneBtnCallbackBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.dialogContent.text = msg

        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener.onItemCallback()
        }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * The caller implements this. It is called on each confirm tap, after the dialog has closed.
     */
    interface clickDialog {
        fun onItemCallback()
    }
}
