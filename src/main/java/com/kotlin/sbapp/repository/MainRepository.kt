/*
 * Sends the app's network calls through one object that turns each suspend method into a call on a
 * Retrofit MainApi client. Each public method calls getApiService, which reads the base URL from
 * BaseApp, builds an OkHttpClient with a logging interceptor, three 5-second timeouts and
 * MainRepositoryInterceptor, and then creates the MainApi proxy. Gson turns response bodies into
 * whatever types MainApi declares. No client or service is kept between calls, so requests share
 * no state and no setup call has to come first. Only BaseApp.instance must already be set.
 */
package com.kotlin.sbapp.repository

import com.kotlin.sbapp.base.BaseApp

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MainRepository {
    /**
     * Applied separately to connecting, writing and reading. Each phase may take up to 5 seconds,
     * so the whole call is not capped at 5.
     */
    private const val TIMEOUT_SECONDS = 5


    /**
     * Builds a fresh Retrofit and OkHttpClient on every call, so the next request picks up any
     * change to the base URL returned by BaseApp. The !! throws NullPointerException if
     * BaseApp.instance is still null.
     */
    private fun getApiService(): MainApi {
        val retrofit =
            Retrofit.Builder().baseUrl(BaseApp.instance!!.getBaseUrl()).client(provideOkHttpClient(provideLoggingInterceptor()))
                .addConverterFactory(GsonConverterFactory.create()).build()
        // Retrofit.create returns a proxy that maps each MainApi method to an HTTP request using
        // that interface's annotations.
        return retrofit.create(MainApi::class.java)
    }

    private fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added. This logger therefore sees the
        // request before MainRepositoryInterceptor runs, and the response after it returns.
        builder.addInterceptor(interceptor)
        builder.connectTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
        builder.addInterceptor(MainRepositoryInterceptor())
        return builder.build()
    }


    /**
     * A new logger is made for every client. At BASIC level it records the method, URL, response
     * code and timing, but no headers or bodies.
     */
    private fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Request bodies carry passwords and phone codes, so only the request line is logged
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        return httpLoggingInterceptor
    }

    /**
     * Each wrapper below passes its RequestBody unchanged to a MainApi method and returns that
     * method's result. Any exception thrown by that call, such as a timeout, reaches the calling
     * coroutine.
     */
    suspend fun getLogin(param: RequestBody) = getApiService().getLogin(param)

    /**
     * The wrapper name and the MainApi name differ here: getRegister calls register.
     */
    suspend fun getRegister(param: RequestBody) = getApiService().register(param)

    suspend fun getMenuInfo(param: RequestBody) = getApiService().getMenuInfo(param)

    suspend fun getBrand(param: RequestBody) = getApiService().getBrand(param)

    suspend fun getMarquee(param: RequestBody) = getApiService().getMarquee(param)

    suspend fun getGoldInfo(param: RequestBody) = getApiService().getGoldInfo(param)

    suspend fun getGameList(param: RequestBody) = getApiService().getGameList(param)

    suspend fun getGameLaunch(param: RequestBody) = getApiService().getGameLaunch(param)

    suspend fun getMe(param: RequestBody) = getApiService().getMe(param)

    suspend fun getRoll(param: RequestBody) = getApiService().getRoll(param)

    suspend fun resetPassword(param: RequestBody) = getApiService().resetPassword(param)

    suspend fun updateUser(param: RequestBody) = getApiService().updateUser(param)

    suspend fun getPersonalSummary(param: RequestBody) = getApiService().getPersonalSummary(param)

    suspend fun getPersonalAnalysis(param: RequestBody) = getApiService().getPersonalAnalysis(param)

    suspend fun getPromotionAnalysis(param: RequestBody) = getApiService().getPromotionAnalysis(param)

    suspend fun getGold(param: RequestBody) = getApiService().getGold(param)

    suspend fun getWithdrawalWallet(param: RequestBody) = getApiService().getWithdrawalWallet(param)

    suspend fun getPhoneCode(param: RequestBody) = getApiService().getPhoneCode(param)

    suspend fun verifyPhoneCode(param: RequestBody) = getApiService().verifyPhoneCode(param)

    suspend fun getBank(param: RequestBody) = getApiService().getBank(param)

    suspend fun getAllBank(param: RequestBody) = getApiService().getAllBank(param)

    suspend fun forgetPassword(param: RequestBody) = getApiService().forgetPassword(param)

    suspend fun addBankCard(param: RequestBody) = getApiService().addBankCard(param)

    suspend fun getVIPDetailInfo(param: RequestBody) = getApiService().getVIPDetailInfo(param)

    suspend fun getPromotionInfo(param: RequestBody) = getApiService().getPromotionInfo(param)

    suspend fun deleteBankCard(param: RequestBody) = getApiService().deleteBankCard(param)

    suspend fun withdrawalPayment(param: RequestBody) = getApiService().withdrawalPayment(param)

    suspend fun checkPayment(param: RequestBody) = getApiService().checkPayment(param)

    suspend fun getDepositType(param: RequestBody) = getApiService().getDepositType(param)

    suspend fun depositPayment(param: RequestBody) = getApiService().depositPayment(param)

    suspend fun depositManual(param: RequestBody) = getApiService().depositManual(param)

    suspend fun getURL(param: RequestBody) = getApiService().getURL(param)

    suspend fun leave(param: RequestBody) = getApiService().leave(param)

    suspend fun depositBankcard(param: RequestBody) = getApiService().depositBankcard(param)

    suspend fun oneGameBalance(param: RequestBody) = getApiService().oneGameBalance(param)

    /**
     * The wrapper names differ from the MainApi methods they call: this one calls gameDeposit, and
     * the next two call commissionToMain and carousel.
     */
    suspend fun getGameDeposit(param: RequestBody) = getApiService().gameDeposit(param)

    suspend fun getCommissionToMain(param: RequestBody) = getApiService().commissionToMain(param)

    suspend fun getCarousel(param: RequestBody) = getApiService().carousel(param)

    suspend fun getEvent(param: RequestBody) = getApiService().getEvent(param)

    suspend fun getCategory(param: RequestBody) = getApiService().getCategory(param)

    suspend fun getCategoryGame(param: RequestBody) = getApiService().getCategoryGame(param)

    suspend fun getProviderGame(param: RequestBody) = getApiService().getProviderGame(param)

    suspend fun getEventDetail(param: RequestBody) = getApiService().getEventDetail(param)

    suspend fun getEventDetailDeposit(param: RequestBody) = getApiService().getEventDetailDeposit(param)

    suspend fun getJoinEvent(param: RequestBody) = getApiService().getJoinEvent(param)

    suspend fun getGameBalance(param: RequestBody) = getApiService().getGameBalance(param)

    suspend fun getJoinEventV2(param: RequestBody) = getApiService().getJoinEventV2(param)

    suspend fun getReceiveVTwo(param: RequestBody) = getApiService().getReceiveVTwo(param)

    suspend fun getGameProvider(param: RequestBody) = getApiService().getGameProvider(param)

    suspend fun getQuickBar(param: RequestBody) = getApiService().getQuickBar(param)

    suspend fun getShowoffGameBet(param: RequestBody) = getApiService().getShowoffGameBet(param)

    /**
     * Takes four strings instead of a RequestBody and passes them to MainApi.getShortUrl in the
     * same order.
     */
    suspend fun getShortUrl(signature: String, action: String, format: String, url: String) = getApiService().getShortUrl(signature, action, format, url)

    suspend fun getPromoteReward(param: RequestBody) = getApiService().getPromoteReward(param)

    /**
     * Takes only a url string and no body. How the string is used is set by
     * MainApi.getRankingType.
     */
    suspend fun getRankingType(url: String) = getApiService().getRankingType(url)

    /**
     * Passes the url string first and then the body, in the order MainApi.getGamesNum takes them.
     */
    suspend fun getGamesNum(url: String, param: RequestBody) = getApiService().getGamesNum(url, param)
}
