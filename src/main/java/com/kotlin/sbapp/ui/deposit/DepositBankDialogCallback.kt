package com.kotlin.sbapp.ui.deposit

import android.content.Intent
import android.net.Uri
import com.kotlin.sbapp.customview.dialog.OneBtnCallbackDialog
import com.kotlin.sbapp.repository.result.DepositTypeResult

/**
 * Button of the "depositBank" type's message dialog on DepositeActivity: the bank card deposit is
 * arranged through the link (cs_url) that came with the type.
 */
class DepositBankDialogCallback(
    private val t: DepositTypeResult.Data,
    private val activity: DepositeActivity
) : OneBtnCallbackDialog.clickDialog {
    override fun onItemCallback() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(t.cs_url)))
    }
}
