package com.kotlin.sbapp.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives an activity a base context whose resources use the chosen locale.
 */
class ContextWrapper(base: Context) : android.content.ContextWrapper(base) {
    companion object {
        fun wrap(context: Context, locale: Locale): ContextWrapper {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return ContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
