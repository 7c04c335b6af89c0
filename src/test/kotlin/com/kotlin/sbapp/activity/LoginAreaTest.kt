package com.kotlin.sbapp.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.kotlin.sbapp.AppTestBase
import com.kotlin.sbapp.R
import com.kotlin.sbapp.customview.EditTextCustomView
import com.kotlin.sbapp.customview.PhoneEditTextCustomView
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the launch, login, register and password tests share: the way to the login screen and view lookups. */
abstract class LoginAreaTest : AppTestBase() {

    /** Starts the app with no saved login and follows it to the login screen. */
    fun toLogin(): LoginActivity {
        launch()
        return next(LoginActivity::class.java)
    }

    /** The next intent the app starts, without running the activity (the main screen belongs to other tests). */
    fun nextIntent(): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    fun assertStarts(type: Class<out Activity>): Intent = nextIntent().also { assertEquals(type.name, it.component?.className) }

    fun Activity.edit(id: Int): EditTextCustomView = findViewById(id)

    fun Activity.phone(id: Int = R.id.custom_edit_phonenumber): PhoneEditTextCustomView = findViewById(id)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The dialog shown last, once it is showing; the loading overlay does not count. */
    fun shownDialog(): Dialog {
        waitFor { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.loading) == null } == true }
        return ShadowDialog.getLatestDialog()
    }

    fun Dialog.text(id: Int = R.id.dialog_content): String = findViewById<TextView>(id).text.toString()

    /** Fills the login form and presses Log in. */
    fun LoginActivity.logIn(username: String, password: String) {
        edit(R.id.custom_edit_username).editText.setText(username)
        edit(R.id.custom_edit_password).editText.setText(password)
        click(R.id.btn_login)
    }
}
