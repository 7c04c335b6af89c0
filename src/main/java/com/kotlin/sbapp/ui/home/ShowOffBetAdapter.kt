/*
 * Binds each winning-bet record to one list row: the member's name, the game from the record's
 * first bet entry, and its bet and win amounts, both formatted by Utils.formatString and placed
 * into localized text templates.
 */
package com.kotlin.sbapp.ui.home

import android.content.Context
import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.ShowOffGameBetResult
import com.kotlin.sbapp.utils.Utils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * One row per winning bet: who won, in which game, what was bet and what was won.
 */
class ShowOffBetAdapter(
    context: Context,
    datas: MutableList<ShowOffGameBetResult.Data>
) : CommonAdapter<ShowOffGameBetResult.Data>(context, R.layout.item_show_off_bet, datas) {
    override fun convert(holder: ViewHolder, t: ShowOffGameBetResult.Data, position: Int) {
        // Only the first bet_info entry is read, so each record must carry at least one.
        val betInfo = t.bet_info[0]
        holder.setText(R.id.showOffUser, t.username)
        holder.setText(R.id.showOffGame, betInfo.product_name)
        holder.setText(R.id.showOffBet, mContext.getString(R.string.home_show_off_bet, Utils.formatString(betInfo.bet_amount)))
        holder.setText(R.id.showOffWin, mContext.getString(R.string.home_show_off_win, Utils.formatString(betInfo.win_amount)))
    }
}
