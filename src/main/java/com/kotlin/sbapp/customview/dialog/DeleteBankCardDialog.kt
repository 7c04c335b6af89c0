/*
 * Shows the bank-card delete notice in a TwoBtnContentDialog. Confirm closes it and calls the
 * listener, and cancel only closes it.
 */
package com.kotlin.sbapp.customview.dialog

import android.content.Context
import com.kotlin.sbapp.R
import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * @功能描述: 删除银行卡确认弹窗，确认后交给 listener 删除
 */
class DeleteBankCardDialog(
    private val mContext: Context,
    private val listener: OnItemClickListener
) {
    fun show() {
        TwoBtnContentDialog(mContext, mContext.getString(R.string.bank_card_delete_notice), listener).show()
    }
}
