package com.kotlin.sbapp.ui.deposit

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.sbapp.AppTestBase
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.customview.EditTextCustomView
import com.kotlin.sbapp.stub.Member
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The way to the deposit screens from the app's start, and the lookups the deposit tests share. */
abstract class DepositTestBase : AppTestBase() {

    /** Starts the app, signs in on the login screen and returns the main screen. */
    fun signIn(username: String = "player01", password: String = "abc12345"): MainTwoActivity {
        launch()
        val login = next(LoginActivity::class.java)
        login.findViewById<EditTextCustomView>(R.id.custom_edit_username).editText.setText(username)
        login.findViewById<EditTextCustomView>(R.id.custom_edit_password).editText.setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
        return next(MainTwoActivity::class.java)
    }

    /** Opens the deposit page through the Deposit tab; returns it once a form shows. */
    fun openDeposit(main: MainTwoActivity): DepositFragment {
        main.findViewById<View>(R.id.navDeposite).performClick()
        var page: DepositFragment? = null
        waitFor {
            page = main.supportFragmentManager.findFragmentById(R.id.mainContainer)
                ?.childFragmentManager?.fragments?.lastOrNull() as? DepositFragment
            page?.view != null && page!!.viewBinding.normalLayout.visibility == View.VISIBLE
        }
        return page!!
    }

    fun member(name: String): Member = server.state.findMember(name)!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps row [position] once it is laid out. */
    fun RecyclerView.tap(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun RecyclerView.row(position: Int): View {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The latest showing dialog whose view [id] reads [text]. */
    fun dialogSaying(text: String, id: Int = R.id.dialog_content): Dialog {
        var found: Dialog? = null
        try {
            waitFor {
                found = ShadowDialog.getShownDialogs()
                    .lastOrNull { it.isShowing && it.findViewById<TextView>(id)?.text?.toString() == text }
                found != null
            }
        } catch (e: AssertionError) {
            val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .map { it.findViewById<TextView>(id)?.text }
            throw AssertionError("No dialog says \"$text\"; showing: $shown")
        }
        return found!!
    }

    /** The latest showing dialog that holds view [id]. */
    fun dialogWith(id: Int): Dialog {
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    }

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Dialog.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** The next started intent that [matches], skipping the others. */
    fun started(matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitFor {
            while (found == null) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                if (matches(intent)) found = intent
            }
            found != null
        }
        return found!!
    }

    fun startedActivity(type: Class<*>): Intent = started { it.component?.className == type.name }

    fun startedView(): Intent = started { it.action == Intent.ACTION_VIEW }

    fun TextView.str(): String = text.toString()
}
