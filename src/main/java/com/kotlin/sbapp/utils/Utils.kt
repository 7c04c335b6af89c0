package com.kotlin.sbapp.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {
    /**
     * Money as shown on screen: floored to two decimals with thousands separators, so 1234.567
     * shows as "1,234.56".
     */
    fun formatString(data: Double): String {
        val value = BigDecimal(data.toString()).setScale(2, RoundingMode.FLOOR)
        return DecimalFormat("#,###.##").format(value)
    }

    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    fun copy2Clipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /**
     * time is in seconds, as the server sends it.
     */
    fun formatTheDate(time: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time * 1000L))
}
