package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogOneBtnTitleContentBinding
import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * A notice that rises from the bottom of the screen, with a title, a text and one button: the
 * layout of OneBtnTitleContentDialog, with the button's word given by the caller.
 */
class OneBtnTitleContentBottomDialog(
    private val mContext: Context,
    private val title: String,
    private val content: String,
    private val buttonText: String,
    private val listener: OnItemClickListener
) {
    private lateinit var binding: DialogOneBtnTitleContentBinding
    private lateinit var mDialog: Dialog

    fun show(): OneBtnTitleContentBottomDialog {
        binding = DialogOneBtnTitleContentBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.window?.setGravity(Gravity.BOTTOM)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()

        binding.dialogTitle.text = title
        binding.dialogContent.text = content
        binding.btnConfirm.text = buttonText
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener.onItemClick()
        }
        return this
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
