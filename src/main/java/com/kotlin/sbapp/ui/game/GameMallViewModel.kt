package com.kotlin.sbapp.ui.game

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.GameDeposite_R
import com.kotlin.sbapp.repository.result.GameLaunchResult
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.LeaveResult
import com.kotlin.sbapp.repository.result.OneGameBalance_R
import com.kotlin.sbapp.utils.Event

import okhttp3.RequestBody


/**
 * The game mall's requests: the game list, the launch, and the transfer into a game (gold info,
 * the game's balance, the deposit) before the launch. Each posts its answer to its own LiveData,
 * a failure to errorResponse.
 */
class GameMallViewModel : BaseViewModel() {
    val gameResponse = MutableLiveData<GameListResult>()
    /**
     * Wrapped in an Event, so a launch that was already opened is not opened again.
     */
    val gameLaunchResponse = MutableLiveData<Event<GameLaunchResult>>()
    val goldinfoResponse = MutableLiveData<GoldInfoResult>()
    val oneGameBalanceResponse = MutableLiveData<OneGameBalance_R>()
    val gameDepositeResponse = MutableLiveData<GameDeposite_R>()
    val leaveResponse = MutableLiveData<LeaveResult>()

    fun getGameList(param: RequestBody) {
        request(gameResponse) { MainRepository.getGameList(param) }
    }

    fun getGameLaunch(param: RequestBody) {
        request(gameLaunchResponse) { Event(MainRepository.getGameLaunch(param)) }
    }

    fun getGoldInfo(param: RequestBody) {
        request(goldinfoResponse) { MainRepository.getGoldInfo(param) }
    }

    fun getOneGameBalance(param: RequestBody) {
        request(oneGameBalanceResponse) { MainRepository.oneGameBalance(param) }
    }

    fun getGameDeposit(param: RequestBody) {
        request(gameDepositeResponse) { MainRepository.getGameDeposit(param) }
    }

    fun leave(param: RequestBody) {
        request(leaveResponse) { MainRepository.leave(param) }
    }

}
