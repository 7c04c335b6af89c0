package com.kotlin.sbapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ViewToolbarBinding

/**
 * The colour a theme attribute (e.g. R.attr.Top_top) points at in the context's theme.
 */
@ColorInt
fun getColorFromAttrId(context: Context, @AttrRes attrId: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attrId, typedValue, true)
    return ContextCompat.getColor(context, typedValue.resourceId)
}

fun Boolean.toVisible(): Int = if (this) View.VISIBLE else View.GONE

/**
 * A short buzz as feedback for a tap.
 */
fun Context.vibrate() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= 26) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(50)
    }
}

/**
 * Titles a screen's toolbar: the back arrow closes the screen and the customer icon opens the
 * brand's customer service page, when the brand has one.
 */
fun Activity.settingToolBar(toolbar: ViewToolbarBinding, title: String) {
    toolbar.toolbarTitle.text = title
    toolbar.backArrow.setOnClickListener { finish() }
    toolbar.customerIcon.setOnClickListener {
        val csUrl = BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(csUrl)))
    }
}
