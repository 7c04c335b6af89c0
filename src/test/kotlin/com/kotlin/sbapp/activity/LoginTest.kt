/*
 * Tests the login screen reached through toLogin(): its tabs and remembered fields, logging in by
 * username or phone, field errors, the buttons that leave it, and the handling of each error
 * status from the login call. Remembered values are written into BaseApp before the screen is
 * built, since the test expects the screen to fill its fields from them as it opens.
 * answeredWith() makes the login call fail and builds a fresh login screen, so one test can run
 * several statuses in turn against the same server.
 */
package com.kotlin.sbapp.activity

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.stub.StubError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.scottyab.aescrypt.AESCrypt

class LoginTest : LoginAreaTest() {

    @Test
    fun theLoginScreenSwitchesTabsTogglesTheCountryListAndFillsTheRememberedAccount() {
        BaseApp.saveCbRemember(true)
        BaseApp.saveUserAccount("player01")
        // The password is stored encrypted with AESCrypt under the key the screen decrypts with,
        // as the plain "abc12345" expected in the field shows.
        BaseApp.saveUserPassword(AESCrypt.encrypt("rememberP", "abc12345"))
        val login = toLogin()
        val username = login.edit(R.id.custom_edit_username)
        val password = login.edit(R.id.custom_edit_password).editText
        val checkbox = login.findViewById<CheckBox>(R.id.checkbox)
        assertEquals("player01", username.editText.text.toString())
        assertEquals("abc12345", password.text.toString())
        // The tab_line under a tab marks it as the chosen one.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.name_login_layout).findViewById<View>(R.id.tab_line).visibility)

        login.click(R.id.phone_login_layout)
        assertEquals(View.INVISIBLE, username.visibility)
        assertEquals(View.VISIBLE, login.phone().visibility)
        assertEquals(login.getString(R.string.remember_phonenumber), login.text(R.id.remember_name))
        // The remembered password is not carried into the phone tab, and going back to the name
        // tab restores it.
        assertEquals("", password.text.toString())
        assertEquals(View.INVISIBLE, login.findViewById<View>(R.id.name_login_layout).findViewById<View>(R.id.tab_line).visibility)

        login.click(R.id.name_login_layout)
        assertEquals(View.VISIBLE, username.visibility)
        assertEquals(login.getString(R.string.remember_username), login.text(R.id.remember_name))
        assertEquals("abc12345", password.text.toString())

        assertTrue(checkbox.isChecked)
        // A click on the label toggles the checkbox, as a click on the box would.
        login.click(R.id.remember_name)
        assertFalse(checkbox.isChecked)
        login.click(R.id.remember_name)
        assertTrue(checkbox.isChecked)
    }

    @Test
    fun loggingInByUsernameWithoutRememberMeLandsOnTheMainScreenStillLoggedIn() {
        val member = server.state.members[0]
        val login = toLogin()
        // The box is checked when the screen opens, so this one click turns remembering off, as
        // the false cbRemember below confirms.
        login.click(R.id.remember_name)
        login.logIn(member.username, member.password)
        assertStarts(MainTwoActivity::class.java)
        assertTrue(login.isFinishing)
        assertEquals(member.tokens.last(), BaseApp.userToken)
        assertFalse(BaseApp.cbRemember)
        // With remembering off, the account is not kept.
        assertEquals("", BaseApp.userAccount)
    }

    @Test
    fun loggingInByPhoneRemembersThePhoneAndLandsOnTheMainScreen() {
        val member = server.state.members[0]
        val login = toLogin()
        login.click(R.id.phone_login_layout)
        login.phone().editText.setText("9171234567")
        login.edit(R.id.custom_edit_password).editText.setText(member.password)
        login.click(R.id.btn_login)
        assertStarts(MainTwoActivity::class.java)
        assertEquals(member.tokens.last(), BaseApp.userToken)
        // A phone login keeps the number and the password, the latter encrypted with the same key.
        assertEquals("9171234567", BaseApp.phoneAccount)
        assertEquals(member.password, AESCrypt.decrypt("rememberP", BaseApp.phonePassword!!))
    }

    @Test
    fun anEmptyFieldSendsNothingAndRefusalsShowTheServersMessageUnderTheirField() {
        val member = server.state.members[0]
        val login = toLogin()
        val passwordError = login.edit(R.id.custom_edit_password).errorTextView
        // An empty password is refused on the screen itself, with no message under the field.
        login.logIn(member.username, "")
        // The loading overlay goes up just before a request, so none means nothing was sent.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("", passwordError.text.toString())

        login.logIn(member.username, "wrong-password")
        // A server refusal puts its message under the field it concerns: a wrong password under
        // the password, an unknown user under the username.
        waitFor { passwordError.text.toString() == "The password is incorrect." }
        login.logIn("nobody", "whatever")
        waitFor { login.edit(R.id.custom_edit_username).errorTextView.text.toString() == "No account goes by this username." }
        // The loading overlay is taken down after a refusal.
        assertFalse(login.loadingDialog.isShowing)
    }

    @Test
    fun createAccountGuestAndPartnerOpenTheirScreens() {
        val login = toLogin()
        login.click(R.id.btn_create_account)
        next(RegisterActivity::class.java)
        assertTrue(login.isFinishing)

        // A fresh login screen, since going to registration finished the first one.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.click(R.id.not_login_guest_in)
        assertStarts(MainTwoActivity::class.java)
        // A guest enters with an empty token.
        assertEquals("", BaseApp.userToken)

        again.click(R.id.partner_icon)
        assertTrue(again.isFinishing)
        // A guest's page has no member header.
        val partner = next(WebViewActivity::class.java)
        assertEquals(app.getURL()!!.partner, shadowOf(partner.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals(View.GONE, partner.findViewById<View>(R.id.main_appbar).visibility)
    }

    /** Login answered with [status] and [msg]; returns the login screen after pressing Log in. */
    private fun answeredWith(status: Int, msg: String): LoginActivity {
        // Without this, an error dialog still showing from the previous status would satisfy
        // shownDialog() at once and be read in place of the new one.
        ShadowDialog.getLatestDialog()?.dismiss()
        // From here on, the login call fails with this status and message.
        server.route("user/login-app") { throw StubError(status, msg) }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.logIn("player01", "abc12345")
        return login
    }

    @Test
    fun errorStatusesReachTheSharedHandling() {
        val expired = answeredWith(401, "Your session has expired.")
        val dialog = shownDialog()
        assertEquals("Your session has expired.", dialog.text())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // A 401 shows the server's text, and confirming reopens login and finishes the screen that
        // got it.
        assertStarts(LoginActivity::class.java)
        assertTrue(expired.isFinishing)

        answeredWith(409, "Signed in elsewhere.")
        // A 409 shows the app's own count_not_allow text instead of the server's.
        assertEquals(expired.getString(R.string.count_not_allow), shownDialog().text())

        answeredWith(500, "Something went wrong.")
        assertEquals("Something went wrong.", shownDialog().text())

        val forbidden = answeredWith(403, "Forbidden.")
        // A 403 shows no dialog: once the overlay goes away, the latest dialog is still that
        // overlay.
        waitFor { !forbidden.loadingDialog.isShowing }
        assertEquals(forbidden.loadingDialog, ShadowDialog.getLatestDialog())

        // No reply at all (nothing listens on port 1) counts as STATUS_OTHER.
        System.setProperty("sbapp.baseUrl", "http://127.0.0.1:1")
        // A screen built after the property is set, expected to get no reply and show the app's
        // timeout_fail text.
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().logIn("player01", "abc12345")
        assertEquals(expired.getString(R.string.timeout_fail), shownDialog().text())
    }
}
