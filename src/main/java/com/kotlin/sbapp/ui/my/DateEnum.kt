package com.kotlin.sbapp.ui.my

import androidx.annotation.StringRes
import com.kotlin.sbapp.R

/**
 * The periods of the data overview tabs, in tab order. dataString is the tab text and dateparam
 * the "type" sent to user/get-personal-summary.
 */
enum class DateEnum(@StringRes val dataString: Int, val dateparam: String) {
    TODAY(R.string.my_date_today, "today"),
    YESTERDAY(R.string.my_date_yesterday, "yesterday"),
    WEEK(R.string.my_date_week, "week"),
    MONTH(R.string.my_date_month, "month")
}
