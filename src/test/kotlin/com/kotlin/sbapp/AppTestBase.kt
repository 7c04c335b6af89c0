package com.kotlin.sbapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.kotlin.sbapp.activity.LaunchActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.stub.StubServer
import com.kotlin.sbapp.utils.AppContent
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import com.scottyab.aescrypt.AESCrypt

/**
 * Base of the app's Robolectric tests. Before each test it starts the stand-in backend
 * (stubs/server) on a free port and points the app at it through the "sbapp.baseUrl" property;
 * BaseApp is created only then (lazy application), so it reads that property. After each test the
 * stand-in stops. Tests change the stand-in's state through `server.state`.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTestBase {
    lateinit var server: StubServer
    lateinit var app: BaseApp
    private val locale = Locale.getDefault()

    @Before
    fun startStandIn() {
        server = StubServer().start()
        System.setProperty("sbapp.baseUrl", server.baseUrl)
        app = RuntimeEnvironment.getApplication() as BaseApp
        // A device always has an ANDROID_ID, which LaunchActivity saves; Robolectric starts without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun stopStandIn() {
        // Answers still on their way are delivered now, not into the next test.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        server.stop()
        System.clearProperty("sbapp.baseUrl")
        // The language lives in static fields: one chosen in a test must not reach the next.
        AppContent.SELECT_LANGUAGE = null
        BaseApp.saveLanguage("en")
        Locale.setDefault(locale)
    }

    /** Saves a login as a former session leaves it: its token and the remembered account. */
    fun rememberLogin(username: String, password: String) {
        BaseApp.userToken = "token-of-an-earlier-session"
        BaseApp.saveUserAccount(username)
        BaseApp.saveUserPassword(AESCrypt.encrypt("rememberP", password))
    }

    /** Starts the app as the launcher does: LaunchActivity created, started and resumed. */
    fun launch(): LaunchActivity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /**
     * Runs the main looper until [done] holds: network answers arrive on other threads and reach
     * the screens through the main looper. Fails after [timeoutMs].
     */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        repeat((timeoutMs / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("Condition not met within $timeoutMs ms")
    }

    /** Waits for the next activity the app starts, checks it is [type] and runs it from its intent. */
    fun <T : Activity> next(type: Class<T>): T {
        var intent: Intent? = null
        waitFor { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
