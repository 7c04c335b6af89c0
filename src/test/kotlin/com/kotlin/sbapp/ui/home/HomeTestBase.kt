package com.kotlin.sbapp.ui.home

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.sbapp.AppTestBase
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.GameWebViewActivity
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.base.BaseApp
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the home, daily, gold box and game mall tests share: the way to the home page and view lookups. */
@Config(qualifiers = "w360dp-h1800dp")
abstract class HomeTestBase : AppTestBase() {
    lateinit var main: MainTwoActivity
    lateinit var home: HomeFragment

    /**
     * Starts the app: with a remembered login it signs in by itself and opens the main screen;
     * without one, the login screen's guest button does. Waits until the home page has loaded.
     */
    fun toHome(loggedIn: Boolean = true): HomeFragment {
        if (loggedIn) {
            rememberLogin(server.state.members[0].username, server.state.members[0].password)
            launch()
        } else {
            launch()
            next(LoginActivity::class.java).findViewById<View>(R.id.not_login_guest_in).performClick()
        }
        main = next(MainTwoActivity::class.java)
        home = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!
            .childFragmentManager.fragments[0] as HomeFragment
        val b = home.viewBinding
        waitUntil {
            b.tabPrivider.tabCount == 3 && b.tabCategory.tabCount == 3 && b.moveableView.visibility == View.VISIBLE &&
                b.quickBarRecyclerView.adapter!!.itemCount == 4 && b.searchgame.text.contains("8")
        }
        // The brand's announcement pops up over the main screen; it is closed first.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        return home
    }

    /** Runs the main looper with the clock moving, so that frames, layout and animations happen. */
    fun settle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun waitUntil(done: () -> Boolean) = waitFor { settle(); done() }

    /** The next activity the app starts, as its intent; the activity itself is not run. */
    fun started(): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** The dialog shown last, once it holds a view with `id` (the loading overlay never does). */
    fun dialog(id: Int): Dialog {
        waitUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    /** The notice (OneBtnTitleContentDialog) shown last: its text. */
    fun notice(): String = dialog(R.id.dialog_content).text(R.id.dialog_content)

    fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The row at `position` of a list, once laid out. */
    fun RecyclerView.row(position: Int): View {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun assertStarts(type: Class<*>) = assertEquals(type.name, started().component?.className)

    /** The game page started next: the launch's URL and the game id. */
    fun assertLaunches(gameId: Int): Intent = started().also {
        assertEquals(GameWebViewActivity::class.java.name, it.component?.className)
        assertEquals("${server.baseUrl}/play/game-$gameId?token=${BaseApp.userToken}", it.getStringExtra("url"))
        assertEquals(gameId.toString(), it.getStringExtra("game_id"))
    }
}
