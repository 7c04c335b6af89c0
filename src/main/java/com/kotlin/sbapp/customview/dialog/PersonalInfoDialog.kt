package com.kotlin.sbapp.customview.dialog

import com.kotlin.sbapp.utils.ApiInfo

/**
 * The personal settings a member edits, one type per field that user/update takes. The types
 * that PersonalPopActivity edits are ApiInfo's, so both sets name each field by one value.
 */
class PersonalInfoDialog {
    companion object {
        const val TYPE_NICKNAME_SETTING = 0
        const val TYPE_PERSONAL_SETTING = 1
        const val TYPE_PHONE_NUMBER_SETTING = ApiInfo.TYPE_PHONE_NUMBER_SETTING
        const val TYPE_EMAIL_SETTING = ApiInfo.TYPE_EMAIL_SETTING
        const val TYPE_LOGIN_PASSWORD_SETTING = ApiInfo.TYPE_LOGIN_PASSWORD_SETTING
        const val TYPE_WITHDRAW_PASSWORD_SETTING = ApiInfo.TYPE_WITHDRAW_PASSWORD_SETTING
        const val TYPE_BIRTHDAY_SETTING = 6
        const val TYPE_SHIPP_ADDRESS_SETTING = ApiInfo.TYPE_SHIPP_ADDRESS_SETTING
    }
}
