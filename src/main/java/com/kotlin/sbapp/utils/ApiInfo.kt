package com.kotlin.sbapp.utils

object ApiInfo {
    // Bottom tab shown first
    const val BOTTOM_HOME = 0

    // Dial code put in front of phone numbers
    const val CURRENCY_COUNTRY_NUMBER = "+63"

    // Which personal setting PersonalPopActivity edits (same values as PersonalInfoDialog's)
    const val TYPE_PHONE_NUMBER_SETTING = 2
    const val TYPE_EMAIL_SETTING = 3
    const val TYPE_LOGIN_PASSWORD_SETTING = 4
    const val TYPE_WITHDRAW_PASSWORD_SETTING = 5
    const val TYPE_SHIPP_ADDRESS_SETTING = 7
}
