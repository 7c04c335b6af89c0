/*
 * Drives the password screens through Robolectric against the test server. One test goes from the
 * login screen's forgotten-password link, through the texted temporary password and the forced
 * reset, to a login with the new password. The other checks that server refusals appear under the
 * matching form field. Each step waits on a visible effect, such as a finishing activity or an
 * error text, so the asynchronous request has completed before the next assertion.
 */
package com.kotlin.sbapp.activity

import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.stub.sentSms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class PasswordTest : LoginAreaTest() {

    @Test
    fun aForgottenPasswordIsReplacedByATemporaryOneThenResetAndTheNewOneLogsIn() {
        val member = server.state.members[0]
        val login = toLogin()
        login.click(R.id.forget_password)
        val forget = next(ForgetPasswordActivity::class.java)
        forget.phone().editText.setText("9171234567")
        forget.click(R.id.btn_send)
        // The form finishes only after the send has gone through, so the toast and the member's
        // password_valid are checked after this wait.
        waitFor { forget.isFinishing }
        assertEquals(forget.getString(R.string.forget_password_sent), ShadowToast.getTextOfLatestToast())
        // After the send, password_valid is 0, and the login below with the texted password is
        // routed to ResetPasswordActivity instead of the main screen.
        assertEquals(0, member.password_valid)

        // The temporary password is read from the server's record of sent texts, keyed by the
        // member's stored phone.
        login.logIn(member.username, server.sentSms[member.phone]!!)
        val reset = next(ResetPasswordActivity::class.java)
        reset.edit(R.id.custom_edit_new_password).editText.setText("fresh123")
        reset.edit(R.id.custom_edit_confirm_password).editText.setText("fresh123")
        reset.click(R.id.btn_confirm)

        next(LoginActivity::class.java).logIn(member.username, "fresh123")
        assertStarts(MainTwoActivity::class.java)
        assertEquals(member.tokens.last(), BaseApp.userToken)
    }

    @Test
    fun passwordFormsShowTheServersRefusalUnderTheField() {
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        forget.phone().editText.setText("9990000000")
        forget.click(R.id.btn_send)
        waitFor { forget.phone().errorTextView.text.toString() == "No account uses this phone number." }

        // ResetPasswordActivity is built directly here, so BaseApp is given a token the way a
        // sign-in would leave it.
        BaseApp.userToken = server.state.signIn(server.state.members[0])
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val newPassword = reset.edit(R.id.custom_edit_new_password)
        val confirm = reset.edit(R.id.custom_edit_confirm_password)
        newPassword.editText.setText("abc")
        confirm.editText.setText("abc")
        reset.click(R.id.btn_confirm)
        waitFor { newPassword.errorTextView.text.toString() == "The password needs at least 6 characters." }
        newPassword.editText.setText("fresh123")
        reset.click(R.id.btn_confirm)
        waitFor { confirm.errorTextView.text.toString() == "The passwords do not match." }
    }
}
