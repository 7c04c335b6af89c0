package com.kotlin.sbapp.ui.game

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The game mall's grid has six spans. Every game takes three of them, so a row holds two games.
 */
class GameMallSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 3
    }
}
