package com.kotlin.sbapp.ui.deposit

import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * Dialog listener that does nothing on click.
 */
class DepositeActivityNormalPaymentDialogListener  : OnItemClickListener {
    /**
     * OnItemClickListener requires this override; the empty body adds no action of its own on
     * click.
     */
    override fun onItemClick() {}
}
