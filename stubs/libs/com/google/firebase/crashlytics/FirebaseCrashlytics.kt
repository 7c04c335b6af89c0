// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics), which no
// reachable registry serves. A plain local stand-in of the remote service, with no network: while
// collection is enabled, an uncaught exception is recorded in the log before the previous handler
// deals with it as usual.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private var collectionEnabled = false
    private var handlerInstalled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
        if (enabled && !handlerInstalled) {
            handlerInstalled = true
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                if (collectionEnabled) {
                    Log.e(TAG, "Crash on thread ${thread.name}", throwable)
                }
                if (previous != null) previous.uncaughtException(thread, throwable) else throwable.printStackTrace()
            }
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
