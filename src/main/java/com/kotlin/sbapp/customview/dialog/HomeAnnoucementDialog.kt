/*
 * Shows a home-page announcement in a full-width dialog with two buttons. Close only dismisses it.
 * The not-show button calls the listener first and then dismisses, so the listener runs while the
 * dialog is still on screen. dismiss needs show to have run, since mDialog is set there.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogHomeAnnoucementBinding

/**
 * @功能描述: 首页公告弹窗; "don't show again" tells the listener and closes it.
 */
class HomeAnnoucementDialog(
    private val mContext: Context,
    private val content: String,
    private val listener: clickNotshow
) {
    private lateinit var binding: DialogHomeAnnoucementBinding
    private lateinit var mDialog: Dialog

    fun show(): HomeAnnoucementDialog {
        binding = DialogHomeAnnoucementBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.show()

        binding.dialogContent.text = content

        binding.btnNotShow.setOnClickListener {
            listener.clickNotshow()
            dismiss()
        }
        binding.btnClose.setOnClickListener { dismiss() }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * The dialog stores no choice itself. Whatever the not-show tap should change is left to this
     * callback.
     */
    interface clickNotshow {
        fun clickNotshow()
    }
}
