/*
 * Exercises RegisterActivity as reached from the login screen: its terms, links and GCash field
 * check, the SMS code request and account creation, and the refusals shown either as a dialog or
 * under a field. fill writes all six fields in one call, so each refusal case changes only the
 * field under test. After creation, the new member is looked up in the server state to confirm the
 * stored phone and token. The test also checks the account name and the encrypted password that
 * BaseApp keeps.
 */
package com.kotlin.sbapp.activity

import android.view.View
import android.widget.CheckBox
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.stub.sentSms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.scottyab.aescrypt.AESCrypt

class RegisterTest : LoginAreaTest() {

    /**
     * Opens the register screen as a user does, through the login screen's create-account button,
     * and returns the activity that tap started.
     */
    private fun toRegister(): RegisterActivity {
        toLogin().click(R.id.btn_create_account)
        return next(RegisterActivity::class.java)
    }

    /**
     * Sets every register field in screen order; the phone goes through the phone() helper instead
     * of an edit id.
     */
    private fun RegisterActivity.fill(username: String, password: String, confirm: String, phone: String, code: String, gcash: String) {
        edit(R.id.custom_edit_username).editText.setText(username)
        edit(R.id.custom_edit_password).editText.setText(password)
        edit(R.id.custom_edit_confirm_password).editText.setText(confirm)
        phone().editText.setText(phone)
        edit(R.id.custom_edit_phone_verifycode).editText.setText(code)
        edit(R.id.custom_edit_gcash_code).editText.setText(gcash)
    }

    @Test
    fun theRegisterScreenShowsTheTermsAndLeadsToLoginAndThePartnerPage() {
        val register = toRegister()
        assertEquals(View.VISIBLE, register.edit(R.id.custom_edit_phone_verifycode).visibility)
        assertTrue(register.text(R.id.register_command_info).contains(register.getString(R.string.register_command_info2)))
        val gcash = register.edit(R.id.custom_edit_gcash_code)
        gcash.editText.setText("0917")
        // A four-digit GCash number shows the check notice as soon as it is typed, and a full
        // eleven-digit one clears it to an empty string.
        assertEquals(register.getString(R.string.register_check_gcashcode), gcash.errorTextView.text.toString())
        gcash.editText.setText("09171234567")
        assertEquals("", gcash.errorTextView.text.toString())

        register.click(R.id.alreadyRead)
        // Tapping the already-read link shows the brand's terms_message from its permission info
        // in a dialog.
        assertEquals(app.getBrandData()!!.permissionInfo.terms_message, shownDialog().text())

        register.click(R.id.goto_login)
        assertStarts(LoginActivity::class.java)
        assertTrue(register.isFinishing)

        // goto_login finished the first instance, so a fresh one is built to test the partner
        // icon.
        val again = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        again.click(R.id.partner_icon)
        assertEquals(app.getURL()!!.partner, assertStarts(WebViewActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun sendingTheSmsCodeAndCreatingAnAccountLandsLoggedInOnTheMainScreenWithTheBrandsWelcome() {
        val register = toRegister()
        register.phone().editText.setText("9170000001")
        // The send-code button belongs to the verify-code field's custom view.
        register.edit(R.id.custom_edit_phone_verifycode).sendVerifyCode.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == register.getString(R.string.text_send_success) }

        // The typed 9170000001 is stored with the +63 prefix, so the sent code is looked up under
        // +639170000001.
        register.fill("newplayer", "secret12", "secret12", "9170000001", server.sentSms["+639170000001"]!!, "09170000001")
        register.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        register.click(R.id.btn_create_account)
        val main = next(MainTwoActivity::class.java)
        assertTrue(main.intent.getBooleanExtra("callbrand", false))
        val member = server.state.findMember("newplayer")!!
        assertEquals("+639170000001", member.phone)
        assertEquals(member.tokens.last(), BaseApp.userToken)
        assertEquals("newplayer", BaseApp.userAccount)
        // The remembered password is kept AES-encrypted, so it is decrypted with the same key to
        // compare.
        assertEquals("secret12", AESCrypt.decrypt("rememberP", BaseApp.userPassword!!))

        // The brand asked for again shows its welcome picture, which opens its link.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.icClose) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout).performClick()
        val page = assertStarts(TitleWebViewActivity::class.java)
        assertEquals("${server.baseUrl}/web/welcome-bonus", page.getStringExtra("url"))
        assertEquals("", page.getStringExtra("title"))
    }

    @Test
    fun refusalsShowTheirNoticeOrTheServersMessageUnderTheField() {
        server.sentSms["+639170000002"] = "123456"
        val register = toRegister()
        register.fill("newplayer", "secret12", "secret12", "9170000002", "123456", "09170000002")
        register.click(R.id.btn_create_account)
        // With the terms checkbox unticked, tapping create shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        register.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        val cases = listOf(
            R.id.custom_edit_username to R.string.register_no_username,
            R.id.custom_edit_confirm_password to R.string.register_no_password,
            R.id.custom_edit_gcash_code to R.string.register_no_gcashcode
        )
        // Each required field in turn is emptied, its own notice dialog is checked and dismissed,
        // and its text is restored, so each pass leaves only one field missing.
        for ((field, notice) in cases) {
            val kept = register.edit(field).editText.text.toString()
            register.edit(field).editText.setText("")
            register.click(R.id.btn_create_account)
            val dialog = shownDialog()
            assertEquals(register.getString(notice), dialog.text())
            dialog.dismiss()
            register.edit(field).editText.setText(kept)
        }

        // Submits the form and waits until the server's message appears under the given field.
        fun refusedUnder(field: Int, msg: String) {
            register.click(R.id.btn_create_account)
            waitFor { register.edit(field).errorTextView.text.toString() == msg }
        }
        // player01 already exists in the server state, so this username is refused.
        register.edit(R.id.custom_edit_username).editText.setText("player01")
        refusedUnder(R.id.custom_edit_username, "This username is taken.")
        register.edit(R.id.custom_edit_username).editText.setText("newplayer")
        register.edit(R.id.custom_edit_confirm_password).editText.setText("other123")
        refusedUnder(R.id.custom_edit_confirm_password, "The passwords do not match.")
        register.edit(R.id.custom_edit_confirm_password).editText.setText("secret12")
        register.edit(R.id.custom_edit_phone_verifycode).editText.setText("654321")
        // 654321 differs from the 123456 recorded for this phone.
        refusedUnder(R.id.custom_edit_phone_verifycode, "The verification code is incorrect.")
        // None of the refused attempts created the account.
        assertNull(server.state.findMember("newplayer"))
    }
}
