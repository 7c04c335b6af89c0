/*
 * Turns an amount confirmed in the game transfer dialog into a multipart form deposit request,
 * starting the loading state before the request is sent through the home fragment's view model.
 */
package com.kotlin.sbapp.ui.home

import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.GameTransferDialog
import okhttp3.MultipartBody

class TransferDialogListener(private val homeFragment: HomeFragment) :
  GameTransferDialog.clickDialog {
  override fun onTransferClick(enterPrice: Double) {
    homeFragment.startLoading()
    // A null token is sent as an empty field, while a null language throws at the !! before the
    // body is built.
    val body = MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("code", BaseApp.brandCode)
      .addFormDataPart("token", BaseApp.userToken ?: "")
      .addFormDataPart("game_provider_id", homeFragment.mGameProviderId.toString())
      .addFormDataPart("amount", enterPrice.toString())
      .addFormDataPart("language", BaseApp.language!!)
      .build()
    homeFragment.viewModel.getGameDeposit(body)
  }
}
