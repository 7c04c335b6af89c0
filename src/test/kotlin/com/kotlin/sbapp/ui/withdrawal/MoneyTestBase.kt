package com.kotlin.sbapp.ui.withdrawal

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.kotlin.sbapp.AppTestBase
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.customview.EditTextCustomView
import com.kotlin.sbapp.customview.EditTextGreyBorderCustomView
import com.kotlin.sbapp.stub.Member
import com.kotlin.sbapp.ui.deposit.DepositFragment
import com.kotlin.sbapp.ui.my.MyFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The way from the app's start to the deposit, withdrawal and bank card screens, and the lookups
 * their tests share.
 */
abstract class MoneyTestBase : AppTestBase() {
    lateinit var main: MainTwoActivity
    val member: Member get() = server.state.members[0]

    /**
     * Starts the app with the remembered login of [who] (player01 by default): LaunchActivity signs
     * in and opens the main screen. Once started, the same main screen is returned.
     */
    fun toMain(who: Member = member): MainTwoActivity {
        if (this::main.isInitialized) return main
        rememberLogin(who.username, who.password)
        launch()
        main = next(MainTwoActivity::class.java)
        return main
    }

    /** The page the main screen's navigation host shows. */
    fun page(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.mainContainer)?.childFragmentManager?.primaryNavigationFragment

    fun <T : Fragment> shown(type: Class<T>): T {
        waitUntil { type.isInstance(page()) && page()!!.view != null }
        return type.cast(page())!!
    }

    /** Opens the deposit page through the Deposit tab; returns it once a form shows. */
    fun openDeposit(): DepositFragment {
        toMain().findViewById<View>(R.id.navDeposite).performClick()
        val page = shown(DepositFragment::class.java)
        waitUntil { page.viewBinding.normalLayout.visibility == View.VISIBLE }
        return page
    }

    /** Opens the My tab, taps its row [id] and runs the activity that starts, which must be a [type]. */
    fun <T : Activity> fromMy(id: Int, type: Class<T>): ActivityController<T> {
        main.findViewById<View>(R.id.navMy).performClick()
        val my = shown(MyFragment::class.java)
        shadowOf(app).clearNextStartedActivities()
        my.requireView().findViewById<View>(id).performClick()
        return Robolectric.buildActivity(type, started(type)).setup()
    }

    /** A card of [owner] as the stand-in keeps it. */
    fun addCard(id: Int, bank: String, number: String, owner: Member = member) {
        owner.bank_cards.add(mutableMapOf(
            "id" to id, "bank_id" to 10, "bank_name" to bank, "account_name" to owner.name, "card_number" to number,
            "brand_id" to 1, "member_id" to owner.id, "branch" to "Makati", "currency" to "PHP", "is_default" to 1,
            "status" to 1, "created_at" to 1700000000, "updated_at" to 1700000000, "isSelect" to false
        ))
    }

    /** Runs the main looper with the clock moving (frames, layout) until [done] holds. */
    fun waitUntil(done: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** The next activity the app starts, as its intent. */
    fun started(): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** The next activity the app starts, as its intent; it must be a [type]. */
    fun started(type: Class<*>): Intent = started().also { assertEquals(type.name, it.component?.className) }

    fun RecyclerView.count(n: Int) = waitUntil { adapter?.itemCount == n }

    fun RecyclerView.row(position: Int): View {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps row [position] and lets the page settle. */
    fun RecyclerView.tap(position: Int) {
        row(position).performClick()
        waitUntil { true }
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Maya's payment asks for three more fields, so that its four are wider than the screen. */
    fun mayaAsksForMore() {
        val fields = server.data["deposit"].asJsonObject["types"].asJsonArray[1].asJsonObject["payments"].asJsonArray[0]
            .asJsonObject["others"].asJsonObject["another_field"].asJsonArray
        for (name in listOf("maya_name", "maya_email", "maya_city")) {
            fields.add(JsonObject().apply { addProperty("label", name); addProperty("name", name) })
        }
    }

    /** Types [values] into a payment's extra fields, one a row, scrolling to each as a user does. */
    fun RecyclerView.fill(vararg values: String) = values.forEachIndexed { i, value ->
        scrollToPosition(i)
        row(i).findViewById<EditTextGreyBorderCustomView>(R.id.deposit_edittext_other).editText.setText(value)
    }

    fun TextView.str(): String = text.toString()

    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        waitUntil { true }
    }

    fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun View.typeIn(id: Int, text: String) = findViewById<EditTextCustomView>(id).editText.setText(text)

    /** The showing dialog, shown last, that holds view [id]. */
    fun dialog(id: Int): Dialog {
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    }

    /** The showing dialog whose view [id] (a notice's text by default) reads [text]. */
    fun dialogSaying(text: String, id: Int = R.id.dialog_content): Dialog {
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(id)?.text?.toString() == text } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<TextView>(id)?.text?.toString() == text }
    }

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        waitUntil { true }
    }
}
