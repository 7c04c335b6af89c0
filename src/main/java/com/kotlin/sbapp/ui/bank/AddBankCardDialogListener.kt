/*
 * Lets a dialog's click close the AddBankCardActivity that owns it.
 */
package com.kotlin.sbapp.ui.bank

import com.kotlin.sbapp.utils.OnItemClickListener

class AddBankCardDialogListener(private val activity: AddBankCardActivity) : OnItemClickListener {
    override fun onItemClick() {
        activity.finish()
    }
}
