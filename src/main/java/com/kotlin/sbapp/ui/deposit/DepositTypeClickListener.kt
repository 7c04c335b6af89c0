package com.kotlin.sbapp.ui.deposit

import android.content.Intent
import android.net.Uri
import com.kotlin.sbapp.customview.dialog.OneBtnCallbackDialog
import com.kotlin.sbapp.repository.result.DepositTypeResult

/**
 * Button of the "depositBank" type's message dialog on DepositFragment: the bank card deposit is
 * arranged through the link (cs_url) that came with the type.
 */
class DepositTypeClickListener(
    private val t: DepositTypeResult.Data,
    private val fragment: DepositFragment
) : OneBtnCallbackDialog.clickDialog {
    override fun onItemCallback() {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(t.cs_url)))
    }
}
