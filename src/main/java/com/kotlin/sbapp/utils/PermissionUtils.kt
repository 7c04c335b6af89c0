/*
 * Checks and requests the notification permission according to the API level. Below 33 the check
 * reports granted and the request does nothing. From 33 the request asks the system, and the
 * answer comes back to the activity's permission-result callback with the given requestCode.
 */
package com.kotlin.sbapp.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Notifications need a runtime permission from Android 13 (API 33); before that they are allowed.
 */
object PermissionUtils {
    fun isGrantPostNotificationPermission(activity: Activity): Boolean =
        Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun requestPostNotificationPermission(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
        }
    }
}
