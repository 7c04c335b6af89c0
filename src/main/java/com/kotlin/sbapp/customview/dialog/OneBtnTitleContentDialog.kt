package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogOneBtnTitleContentBinding
import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * @功能描述: 标题 + 内容 + 一个确认按钮的弹窗
 */
class OneBtnTitleContentDialog(
    private val mContext: Context,
    private val title: String,
    private val content: String,
    private val listener: OnItemClickListener?
) {
    private lateinit var binding: DialogOneBtnTitleContentBinding
    private lateinit var mDialog: Dialog

    /**
     * Builds a new dialog on every call. A null listener makes the button only close the dialog.
     */
    fun show(): OneBtnTitleContentDialog {
        binding = DialogOneBtnTitleContentBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.dialogTitle.text = title
        binding.dialogContent.text = content

        // The dialog closes before the listener runs, so a listener may open the next screen.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener?.onItemClick()
        }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }
}
