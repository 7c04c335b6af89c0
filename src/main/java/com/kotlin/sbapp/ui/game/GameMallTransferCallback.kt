package com.kotlin.sbapp.ui.game

import com.kotlin.sbapp.customview.dialog.GameTransferDialog

/**
 * GameMallFragment's answer to the transfer dialog: moves the amount into the tapped game's
 * provider; gameDepositeResponse then launches the game.
 */
class GameMallTransferCallback(private val fragment: GameMallFragment) :
  GameTransferDialog.clickDialog {
  override fun onTransferClick(enterPrice: Double) {
    fragment.startLoading()
    fragment.viewModel.getGameDeposit(gameDepositBody(fragment.mGameProviderId, enterPrice))
  }
}
