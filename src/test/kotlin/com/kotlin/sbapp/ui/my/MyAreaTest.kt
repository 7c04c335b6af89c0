package com.kotlin.sbapp.ui.my

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kotlin.sbapp.AppTestBase
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.stub.Member
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the My tab, data overview, recommend-a-friend and personal data tests share. */
abstract class MyAreaTest : AppTestBase() {
    lateinit var mainController: ActivityController<MainTwoActivity>
    val main: MainTwoActivity get() = mainController.get()
    /** Starts the app with a remembered login of [member]; LaunchActivity signs in and opens the main screen. */
    fun toMain(member: Member = server.state.members[0]): MainTwoActivity {
        rememberLogin(member.username, member.password)
        launch()
        mainController = Robolectric.buildActivity(MainTwoActivity::class.java, started(MainTwoActivity::class.java)).setup()
        return main
    }

    /** Signs in and opens the My tab, once it shows the withdrawable amount and the points. */
    fun toMy(member: Member = server.state.members[0]): MyFragment {
        toMain(member)
        main.findViewById<View>(R.id.navMy).performClick()
        val my = shown(MyFragment::class.java)
        waitFor { my.requireView().text(R.id.member_can_withdrawal).isNotEmpty() && my.requireView().text(R.id.point_wallet).isNotEmpty() }
        shadowOf(app).clearNextStartedActivities()
        return my
    }

    /** The page the main screen's navigation host shows, once it is a [type]. */
    fun <T : Fragment> shown(type: Class<T>): T {
        var page: Fragment? = null
        waitFor {
            page = main.supportFragmentManager.findFragmentById(R.id.mainContainer)?.childFragmentManager?.primaryNavigationFragment
            type.isInstance(page) && page!!.view != null
        }
        return type.cast(page)!!
    }

    /** The next intent the app starts. */
    fun started(): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    fun started(type: Class<out Activity>): Intent = started().also { assertEquals(type.name, it.component?.className) }

    /** The notice shown last (a dialog with a content text), once it is showing. */
    fun shownNotice(): Dialog {
        waitFor { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.dialog_content) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    fun View.click(id: Int) = findViewById<View>(id).performClick()

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The number of a summary cell (deposit, withdrawal, ...) or of a keep-VIP counter. */
    fun View.number(id: Int): String = findViewById<View>(id).run {
        (findViewById<TextView>(R.id.summary_number) ?: findViewById(R.id.keep_number)).text.toString()
    }
}
