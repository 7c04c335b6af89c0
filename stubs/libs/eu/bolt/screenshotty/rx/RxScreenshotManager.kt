// Stand-in for eu.bolt.screenshotty.rx's RxScreenshotManager and asRxScreenshotManager()
// (screenshotty-rx), which no reachable registry serves: the ScreenshotManager's capture as an
// RxJava 2 Single, taken when the Single is subscribed to (on the subscriber's thread).
package eu.bolt.screenshotty.rx

import eu.bolt.screenshotty.Screenshot
import eu.bolt.screenshotty.ScreenshotManager
import io.reactivex.Single

class RxScreenshotManager internal constructor(private val manager: ScreenshotManager) {
    fun makeScreenshot(): Single<Screenshot> = Single.fromCallable { manager.makeScreenshot() }
}

fun ScreenshotManager.asRxScreenshotManager(): RxScreenshotManager = RxScreenshotManager(this)
