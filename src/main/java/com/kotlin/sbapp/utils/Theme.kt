package com.kotlin.sbapp.utils

import com.kotlin.sbapp.R

/**
 * The brand's app_skin_code → the app theme it stands for.
 */
object Theme {
    val map: Map<String, Int> = mapOf(
        "orange_white" to R.style.Theme_OrangeWhite
    )
}
