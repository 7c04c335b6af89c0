package com.kotlin.sbapp.ui.deposit

import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * Dialog listener that does nothing on click.
 */
class DepositFragmentNormalPaymentDialogListener : OnItemClickListener {
    /**
     * OnItemClickListener requires this override; leaving it empty means the click has no effect
     * from this class.
     */
    override fun onItemClick() {}
}
