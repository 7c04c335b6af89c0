package com.kotlin.sbapp.ui.daily

import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * Dialog listener that does nothing on click.
 */
class DailyHandleFailDialogListener2: OnItemClickListener {
    /**
     * OnItemClickListener requires this override; the body stays empty, so a click changes no
     * state here.
     */
    override fun onItemClick() {}
}
