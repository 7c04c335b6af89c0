// Stand-in for eu.bolt.screenshotty.util.ScreenshotFileSaver (screenshotty), which no reachable
// registry serves: writes a screenshot's bitmap to a file in the given image format.
package eu.bolt.screenshotty.util

import android.graphics.Bitmap
import eu.bolt.screenshotty.Screenshot
import eu.bolt.screenshotty.ScreenshotBitmap
import java.io.File
import java.io.FileOutputStream

class ScreenshotFileSaver private constructor(private val format: Bitmap.CompressFormat) {

    fun saveToFile(file: File, screenshot: Screenshot) {
        val bitmap = when (screenshot) {
            is ScreenshotBitmap -> screenshot.bitmap
        }
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
    }

    companion object {
        fun create(format: Bitmap.CompressFormat): ScreenshotFileSaver = ScreenshotFileSaver(format)
    }
}
