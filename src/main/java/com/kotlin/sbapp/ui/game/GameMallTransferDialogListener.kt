package com.kotlin.sbapp.ui.game

import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.GameTransferDialog
import okhttp3.MultipartBody

/**
 * GameMallActivity's answer to the transfer dialog: moves the amount into the tapped game's
 * provider; gameDepositeResponse then launches the game.
 */
class GameMallTransferDialogListener(private val activity: GameMallActivity) :
  GameTransferDialog.clickDialog {
  override fun onTransferClick(enterPrice: Double) {
    activity.startLoading()
    activity.viewModel.getGameDeposit(gameDepositBody(activity.mGameProviderId, enterPrice))
  }
}

/** The form of /game/deposit, as both game mall screens post it: `amount` into the provider's wallet. */
internal fun gameDepositBody(gameProviderId: Int, amount: Double): MultipartBody =
  MultipartBody.Builder()
    .setType(MultipartBody.FORM)
    .addFormDataPart("code", BaseApp.brandCode)
    .addFormDataPart("token", BaseApp.userToken ?: "")
    .addFormDataPart("game_provider_id", gameProviderId.toString())
    .addFormDataPart("amount", amount.toString())
    .addFormDataPart("language", BaseApp.language!!)
    .build()
