package com.kotlin.sbapp.ui.game

import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.GameTransferDialog
import okhttp3.MultipartBody

/**
 * GameMallFragment's answer to the transfer dialog: moves the amount into the tapped game's
 * provider; gameDepositeResponse then launches the game.
 */
class GameMallTransferCallback(private val fragment: GameMallFragment) :
  GameTransferDialog.clickDialog {
  override fun onTransferClick(enterPrice: Double) {
    fragment.startLoading()
    val body = MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("code", BaseApp.brandCode)
      .addFormDataPart("token", BaseApp.userToken ?: "")
      .addFormDataPart("game_provider_id", fragment.mGameProviderId.toString())
      .addFormDataPart("amount", enterPrice.toString())
      .addFormDataPart("language", BaseApp.language!!)
      .build()
    fragment.viewModel.getGameDeposit(body)
  }
}
