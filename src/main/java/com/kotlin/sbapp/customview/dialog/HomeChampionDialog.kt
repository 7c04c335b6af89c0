/*
 * Shows a modal picker with up to two ranking-type buttons set by leftType and rightType, and
 * passes the chosen type to a callback. Each side's visibility comes from whether its type is
 * nonzero. Type 1 gets the slot selector background and type 2 the live one; any other nonzero
 * value keeps the layout's default. Tapping a side sends that side's type to the listener and then
 * closes the dialog. dismiss() relies on show() having set the lateinit binding and Dialog.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogLayoutRankingTypeBinding
import com.kotlin.sbapp.utils.toVisible

class HomeChampionDialog (
    /* 上下文context */
    private val mContext: Context,
    /* 啦右板0：无，1：老虎机，2：真人 */
    private val leftType: Int,
    private val rightType: Int,
    private val listener: chooseChampion
) {
    private lateinit var binding: DialogLayoutRankingTypeBinding
    private lateinit var mDialog: Dialog

    fun show(): HomeChampionDialog {
        binding = DialogLayoutRankingTypeBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        binding.icClose.setOnClickListener { mDialog.dismiss() }

        // For example, with leftType 0 and rightType 2, the left flag is false and the right one
        // is true, so the right button gets the live selector and tapping it calls
        // choosechampion(2).
        binding.rankingLeft.visibility = (leftType != 0).toVisible()
        binding.rankingRight.visibility = (rightType != 0).toVisible()

        if (leftType == 1) {
            binding.rankingLeft.background = mContext.getDrawable(R.drawable.ranking_type_slot_selector)
        } else if (leftType == 2) {
            binding.rankingLeft.background = mContext.getDrawable(R.drawable.ranking_type_live_selector)
        }

        if (rightType == 1) {
            binding.rankingRight.background = mContext.getDrawable(R.drawable.ranking_type_slot_selector)
        } else if (rightType == 2) {
            binding.rankingRight.background = mContext.getDrawable(R.drawable.ranking_type_live_selector)
        }

        binding.rankingLeft.setOnClickListener {
            listener.choosechampion(leftType)
            dismiss()
        }

        // If both sides hold the same type, either tap reports the same value.
        binding.rankingRight.setOnClickListener {
            listener.choosechampion(rightType)
            dismiss()
        }
        return this
    }

    /* 关闭弹窗 */
    fun dismiss() {
        mDialog.dismiss()
    }

    interface chooseChampion {
        // 选择当期排行榜类型
        fun choosechampion(type: Int)
    }
}
