/*
 * Shows a title and a text in a full-width dialog with one button, using its own left-aligned
 * layout binding. A tap outside does not close it. The button closes it, then calls the listener.
 * dismiss reads the dialog set by show, so it must not run first.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogOneBtnTitleContentLeftBinding
import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * @功能描述: 标题 + 靠左内容 + 一个确认按钮的弹窗
 */
class OneBtnTitleContentLeftDialog(
    private val mContext: Context,
    private val title: String,
    private val content: String,
    private val listener: OnItemClickListener
) {
    private lateinit var binding: DialogOneBtnTitleContentLeftBinding
    private lateinit var mDialog: Dialog

    /**
     * Builds a new dialog on every call. An empty title hides the title line.
     */
    fun show(): OneBtnTitleContentLeftDialog {
        binding = DialogOneBtnTitleContentLeftBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.leftDialogTitle.text = title
        // Only a zero-length title hides the line: "" gives GONE. A title of one space is not
        // empty and stays VISIBLE as a blank line.
        binding.leftDialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.leftDialogContent.text = content

        binding.leftDialogBtn.setOnClickListener {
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
