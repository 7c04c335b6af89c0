package com.kotlin.sbapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as a device does it and no more: the Application from the manifest, then the
 * LAUNCHER activity, against the stand-in. Each activity the app starts is followed, its name
 * printed and its screen drawn to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTestBase() {

    @Test
    fun startShowsTheSplashThenTheLoginScreen() {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val started = mutableListOf<Activity>()
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            started += activity
            println("Started ${type.simpleName}")
            intent = null
            runCatching { waitFor(3_000) { shadowOf(app).nextStartedActivity.also { intent = it } != null } }
            draw(activity, "${started.size}-${type.simpleName}")
        }
        assertEquals(listOf("LaunchActivity", "LoginActivity"), started.map { it.javaClass.simpleName })
        // The splash is gone; the brand, the page URLs (asked for with no token, in English) and their host are kept.
        assertTrue(started[0].isFinishing)
        assertEquals("Bonus365", app.getBrandData()!!.brandInfo.code)
        assertEquals(server.baseUrl + "/web/partner?token=&language=en", app.getURL()!!.partner)
        assertEquals(server.baseUrl, app.hostUrl)
    }

    private fun draw(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
