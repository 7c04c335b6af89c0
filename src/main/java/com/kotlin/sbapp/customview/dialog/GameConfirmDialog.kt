/*
 * Offers three choices in a full-width dialog. Cancel only closes it, go-in closes it and calls
 * onGoInCallback, and transfer closes it and calls onTransCallback. A tap outside also closes it
 * without any callback. The dialog and buttons are set up by show, so dismiss works only after
 * show.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogGameConfirmBinding

/**
 * Asks how to enter a game: straight in, or after moving points into it.
 */
class GameConfirmDialog(
    private val mContext: Context,
    private val listener: clickDialog
) {
    private lateinit var binding: DialogGameConfirmBinding
    private lateinit var mDialog: Dialog

    fun show(): GameConfirmDialog {
        binding = DialogGameConfirmBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.btnGoIn.setOnClickListener {
            dismiss()
            listener.onGoInCallback()
        }

        binding.btnTransfer.setOnClickListener {
            dismiss()
            listener.onTransCallback()
        }
        return this
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * The caller implements both methods. Each of the two action buttons calls one of them after
     * the dialog has closed.
     */
    interface clickDialog {
        fun onGoInCallback()
        fun onTransCallback()
    }
}
