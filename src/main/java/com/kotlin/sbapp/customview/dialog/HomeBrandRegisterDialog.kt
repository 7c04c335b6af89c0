/*
 * Builds and shows a full-width modal dialog whose image is loaded from a URL with Coil, and
 * reports taps on that image through a callback. show() creates the binding and Dialog that
 * dismiss() uses, so dismiss() must not be called before show(). It returns the instance for
 * chaining. Tapping the image notifies the listener and then closes the dialog; the close icon
 * only closes it.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogLayoutBrandregisterBinding

/**
 * @功能描述: 品牌注册图片弹窗
 */
class HomeBrandRegisterDialog(
    private val mContext: Context,
    private val showImageUrl: String,
    private val listener: clickImage
) {
    private lateinit var binding: DialogLayoutBrandregisterBinding
    private lateinit var mDialog: Dialog

    fun show(): HomeBrandRegisterDialog {
        binding =
            DialogLayoutBrandregisterBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only outside taps are blocked; cancelability itself is left unchanged.
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.icClose.setOnClickListener { mDialog.dismiss() }

        binding.layout.load(showImageUrl)

        binding.layout.setOnClickListener {
            listener.clickImage()
            dismiss()
        }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }

    interface clickImage {
        fun clickImage()
    }
}
