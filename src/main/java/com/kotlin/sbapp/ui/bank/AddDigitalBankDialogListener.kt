/*
 * Ends the owning AddDigitalBankActivity when the dialog reports an item click.
 */
package com.kotlin.sbapp.ui.bank

import com.kotlin.sbapp.utils.OnItemClickListener

class AddDigitalBankDialogListener(private val activity: AddDigitalBankActivity) : OnItemClickListener {
    override fun onItemClick() {
        activity.finish();
    }
}
