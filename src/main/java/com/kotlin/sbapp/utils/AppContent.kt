package com.kotlin.sbapp.utils

import androidx.annotation.StringRes
import com.kotlin.sbapp.R

object AppContent {
    // The language chosen in this run; null until the first activity picks the default
    var SELECT_LANGUAGE: Language_select? = null

    /**
     * apiString is sent to the server as "language", systemLanguage builds the Locale, and
     * languageString names the language on screen.
     */
    enum class Language_select(val apiString: String, val systemLanguage: String, @StringRes val languageString: Int) {
        en("en", "en", R.string.language_select_en),
        ph("ph", "tl", R.string.language_select_ph),
        tw("tw", "zh", R.string.language_select_tw);

        companion object {
            fun findByApiValue(apiString: String): Language_select? = values().find { it.apiString == apiString }
        }
    }
}
