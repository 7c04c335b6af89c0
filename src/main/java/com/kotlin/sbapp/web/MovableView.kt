/*
 * Lets a floating image be dragged within its parent while it still works as a clickable view.
 * onTouchEvent tracks raw screen coordinates and starts dragging once the finger passes the touch
 * slop. It moves the view through moveBy, and a release without dragging becomes performClick.
 */
package com.kotlin.sbapp.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView

/**
 * A floating button that the finger can drag around its parent. A touch that moves less than the
 * touch slop counts as a click.
 */
class MovableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once dragging has started even small moves apply, and resetting the anchor keeps
                // dx and dy per event. With slop 8, moving 5 and then 10px from the down point
                // starts the drag at 10px.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true
                    moveBy(dx, dy)
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    performClick()
                }
            }
        }
        // The event is always consumed, so ACTION_MOVE and ACTION_UP keep arriving after the down.
        return true
    }

    // Keeps the view inside its parent.
    private fun moveBy(dx: Float, dy: Float) {
        val parent = parent as View
        // The upper bound is floored at 0 so coerceIn still gets a valid range when the view is
        // larger than its parent.
        x = (x + dx).coerceIn(0f, (parent.width - width).toFloat().coerceAtLeast(0f))
        y = (y + dy).coerceIn(0f, (parent.height - height).toFloat().coerceAtLeast(0f))
    }
}
