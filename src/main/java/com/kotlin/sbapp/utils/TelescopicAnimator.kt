package com.kotlin.sbapp.utils

import android.animation.ValueAnimator
import android.view.View

/**
 * Widens a view to the length set with setLength and narrows it back to the width it had before.
 */
class TelescopicAnimator(private val view: View) {
    private var length = 0
    private var shortLength = 0
    private var expanded = false

    fun setLength(len: Int) {
        length = len
    }

    fun isExpand(): Boolean = expanded

    fun expand() {
        shortLength = view.width
        expanded = true
        animateWidth(length)
    }

    fun reduce() {
        expanded = false
        animateWidth(shortLength)
    }

    private fun animateWidth(target: Int) {
        val animator = ValueAnimator.ofInt(view.width, target)
        animator.duration = DURATION
        animator.addUpdateListener {
            view.layoutParams.width = it.animatedValue as Int
            view.requestLayout()
        }
        animator.start()
    }

    companion object {
        private const val DURATION = 300L
    }
}
