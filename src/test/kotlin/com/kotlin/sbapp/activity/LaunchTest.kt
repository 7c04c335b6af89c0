/*
 * Runs the launch screen into each branch it can take at start and checks where it leads. Each
 * test sets the server's state or data first, then calls launch() and follows with next(), which
 * runs the next screen, or with nextIntent() and assertStarts(), which only take the started
 * intent off the queue. Branches that sign in also check the token BaseApp keeps.
 */
package com.kotlin.sbapp.activity

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LaunchTest : LoginAreaTest() {

    @Test
    fun deniedNotificationsShowTheNoticeWhoseConfirmOpensSettingsAndTheReturnFetchesTheBrand() {
        // With notifications off, the launch asks for POST_NOTIFICATIONS under request code 100,
        // which the answer below must reuse.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val launch = launch()
        val request = shadowOf(launch).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0])
        // Robolectric records the permission prompt as a started activity; taking it off the queue
        // here keeps the next nextIntent() from returning it instead of the settings intent.
        nextIntent() // the system's permission prompt

        // The denial is delivered by hand, as the system would deliver it after a refusal.
        launch.onRequestPermissionsResult(100, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val notice = shownDialog()
        assertEquals(launch.getString(R.string.notification_post_msg), notice.text())
        notice.findViewById<View>(R.id.btn_confirm).performClick()
        val settings = nextIntent()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(launch.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // The return from settings arrives as a canceled result with no data, and the start still
        // goes on to the login screen.
        shadowOf(launch).receiveResult(settings, Activity.RESULT_CANCELED, null)
        next(LoginActivity::class.java)
    }

    @Test
    fun maintenanceOpensTheMaintenancePageWithTheServersText() {
        // Set before launch() so the launch's own request already sees maintenance.
        server.state.maintenance = true
        launch()
        val page = next(MaintainActivity::class.java)
        assertEquals(server.state.maintenanceMessage, page.text(R.id.maintain_content))
    }

    @Test
    fun aNewerAppVersionShowsAFixedUpdateDialogWhoseButtonOpensTheDownload() {
        // A version the launch is expected to treat as newer than the installed app.
        server.state.appVersionAndroid = "104"
        val launch = launch()
        val dialog = shownDialog() as MaterialDialog
        // Not cancelable, so back cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable)

        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val download = nextIntent()
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(server.baseUrl + "/download/app.apk", download.dataString)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aRememberedLoginSignsInOnStartAndLandsOnTheMainScreen() {
        val member = server.state.members[0]
        rememberLogin(member.username, member.password)
        launch()
        assertStarts(MainTwoActivity::class.java)
        // tokens.last() is the token from the newest login, so this shows the app kept the one
        // from this sign-in.
        assertEquals(member.tokens.last(), BaseApp.userToken)
        assertTrue(app.getIsLogin())
        assertEquals(member.nickname, app.getMe()!!.member_info.nickname)
    }

    @Test
    fun aRememberedMemberWhosePasswordIsInvalidGoesToResetPassword() {
        val member = server.state.members[0]
        // The login still succeeds and yields a token, but a 0 here sends the member to set a new
        // password.
        member.password_valid = 0
        rememberLogin(member.username, member.password)
        launch()
        next(ResetPasswordActivity::class.java)
        assertEquals(member.tokens.last(), BaseApp.userToken)
    }

    @Test
    fun aRememberedPasswordThatNoLongerWorksShowsTheServersMessageAndOpensLogin() {
        val member = server.state.members[0]
        rememberLogin(member.username, "an-old-password")
        launch()
        assertEquals("The password is incorrect.", shownDialog().text())
        assertStarts(LoginActivity::class.java)
    }

    @Test
    fun aHomeAddressThatIsNoUrlStillLeadsToLoginAndIntoTheMainScreen() {
        // Changed before toLogin() so the launch reads a home address that is not a URL.
        server.data["launch"].asJsonObject["pages"].asJsonObject.addProperty("home", "home-page")
        val member = server.state.members[0]
        toLogin().logIn(member.username, member.password)
        assertStarts(MainTwoActivity::class.java)
    }
}
