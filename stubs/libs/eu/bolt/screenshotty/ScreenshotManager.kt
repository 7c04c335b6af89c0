// Stand-in for eu.bolt.screenshotty's ScreenshotManagerBuilder and ScreenshotManager (screenshotty),
// which no reachable registry serves. It takes the screenshot the library's first way does: it draws
// the activity's window (its decor view) into a Bitmap. The real library falls back to a
// MediaProjection capture, asking with the permission request code, when drawing fails; this
// stand-in has no such fallback, so a failed drawing is reported as the error of makeScreenshot().
package eu.bolt.screenshotty

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

class ScreenshotManagerBuilder(private val activity: Activity) {
    /** The code is only for the MediaProjection request, which this stand-in never makes. */
    fun withPermissionRequestCode(requestCode: Int): ScreenshotManagerBuilder = this

    fun build(): ScreenshotManager = ScreenshotManager(activity)
}

class ScreenshotManager internal constructor(private val activity: Activity) {

    /** Must run on the main thread, as all drawing of views does. */
    fun makeScreenshot(): Screenshot {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return ScreenshotBitmap(bitmap)
    }
}
