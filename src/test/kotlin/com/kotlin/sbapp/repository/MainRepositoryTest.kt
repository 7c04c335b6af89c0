package com.kotlin.sbapp.repository

import com.google.gson.Gson
import com.kotlin.sbapp.AppTestBase
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.repository.result.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException

class MainRepositoryTest : AppTestBase() {

    private fun form(vararg fields: Pair<String, String>) = MultipartBody.Builder().setType(MultipartBody.FORM)
        .apply { fields.forEach { addFormDataPart(it.first, it.second) } }.build()

    /** Runs a repository call off the main thread, as the view models do, and returns its result. */
    private fun <T> call(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { runCatching { block() } }
        waitFor { result.isCompleted }
        return runBlocking { result.await() }.getOrThrow()
    }

    @Test
    fun brandAndLoginAnswerWhatTheStandInComputedFromTheForm() {
        server.state.appVersionAndroid = "102"
        val brand = call { MainRepository.getBrand(form("code" to BaseApp.brandCode, "token" to "", "language" to "en")) }
        assertEquals(200, brand.status)
        assertEquals("102", brand.data.appInfo.app_version_android)
        assertEquals(server.baseUrl, brand.data.urlInfo.apiUrl)

        val member = server.state.members[0]
        val login = call {
            MainRepository.getLogin(form("code" to BaseApp.brandCode, "username" to member.username,
                "password" to member.password, "platform" to "android 15", "device_code" to "d1",
                "version_no" to "1.4.2", "language" to "en"))
        }
        assertEquals(200, login.status)
        assertEquals(member.tokens.last(), login.data!!.token!!.token)
        assertEquals(member.nickname, login.data!!.member_info.nickname)

        val refused = try {
            call { MainRepository.getLogin(form("code" to BaseApp.brandCode, "username" to member.username, "password" to "wrong")) }
            null
        } catch (e: HttpException) {
            e
        }
        assertEquals(422, refused!!.code())
        val error = Gson().fromJson(refused.response()!!.errorBody()!!.string(), ErrorResult::class.java)
        assertEquals(listOf(error.msg), error.data!!.password)
    }
}
