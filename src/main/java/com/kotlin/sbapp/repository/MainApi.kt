/*
 * Declares the HTTP calls the app makes to its backend for accounts, payments, bank cards, games,
 * events, promotions and VIP data, and Retrofit generates the implementation from these
 * annotations. All but two methods are POSTs that send a caller-built RequestBody, whose own media
 * type decides the encoding, and return the response decoded into the declared type, while a
 * non-2xx status is thrown rather than returned. Paths starting with a slash resolve from the base
 * URL's host root and those without one resolve under its path, so the two forms meet only when
 * the base URL has no path.
 */
package com.kotlin.sbapp.repository

import com.kotlin.sbapp.repository.result.AllBankResult
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseAnyResult
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.BrandResult
import com.kotlin.sbapp.repository.result.CarouselResult
import com.kotlin.sbapp.repository.result.CheckPayResult
import com.kotlin.sbapp.repository.result.DepositBankCardIntResult
import com.kotlin.sbapp.repository.result.DepositPaymentResult
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.repository.result.EventDetailDepositResult
import com.kotlin.sbapp.repository.result.EventDetailResult
import com.kotlin.sbapp.repository.result.GameCategoryResult
import com.kotlin.sbapp.repository.result.GameDeposite_R
import com.kotlin.sbapp.repository.result.GameLaunchResult
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.repository.result.GameMapResult
import com.kotlin.sbapp.repository.result.GameProviderResult
import com.kotlin.sbapp.repository.result.GetCategoryResult
import com.kotlin.sbapp.repository.result.GetEventResults
import com.kotlin.sbapp.repository.result.GetPhoneCodeResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.GoldResult
import com.kotlin.sbapp.repository.result.LeaveResult
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MarqueeResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.MenuInfoResult
import com.kotlin.sbapp.repository.result.NumResult
import com.kotlin.sbapp.repository.result.OneGameBalance_R
import com.kotlin.sbapp.repository.result.PersonalAnalysisResult
import com.kotlin.sbapp.repository.result.PersonalSummaryResult
import com.kotlin.sbapp.repository.result.PromoteRewardResult
import com.kotlin.sbapp.repository.result.PromotionAnalysisResult
import com.kotlin.sbapp.repository.result.PromotionInfoResult
import com.kotlin.sbapp.repository.result.QuickBarResult
import com.kotlin.sbapp.repository.result.RankingTypeResult
import com.kotlin.sbapp.repository.result.ReceiveVTwoResult
import com.kotlin.sbapp.repository.result.ResetPasswordResult
import com.kotlin.sbapp.repository.result.ShortUrlResult
import com.kotlin.sbapp.repository.result.ShowOffGameBetResult
import com.kotlin.sbapp.repository.result.URLResult
import com.kotlin.sbapp.repository.result.VipDetailInfoResult
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every method is suspending, so each call must run inside a coroutine and returns only once the
 * response is decoded or an exception is thrown.
 */
interface MainApi {
    @POST("/user/gold")
    suspend fun getGold(@Body param: RequestBody): GoldResult

    /**
     * Unlike getGold this path has no leading slash, so it resolves beneath the base URL's path
     * rather than from the host root.
     */
    @POST("payment/gold-info")
    suspend fun getGoldInfo(@Body param: RequestBody): GoldInfoResult

    @POST("/brand/get-brand-game-provider-sidebar")
    suspend fun getGameProvider(@Body param: RequestBody): GameProviderResult

    /**
     * No fixed path is given, so the caller passes the whole target as url, either absolute or
     * relative to the base URL, and the body is posted there.
     */
    @POST
    suspend fun getGamesNum(@Url url: String, @Body param: RequestBody): NumResult

    @POST("/brand/carousel")
    suspend fun carousel(@Body param: RequestBody): CarouselResult

    /**
     * Sends no body, and the full address, including any query string, comes from the url
     * argument.
     */
    @GET
    suspend fun getRankingType(@Url url: String): RankingTypeResult

    /**
     * register and getLogin decode into the same LoginResult, so a change to that type affects
     * both calls.
     */
    @POST("user/register-and-login-app")
    suspend fun register(@Body param: RequestBody): LoginResult

    @POST("user/login-app")
    suspend fun getLogin(@Body param: RequestBody): LoginResult

    /**
     * getMe, updateUser and verifyPhoneCode all decode into MeResult, so that type has to fit all
     * three responses.
     */
    @POST("user/me")
    suspend fun getMe(@Body param: RequestBody): MeResult

    /**
     * getCategoryGame, getProviderGame and getGameList post to the same path and differ only in
     * how the response is decoded, so the caller must pick the method whose result type matches
     * the body it sends.
     */
    @POST("/game")
    suspend fun getCategoryGame(@Body param: RequestBody): GameCategoryResult

    @POST("/game")
    suspend fun getProviderGame(@Body param: RequestBody): GameMapResult

    @POST("/game")
    suspend fun getGameList(@Body param: RequestBody): GameListResult

    @POST("/game/launch")
    suspend fun getGameLaunch(@Body param: RequestBody): GameLaunchResult

    @POST("/bank")
    suspend fun getBank(@Body param: RequestBody): BankCardResult


    @POST("/bank/all-bank-by-currency")
    suspend fun getAllBank(@Body param: RequestBody): AllBankResult

    @POST("/payment/deposit-type")
    suspend fun getDepositType(@Body param: RequestBody): DepositTypeResult

    @POST("/payment/deposit-payment")
    suspend fun depositPayment(@Body param: RequestBody): DepositPaymentResult

    @POST("/payment/deposit-manual")
    suspend fun depositManual(@Body param: RequestBody): BaseResult


    @POST("/bank/create")
    suspend fun addBankCard(@Body param: RequestBody): BaseResult

    @POST("/bank/delete")
    suspend fun deleteBankCard(@Body param: RequestBody): BaseResult


    @POST("/payment/withdrawal-payment")
    suspend fun withdrawalPayment(@Body param: RequestBody): BaseResult

    @POST("/payment/commission-to-main")
    suspend fun commissionToMain(@Body param: RequestBody): BaseResult


    @POST("/event/get-event")
    suspend fun getEvent(@Body param: RequestBody): GetEventResults

    @POST("/event/get-event-detail")
    suspend fun getEventDetail(@Body param: RequestBody): EventDetailResult

    @POST("/event/join-event")
    suspend fun getJoinEvent(@Body param: RequestBody): BaseResult


    /**
     * Same path as getEventDetail with a different result type, so the response has to fit
     * whichever of the two is called.
     */
    @POST("/event/get-event-detail")
    suspend fun getEventDetailDeposit(@Body param: RequestBody): EventDetailDepositResult

    @POST("user/update")
    suspend fun updateUser(@Body param: RequestBody): MeResult

    /**
     * Takes no body, and Retrofit URL-encodes the four strings and appends them as query
     * parameters in this order, so url is sent as a query value, not used as the request address.
     */
    @GET(" https://short.example/yourls-api.php")
    suspend fun getShortUrl(
        @Query("signature") signature: String,
        @Query("action") action: String,
        @Query("format") format: String,
        @Query("url") url: String
    ): ShortUrlResult

    @POST("/event/get-promote-reward")
    suspend fun getPromoteReward(@Body param: RequestBody): PromoteRewardResult

    @POST("/game/leave")
    suspend fun leave(@Body param: RequestBody): LeaveResult

    @POST("/payment/withdrawal-wallet")
    suspend fun getWithdrawalWallet(@Body param: RequestBody): WithdrawalWalletResult

    @POST("/brand/marquee")
    suspend fun getMarquee(@Body param: RequestBody): MarqueeResult

    /**
     * Posts to its own path but decodes into GameLaunchResult like getGameLaunch, so that type
     * must fit both responses.
     */
    @POST("game/roll-launch")
    suspend fun getRoll(@Body param: RequestBody): GameLaunchResult

    @POST("/brand/quick-bar")
    suspend fun getQuickBar(@Body param: RequestBody): QuickBarResult


    @POST("/payment/deposit-bankcard-internal")
    suspend fun depositBankcard(@Body param: RequestBody): DepositBankCardIntResult

    @POST("user/get-personal-summary")
    suspend fun getPersonalSummary(@Body param: RequestBody): PersonalSummaryResult

    @POST("user/get-personal-analysis")
    suspend fun getPersonalAnalysis(@Body param: RequestBody): PersonalAnalysisResult

    @POST("user/get-promotion-analysis")
    suspend fun getPromotionAnalysis(@Body param: RequestBody): PromotionAnalysisResult

    @POST("user/get-promotion-info")
    suspend fun getPromotionInfo(@Body param: RequestBody): PromotionInfoResult

    @POST("/game/deposit")
    suspend fun gameDeposit(@Body param: RequestBody): GameDeposite_R

    @POST("/game/one-game-balance")
    suspend fun oneGameBalance(@Body param: RequestBody): OneGameBalance_R

    @POST("/game/menu-info")
    suspend fun getMenuInfo(@Body param: RequestBody): MenuInfoResult

    @POST("/game/game-balance")
    suspend fun getGameBalance(@Body param: RequestBody): BaseAnyResult

    /**
     * Gives an absolute address, so this request ignores the base URL used by the calls with
     * relative paths.
     */
    @POST("https://clientapi.example/brand")
    suspend fun getBrand(@Body param: RequestBody): BrandResult

    @POST("/payment/withdrawal-check")
    suspend fun checkPayment(@Body param: RequestBody): CheckPayResult

    @POST("user/verify-phone-code")
    suspend fun verifyPhoneCode(@Body param: RequestBody): MeResult

    /**
     * forgetPassword and getPhoneCode share GetPhoneCodeResult, so a change to that type affects
     * both calls.
     */
    @POST("user/forget-password")
    suspend fun forgetPassword(@Body param: RequestBody): GetPhoneCodeResult

    @POST("user/reset-password")
    suspend fun resetPassword(@Body param: RequestBody): ResetPasswordResult
    @POST("user/get-phone-code")
    suspend fun getPhoneCode(@Body param: RequestBody): GetPhoneCodeResult

    @POST("vip/get-detail-info")
    suspend fun getVIPDetailInfo(@Body param: RequestBody): VipDetailInfoResult


    @POST("/game/category")
    suspend fun getCategory(@Body param: RequestBody): GetCategoryResult


    @POST("/common/get-webview-page-url")
    suspend fun getURL(@Body param: RequestBody): URLResult

    @POST("/game/get-show-off-game-bets")
    suspend fun getShowoffGameBet(@Body param: RequestBody): ShowOffGameBetResult

    @POST("/event/receive-v2")
    suspend fun getReceiveVTwo(@Body param: RequestBody): ReceiveVTwoResult

    /**
     * Uses a separate path from getJoinEvent, though both decode into BaseResult.
     */
    @POST("/event/join-event-v2")
    suspend fun getJoinEventV2(@Body param: RequestBody): BaseResult


}
