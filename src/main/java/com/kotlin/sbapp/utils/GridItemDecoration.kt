package com.kotlin.sbapp.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a grid of spanCount columns: spacing between columns, top above the first row and
 * bottom below every row.
 */
class GridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val top: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Each cell gives up the same width, so the columns stay equal.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position < spanCount) outRect.top = top
        outRect.bottom = bottom
    }
}
