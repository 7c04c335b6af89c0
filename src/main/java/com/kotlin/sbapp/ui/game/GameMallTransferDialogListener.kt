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
    val body = MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("code", BaseApp.brandCode)
      .addFormDataPart("token", BaseApp.userToken ?: "")
      .addFormDataPart("game_provider_id", activity.mGameProviderId.toString())
      .addFormDataPart("amount", enterPrice.toString())
      .addFormDataPart("language", BaseApp.language!!)
      .build()
    activity.viewModel.getGameDeposit(body)
  }
}
