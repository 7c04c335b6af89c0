package com.kotlin.sbapp.ui.daily

import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * Dialog listener that does nothing on click.
 */
class DailyHandleFailDialogListener1 : OnItemClickListener{
    /**
     * OnItemClickListener requires this override; the empty body adds no behaviour of its own to a
     * click.
     */
    override fun onItemClick() {}
}
