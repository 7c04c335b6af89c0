/*
 * Shows a caller's text in a full-width dialog whose one button only closes it, and no result is
 * passed back. show builds a new dialog and binding each time and returns this so the call can be
 * chained. dismiss works only after show.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogHomeNotifyBinding

/**
 * @功能描述: 公告/条款内容弹窗
 */
class HomeNotifyDialog(
    private val mContext: Context,
    private val content: String
) {
    private lateinit var binding: DialogHomeNotifyBinding
    private lateinit var mDialog: Dialog

    fun show(): HomeNotifyDialog {
        binding = DialogHomeNotifyBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.show()

        binding.dialogContent.text = content

        binding.btnClose.setOnClickListener { dismiss() }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }
}
