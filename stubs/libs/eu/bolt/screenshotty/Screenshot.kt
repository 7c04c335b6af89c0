// Stand-in for eu.bolt.screenshotty's Screenshot and ScreenshotBitmap (screenshotty), which no
// reachable registry serves: a screenshot taken by ScreenshotManager, held as a Bitmap.
package eu.bolt.screenshotty

import android.graphics.Bitmap

sealed class Screenshot

class ScreenshotBitmap(val bitmap: Bitmap) : Screenshot()
