/*
 * Shows one dot per page of a ViewPager. setViewPager builds the dots from the adapter's count and
 * registers pageListener, and pageListener calls select on each page change. select only toggles
 * isSelected; the look of the highlighted dot comes from the home_dot_selector drawable. The dots
 * are built only in setViewPager, so it must be called after the adapter is set and again if the
 * page count changes.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.kotlin.sbapp.R

/**
 * One dot per page of a ViewPager; the dot of the shown page is highlighted.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Keeps the highlighted dot in step with the page as the user swipes.
     */
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(pageListener)
        removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.home_dot_size)
        // The adapter must already be set; the !! throws otherwise.
        for (i in 0 until viewPager.adapter!!.count) {
            val dot = View(context)
            // Each dot is a square of home_dot_size with half that size as its end margin. For
            // example, a 10px size gives 10x10 dots with 5px gaps.
            dot.layoutParams = LayoutParams(size, size).also { it.marginEnd = size / 2 }
            dot.setBackgroundResource(R.drawable.home_dot_selector)
            addView(dot)
        }
        // Highlights the current page right away instead of waiting for the first page change.
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            // Exactly one dot is selected when position is in range; an out-of-range position
            // leaves none selected.
            getChildAt(i).isSelected = i == position
        }
    }
}
