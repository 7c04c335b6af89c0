package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The home page's tab strips. Tabs carry their own custom views, so the strip scrolls and draws no
 * indicator line of its own.
 */
class CustomTablayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    init {
        tabMode = MODE_SCROLLABLE
        setSelectedTabIndicatorHeight(0)
    }
}
