/*
 * HomeViewModel gives the home screen one MutableLiveData per server request. A call to a getX
 * method starts a coroutine on ioScope, which runs a top-level suspend loader below. The loader
 * asks MainRepository for the answer and posts it through BaseViewModel.postAnswer to the matching
 * field, so callers must observe that field rather than wait on the call. getSearchGame,
 * getGamesNum and getRankingType call the repository themselves and handle failure in their own
 * way. Since every result goes through postValue, several posts made before the main thread runs
 * can reach observers as only the last value.
 */
package com.kotlin.sbapp.ui.home

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.CarouselResult
import com.kotlin.sbapp.repository.result.ErrorResult
import com.kotlin.sbapp.repository.result.GameCategoryResult
import com.kotlin.sbapp.repository.result.GameDeposite_R
import com.kotlin.sbapp.repository.result.GameLaunchResult
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.repository.result.GameMapResult
import com.kotlin.sbapp.repository.result.GameProviderResult
import com.kotlin.sbapp.repository.result.GetCategoryResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.GoldResult
import com.kotlin.sbapp.repository.result.MarqueeResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.MenuInfoResult
import com.kotlin.sbapp.repository.result.NumResult
import com.kotlin.sbapp.repository.result.OneGameBalance_R
import com.kotlin.sbapp.repository.result.QuickBarResult
import com.kotlin.sbapp.repository.result.RankingTypeResult
import com.kotlin.sbapp.repository.result.ShowOffGameBetResult
import com.kotlin.sbapp.utils.Event

import kotlinx.coroutines.launch

import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Results are shared only through these fields. An observer holds the instance it subscribed to,
 * so a field declared var must keep its instance for later posts to reach that observer.
 */
class HomeViewModel : BaseViewModel() {
    val menuResponse = MutableLiveData<MenuInfoResult>()
    val marqueeResponse = MutableLiveData<MarqueeResult>()
    val goldResponse = MutableLiveData<GoldResult>()
    val carouselResponse = MutableLiveData<CarouselResult>()
    val meResponse = MutableLiveData<MeResult>()
    val categoryResponse = MutableLiveData<GetCategoryResult>()
    /**
     * Unlike the other fields, this one holds Event wrappers, and loadGameLaunch builds a new
     * Event around each launch answer.
     */
    val gameLaunchResponse = MutableLiveData<Event<GameLaunchResult>>()
    val goldinfoResponse = MutableLiveData<GoldInfoResult>()
    val oneGameBalanceResponse = MutableLiveData<OneGameBalance_R>()
    val gameDepositeResponse = MutableLiveData<GameDeposite_R>()
    var gameResponse = MutableLiveData<GameCategoryResult>()
    var gameProviderResponse = MutableLiveData<GameProviderResult>()
    var quickBarResponse = MutableLiveData<QuickBarResult>()
    var showoffBetResponse = MutableLiveData<ShowOffGameBetResult>()
    val bankCardResponse = MutableLiveData<BankCardResult>()
    var gameMapResponse = MutableLiveData<GameMapResult>()
    var rankingTypeResponse = MutableLiveData<RankingTypeResult>()
    var gameNumResponse = MutableLiveData<NumResult>()
    var searchgameResponse = MutableLiveData<GameListResult>()
    /**
     * Does not go through postAnswer. Success posts to searchgameResponse, and failure is reported
     * to errorResponse by the inline catch below.
     */
    fun getSearchGame(param: RequestBody) {
        ioScope.launch {
            try {
                val response = MainRepository.getGameList(param)
                searchgameResponse.postValue(response)
            } catch (e: Throwable) {
                // An HTTP failure posts the status and message of its body; any other failure (no
                // answer, time out) posts STATUS_OTHER, as BaseViewModel.postError does.
                if (e is HttpException) {
                    // errorBody() can be null, giving a null string. Gson returns null for null
                    // input, and runCatching turns a malformed body into null, so both cases fall
                    // through to the fallback built from the exception's own code and message.
                    val msgStr = e.response()?.errorBody()?.string()
                    val result = runCatching { Gson().fromJson(msgStr, ErrorResult::class.java) }.getOrNull()
                        ?: ErrorResult(null, e.message(), e.code())
                    // Observers of errorResponse get a two-item list: the status as text first,
                    // then the message.
                    errorResponse.postValue(listOf(result.status.toString(), result.msg))
                } else {
                    // A failure that is not an HttpException may have no message, so an empty
                    // string keeps the second item non-null.
                    errorResponse.postValue(listOf(BaseApp.STATUS_OTHER.toString(), e.message ?: ""))
                }
            }
        }
    }

    /**
     * The url is passed to the repository as given. On failure only an HTTP 403 is reported, as an
     * empty string on maintainResponse. Any other error posts nothing, so gameNumResponse simply
     * keeps its last value.
     */
    fun getGamesNum(url:String,param: RequestBody) {
        ioScope.launch {
            try {
                val response = MainRepository.getGamesNum(url,param)
                gameNumResponse.postValue(response)
            } catch (e: Throwable) {
                if (e is HttpException)if (e.code() == 403) maintainResponse.postValue("")
            }
        }
    }
    /**
     * Follows the same failure rule as getGamesNum: a 403 goes to maintainResponse, and any other
     * error leaves rankingTypeResponse unchanged.
     */
    fun getRankingType(url:String) {
        ioScope.launch {
            try {
                val response = MainRepository.getRankingType(url)
                rankingTypeResponse.postValue(response)
            } catch (e: Throwable) {
                if (e is HttpException)if (e.code() == 403) maintainResponse.postValue("")
            }
        }
    }

    /**
     * This and the wrappers below only start a coroutine and pass this view model along. The
     * loader, not the wrapper, picks the field that receives the answer.
     */
    fun getBank(param: RequestBody) {
        ioScope.launch {
            loadBank(param, this@HomeViewModel)
        }
    }

    fun getShowoffGameBet(param: RequestBody) {
        ioScope.launch {
            loadShowoffGameBet(param, this@HomeViewModel)
        }
    }

    fun getQuickBar(param: RequestBody) {
        ioScope.launch {
            loadQuickBar(param, this@HomeViewModel)
        }
    }

    fun getGameProvider(param: RequestBody) {
        ioScope.launch {
            loadGameProvider(param, this@HomeViewModel)
        }
    }

    fun getGameMap(param: RequestBody) {
        ioScope.launch {
            loadGameMap(param, this@HomeViewModel)
        }
    }

    /**
     * All rows share gameResponse, so position travels with the request and is stamped on the
     * answer. That way an observer can tell which row a result belongs to when several are loading
     * at once.
     */
    fun getGameList(
        param: RequestBody,
        position: Int,
    ) {
        ioScope.launch {
            loadGameList(param, this@HomeViewModel, position)
        }
    }

    fun getGameDeposit(param: RequestBody) {
        ioScope.launch {
            loadGameDeposit(param, this@HomeViewModel)
        }
    }

    fun getOneGameBalance(param: RequestBody) {
        ioScope.launch {
            loadOneGameBalance(param, this@HomeViewModel)
        }
    }

    fun getGoldInfo(param: RequestBody) {
        ioScope.launch {
            loadGoldInfo(param, this@HomeViewModel)
        }
    }

    fun getGameLaunch(param: RequestBody) {
        ioScope.launch {
            loadGameLaunch(param, this@HomeViewModel)
        }
    }

    fun getCategory(param: RequestBody) {
        ioScope.launch {
            loadCategory(param, this@HomeViewModel)
        }
    }

    fun getMenu(param: RequestBody) {
        ioScope.launch {
            loadMenu(param, this@HomeViewModel)
        }
    }

    fun getMarquee(param: RequestBody) {
        ioScope.launch {
            loadMarquee(param, this@HomeViewModel)
        }
    }

    fun getCarousel(param: RequestBody) {
        ioScope.launch {
            loadCarousel(param, this@HomeViewModel)
        }
    }

    fun getGold(param: RequestBody) {
        ioScope.launch {
            loadGold(param, this@HomeViewModel)
        }
    }

    fun getMe(param: RequestBody) {
        ioScope.launch {
            loadMe(param, this@HomeViewModel)
        }
    }

}

/**
 * The loaders behind HomeViewModel's getX calls: each posts its MainRepository answer through
 * BaseViewModel.postAnswer, a failure to errorResponse.
 */
suspend fun loadBank(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.bankCardResponse) { MainRepository.getBank(param) }

/**
 * Posts to showoffBetResponse.
 */
suspend fun loadShowoffGameBet(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.showoffBetResponse) { MainRepository.getShowoffGameBet(param) }

suspend fun loadQuickBar(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.quickBarResponse) { MainRepository.getQuickBar(param) }

/**
 * Posts to gameProviderResponse.
 */
suspend fun loadGameProvider(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.gameProviderResponse) { MainRepository.getGameProvider(param) }

/**
 * Asks the repository's getProviderGame, not a method named after the game map, and posts the
 * result to gameMapResponse.
 */
suspend fun loadGameMap(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.gameMapResponse) { MainRepository.getProviderGame(param) }

/**
 * The answer carries no category of its own, so the row position it was asked for is set on it
 * before it is posted.
 */
suspend fun loadGameList(param: RequestBody, viewModel: HomeViewModel, position: Int) =
    viewModel.postAnswer(viewModel.gameResponse) {
        // If the answer has no data, position is not set, and the answer is still posted through
        // postAnswer.
        MainRepository.getCategoryGame(param).also { it.data?.position = position }
    }

/**
 * Posts to gameDepositeResponse.
 */
suspend fun loadGameDeposit(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.gameDepositeResponse) { MainRepository.getGameDeposit(param) }

/**
 * The repository method here is oneGameBalance, with no get prefix.
 */
suspend fun loadOneGameBalance(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.oneGameBalanceResponse) { MainRepository.oneGameBalance(param) }

/**
 * Posts to goldinfoResponse.
 */
suspend fun loadGoldInfo(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.goldinfoResponse) { MainRepository.getGoldInfo(param) }

suspend fun loadGameLaunch(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.gameLaunchResponse) { Event(MainRepository.getGameLaunch(param)) }

/**
 * Posts to categoryResponse.
 */
suspend fun loadCategory(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.categoryResponse) { MainRepository.getCategory(param) }

/**
 * Uses the repository's getMenuInfo and posts to menuResponse.
 */
suspend fun loadMenu(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.menuResponse) { MainRepository.getMenuInfo(param) }

/**
 * Posts to marqueeResponse.
 */
suspend fun loadMarquee(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.marqueeResponse) { MainRepository.getMarquee(param) }

/**
 * Posts to carouselResponse.
 */
suspend fun loadCarousel(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.carouselResponse) { MainRepository.getCarousel(param) }

/**
 * Posts to goldResponse, which is separate from goldinfoResponse filled by loadGoldInfo.
 */
suspend fun loadGold(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.goldResponse) { MainRepository.getGold(param) }

/**
 * Posts to meResponse. As with the other loaders, one getMe call yields at most one post to this
 * field.
 */
suspend fun loadMe(param: RequestBody, viewModel: HomeViewModel) =
    viewModel.postAnswer(viewModel.meResponse) { MainRepository.getMe(param) }
