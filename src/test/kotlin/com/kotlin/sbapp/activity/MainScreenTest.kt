/*
 * Tests the main screen (its tabs, drawer, announcement, activity results, back handling and
 * socket push) and the web screens it opens. toMain() reaches it as a guest through the login
 * screen's guest entry or as a member through a remembered login, and runs it with next(). Private
 * extensions read the navigation destination, the page fragment in mainContainer and the binding
 * groups, and find the WebView in a view tree so its shadow gives the last loaded URL and the
 * JSInterface bridge. Bridge calls a page would make from its own thread go through
 * onPageThread().
 */
package com.kotlin.sbapp.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.stub.Member
import com.kotlin.sbapp.stub.SocketPush
import com.kotlin.sbapp.stub.StubError
import com.kotlin.sbapp.stub.pushLetter
import com.kotlin.sbapp.stub.pushPoint
import com.kotlin.sbapp.ui.home.HomeFragment
import com.kotlin.sbapp.utils.AppContent
import com.kotlin.sbapp.ui.deposit.DepositFragment
import com.kotlin.sbapp.web.HeaderWebViewFragment
import io.socket.client.IO
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The main screen (tabs, drawer, dialogs, results, socket push) and the web screens. */
class MainScreenTest : LoginAreaTest() {

    /** The socket test trusts the stand-in's key for every later socket; no other test may. */
    @After
    fun forgetTheTrustingSocketClient() {
        // Both defaults are cleared after each test: one serves the socket's HTTP polling and the
        // other its websocket, so either one left set would carry the trusting client into later
        // tests.
        IO.setDefaultOkHttpCallFactory(null)
        IO.setDefaultOkHttpWebSocketFactory(null)
    }

    /** The main screen as a guest, or signed in as [member] through the remembered login. */
    private fun toMain(member: Member? = null): MainTwoActivity {
        // A guest enters through the login screen's guest entry; a member enters through a
        // remembered login, so launch signs in without the form.
        if (member == null) {
            toLogin().click(R.id.not_login_guest_in)
        } else {
            rememberLogin(member.username, member.password)
            launch()
        }
        return next(MainTwoActivity::class.java)
    }

    /**
     * Null until the navigation controller at mainContainer has a destination.
     */
    private val MainTwoActivity.destination get() = findNavController(R.id.mainContainer).currentDestination?.id
    private val MainTwoActivity.page: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.mainContainer)!!.childFragmentManager.fragments.firstOrNull()
    private val MainTwoActivity.tabs get() = viewBinding.appBarMain
    private val MainTwoActivity.drawer get() = viewBinding.includeDrawerlayout

    /**
     * A depth-first search: the view itself if it is a WebView, else the first WebView found among
     * its children in order, or null when the tree has none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    private fun View.loadedUrl(): String? = shadowOf(webView()!!).lastLoadedUrl
    /**
     * The object added to the WebView under the name JSInterface; callers cast it to the screen's
     * JSBridge type.
     */
    private fun View.bridge(): Any = shadowOf(webView()!!).getJavascriptInterface("JSInterface")

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** Runs [call] as a page calls its bridge: on a thread of the WebView's, not the main one. */
    private fun onPageThread(call: () -> Unit) {
        // The failure is caught on the other thread and rethrown here after join(), so an
        // exception or a failed assertion inside the call still fails the test; join() also makes
        // the call finish before the test goes on.
        var failure: Throwable? = null
        Thread { try { call() } catch (e: Throwable) { failure = e } }.apply { start(); join() }
        failure?.let { throw it }
    }

    /** The dialog whose content reads [text], once it shows. */
    private fun dialogWith(text: String): Dialog {
        // Searches every dialog shown in the test, not only the latest, since another dialog may
        // lie on top, and returns the newest one with that text.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.dialog_content)?.text.toString() == text } }
        return ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.dialog_content)?.text.toString() == text }
    }

    private fun MainTwoActivity.homeWallet() = findViewById<TextView>(R.id.userWallet).text.toString()

    /**
     * Casts the latest dialog, so callers first wait until it is a MaterialDialog.
     */
    private fun pressPositive() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    private fun MainTwoActivity.playGame(id: String): Intent {
        // Started with request code 3, so the game's result returns to the main screen under that
        // code.
        startActivityForResult(Intent(this, GameWebViewActivity::class.java).putExtra("url", "${server.baseUrl}/web/game/$id").putExtra("game_id", id), 3)
        return assertStarts(GameWebViewActivity::class.java)
    }

    @Test
    fun theMainScreenOpensOnHomeWithTheGuestRowsInTheDrawer() {
        val main = toMain()
        // The home page attaches after the screen's setup, so the test waits for it.
        waitFor { main.page is HomeFragment }
        assertEquals(R.id.navigation_home, main.destination)
        assertTrue(main.tabs.navHome.isActivated)
        assertFalse(main.tabs.navPromos.isActivated || main.tabs.navEvent.isActivated || main.tabs.navDeposite.isActivated || main.tabs.navMy.isActivated)
        assertEquals(View.VISIBLE, main.tabs.ivNavHome.visibility)
        // notSelectHomeGroup is hidden on home and shown on other tabs, as the promos check below
        // expects.
        assertEquals(View.GONE, main.tabs.notSelectHomeGroup.visibility)
        assertEquals(View.VISIBLE, main.drawer.groupNotLogin.visibility)
        assertEquals(View.GONE, main.drawer.groupLogin.visibility)
        assertEquals(R.id.en, main.drawer.radioGroup.checkedRadioButtonId)
    }

    @Test
    fun promosAndEventOpenTheirPagesAndDepositAndMyAskAGuestToLogIn() {
        val main = toMain()
        main.tabs.navPromos.performClick()
        waitFor { main.page is HeaderWebViewFragment }
        assertEquals(app.URL!!.user_friend, main.page!!.requireView().loadedUrl())
        assertTrue(main.tabs.navPromos.isActivated)
        assertEquals(View.VISIBLE, main.tabs.notSelectHomeGroup.visibility)

        main.tabs.navEvent.performClick()
        waitFor { main.page?.view?.loadedUrl() == app.URL!!.event }
        val page = main.page!!.requireView()
        page.findViewById<View>(R.id.partner_icon).performClick()
        val partner = assertStarts(TitleWebViewActivity::class.java)
        assertEquals(app.URL!!.partner, partner.getStringExtra("url"))
        // Called from a page thread, the bridge's openLogin still starts the login screen.
        onPageThread { (page.bridge() as HeaderWebViewFragment.JSBridge).openLogin() }
        assertStarts(LoginActivity::class.java)

        main.tabs.navDeposite.performClick()
        assertStarts(LoginActivity::class.java)
        // For a guest, Deposit and My open login instead, leave their tab unmarked and keep the
        // event page as the destination.
        assertFalse(main.tabs.navDeposite.isActivated)
        main.tabs.navMy.performClick()
        assertStarts(LoginActivity::class.java)
        assertEquals(R.id.webViewFragment, main.destination)
    }

    @Test
    fun aMemberSeesTheMemberRowsAndOpensDepositAndMy() {
        val member = server.state.members[0]
        val main = toMain(member)
        assertEquals(View.VISIBLE, main.drawer.groupLogin.visibility)
        assertEquals(View.GONE, main.drawer.groupNotLogin.visibility)

        main.tabs.navDeposite.performClick()
        waitFor { main.page is DepositFragment }
        assertTrue(main.tabs.navDeposite.isActivated)

        main.tabs.navMy.performClick()
        assertEquals(R.id.navigation_my, main.destination)
        assertTrue(main.tabs.navMy.isActivated)
    }

    @Test
    fun theDrawerLanguageIsKeptAndTheAppRestartsInIt() {
        val main = toMain()
        main.drawer.itemChangeLanguage.performClick()
        assertEquals(View.VISIBLE, main.drawer.radioGroup.visibility)
        main.drawer.ph.performClick()
        // Choosing ph sets the selected language, stores it and finishes the main screen so the
        // app starts again.
        assertEquals(AppContent.Language_select.ph, AppContent.SELECT_LANGUAGE)
        assertEquals("ph", BaseApp.language)
        assertTrue(main.isFinishing)

        val launch = next(LaunchActivity::class.java)
        // The ph choice is expected to appear in the configuration as the language tl, and the
        // login button to read in it.
        assertEquals("tl", launch.resources.configuration.locales[0].language)
        assertEquals("Mag-log in", next(LoginActivity::class.java).text(R.id.btn_login))
        // Page URLs are asked for again with language=ph.
        assertTrue(app.URL!!.partner.endsWith("&language=ph"))
    }

    @Test
    fun theDrawerLoginAndRegisterRowsOpenTheirScreens() {
        val main = toMain()
        main.openDrawerLayout()
        main.drawer.drawerLogin.performClick()
        assertStarts(LoginActivity::class.java)
        main.drawer.drawerRegister.performClick()
        assertStarts(RegisterActivity::class.java)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAnnouncementStaysAwayAfterDontShowAgainUntilItsTextChanges() {
        // Counts announcement dialogs by their btn_not_show button; the shown-dialog list grows
        // over the whole test, so the count covers every toMain() below.
        fun announcements() = ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.btn_not_show) != null }
        toMain()
        val notShow = dialogWith("Welcome to the brand!").findViewById<TextView>(R.id.btn_not_show)
        // the label's lines fit in the button, and the button in its row
        assertTrue(notShow.layout.height <= notShow.height && notShow.bottom <= (notShow.parent as View).height)
        notShow.performClick()
        assertTrue(BaseApp.notShowannoucement)

        toMain()
        // A second start shows no new announcement, so the count stays 1.
        assertEquals(1, announcements())

        val brand = server.data["launch"].asJsonObject["brand"].asJsonObject
        // New text in the brand's pop_announcement brings the announcement back despite the stored
        // flag, so a second one shows.
        brand["permissionInfo"].asJsonObject.addProperty("pop_announcement", "Server upgrade tonight.")
        toMain()
        dialogWith("Server upgrade tonight.")
        assertEquals(2, announcements())
    }

    @Test
    fun backFromAGameLeavesItAndShowsTheNewBalanceOnHome() {
        val member = server.state.members[0]
        val main = toMain(member)
        // The member's balance of 1500 shows on home grouped as 1,500.
        waitFor { main.page is HomeFragment && main.homeWallet() == "1,500" }
        val request = main.playGame("7")
        val game = start(GameWebViewActivity::class.java, request)
        // Changed before leaving the game, so the refresh on return reads 2345.5.
        member.balance = 2345.5
        game.fabBackHome.performClick()
        assertTrue(game.isFinishing)

        // The game's own result intent is handed back under the request it was started with.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(game).resultIntent)
        // The 2345.5 shows on home as 2,345.5, grouped and with no trailing zero, while
        // BaseApp.amount keeps two decimals, 2345.50.
        waitFor { main.homeWallet() == "2,345.5" }
        assertEquals("2345.50", BaseApp.amount)
    }

    @Test
    fun theOtherResultsOpenTheOverviewTheWalletPageAndTheMyTab() {
        val main = toMain(server.state.members[0])
        // Request 1 with OK opens the data overview.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, null)
        assertEquals(R.id.navigation_to_my_dataoverview, main.destination)

        shadowOf(main).callOnActivityResult(4, Activity.RESULT_CANCELED, null)
        // Request 4, even when canceled, opens the wallet page with the transaction URL and its
        // title.
        val wallet = assertStarts(PopWebViewActivity::class.java)
        assertEquals(app.URL!!.transaction, wallet.getStringExtra("url"))
        assertEquals(main.getString(R.string.toolbar_main_wallet_center), wallet.getStringExtra("title"))

        shadowOf(main).receiveResult(wallet, Activity.RESULT_CANCELED, null)
        // Canceling the wallet page lands on the My tab.
        assertEquals(R.id.navigation_my, main.destination)
    }

    @Test
    fun a403InTheMainScreenReturnsToHome() {
        // Every game/leave call now fails with 403.
        server.route("game/leave") { throw StubError(403, "Forbidden.") }
        val main = toMain(server.state.members[0])
        main.tabs.navMy.performClick()
        val request = main.playGame("7")
        // A game result with a gameID is expected to lead to that call, whose 403 brings the main
        // screen from My back to home.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("gameID", "7"))
        waitFor { main.destination == R.id.navigation_home }
        assertTrue(main.tabs.navHome.isActivated)
        assertFalse(main.tabs.navMy.isActivated)
    }

    @Test
    fun backClosesTheDrawerElseTwoPressesWithinTwoSecondsCloseTheApp() {
        val main = toMain()
        main.mDrawerLayout.openDrawer(GravityCompat.START, false)
        // With the drawer open, back shows no exit hint.
        main.onBackPressed()
        assertEquals(View.GONE, main.tabs.finishTheApp.visibility)
        main.mDrawerLayout.closeDrawer(GravityCompat.START, false)

        // With the drawer closed, the first back shows the exit hint.
        main.onBackPressed()
        assertEquals(View.VISIBLE, main.tabs.finishTheApp.visibility)
        // 2100 ms passes the two-second window, so the hint goes and the screen stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(View.GONE, main.tabs.finishTheApp.visibility)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        // Two presses within the window finish the screen.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theSocketPushesTheBalanceToHomeAndALetterWhoseButtonOpensTheLetterPage() {
        // A client that accepts the server's certificate, set for both the polling calls and the
        // websocket; the @After removes it.
        val trusting = SocketPush.trustingClient()
        IO.setDefaultOkHttpCallFactory(trusting)
        IO.setDefaultOkHttpWebSocketFactory(trusting)
        val member = server.state.members[0]
        val main = toMain(member)
        // The app logs its socket's connect event; a push sent before it would reach the app garbled.
        waitFor(20_000) { ShadowLog.getLogsForTag("Alba").any { it.msg == "Socket is Connect" } }
        // The starting balance must show before the push, so the change below comes from the push.
        waitFor { main.homeWallet() == "1,500" }

        member.balance = 564.3
        server.pushPoint(member)
        // A pushed balance of 564.3 shows as 564.3 on home and as 564.30 in BaseApp.amount.
        waitFor { main.homeWallet() == "564.3" }
        assertEquals("564.30", BaseApp.amount)

        server.pushLetter(member, "New letter", "Your bonus is ready.")
        // A pushed letter shows a dialog with its title and text, and its confirm button opens the
        // letter page titled toolbar_notify_msg.
        val letter = dialogWith("Your bonus is ready.")
        assertEquals("New letter", letter.text(R.id.dialog_title))
        letter.findViewById<View>(R.id.btn_confirm).performClick()
        val page = assertStarts(PopWebViewActivity::class.java)
        assertEquals(app.URL!!.letter, page.getStringExtra("url"))
        assertEquals(main.getString(R.string.toolbar_notify_msg), page.getStringExtra("title"))
        main.stopSocket()
    }

    @Test
    fun theGamePageLoadsGameAndChatAndAnswersItsBridge() {
        val member = server.state.members[0]
        val main = toMain(member)
        val request = main.playGame("7")
        // The controller is kept for the pause and resume below.
        val screen = Robolectric.buildActivity(GameWebViewActivity::class.java, request).setup()
        val game = screen.get()
        val web = game.findViewById<View>(R.id.web_view)
        val chat = game.findViewById<View>(R.id.web_view_chat)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView()!!.settings.mixedContentMode)
        assertEquals("${server.baseUrl}/web/game/7", web.loadedUrl())
        // The chat page loads the lobby room with the member's newest token.
        assertEquals("${server.baseUrl}/web/chat?room=lobby&token=${member.tokens.last()}", chat.loadedUrl())
        // A pause (the screen turned off) keeps the page for the resume.
        screen.pause().resume()
        assertFalse(shadowOf(web.webView()!!).wasDestroyCalled())

        val bridge = web.bridge() as GameWebViewActivity.JSBridge
        // Made visible first so chatClose's hiding can be seen; the hiding is not immediate, hence
        // the wait.
        chat.visibility = View.VISIBLE
        bridge.chatClose()
        waitFor { chat.visibility == View.INVISIBLE }
        onPageThread { bridge.depositFinish("Deposit received.") }
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        // After depositFinish, the positive button of its dialog finishes the game with gameID 7
        // in the result.
        pressPositive()
        assertTrue(game.isFinishing)
        assertEquals("7", shadowOf(game).resultIntent.getStringExtra("gameID"))

        val again = start(GameWebViewActivity::class.java, request)
        // A second game screen closed from its page finishes with RESULT_OK and the same gameID.
        onPageThread { (again.findViewById<View>(R.id.web_view).bridge() as GameWebViewActivity.JSBridge).gameClose() }
        waitFor { again.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertEquals("7", shadowOf(again).resultIntent.getStringExtra("gameID"))
    }

    @Test
    fun thePopUpPageShowsItsTitleOrNoneAndAnswersItsBridge() {
        val main = toMain()
        waitFor { main.page is HomeFragment }
        main.findViewById<View>(R.id.item_bonus).performClick()
        val pop = next(PopWebViewActivity::class.java)
        val web = pop.findViewById<View>(R.id.web_view)
        // The bonus item on home opens the pop-up page with the event URL and the event title.
        assertEquals(app.URL!!.event, web.loadedUrl())
        assertEquals(main.getString(R.string.toolbar_title_event), pop.text(R.id.toolbar_title))
        pop.click(R.id.customer_icon)
        val cs = nextIntent()
        assertEquals(Intent.ACTION_VIEW, cs.action)
        // The customer icon opens the brand's csUrl in a VIEW intent.
        assertEquals(app.brandData!!.urlInfo.csUrl, cs.dataString)
        val bridge = web.bridge() as PopWebViewActivity.JSBridge
        bridge.openLogin()
        assertStarts(LoginActivity::class.java)
        onPageThread { bridge.depositFinish("Deposit received.") }
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        pressPositive()
        waitFor { pop.isFinishing }

        val bare = start(PopWebViewActivity::class.java, Intent(main, PopWebViewActivity::class.java).putExtra("url", app.URL!!.letter).putExtra("title", ""))
        // An empty title hides the toolbar, and then its back arrow does not finish the screen;
        // with a title it does.
        assertEquals(View.GONE, bare.findViewById<View>(R.id.include_toolbar).visibility)
        bare.click(R.id.back_arrow)
        assertFalse(bare.isFinishing)
        val titled = start(PopWebViewActivity::class.java, Intent(main, PopWebViewActivity::class.java).putExtra("url", app.URL!!.letter).putExtra("title", "Notices"))
        titled.click(R.id.back_arrow)
        assertTrue(titled.isFinishing)
    }

    @Test
    fun theTitledPageAndThePlainPageShowTheirPageUnderTheirHeader() {
        val member = server.state.members[0]
        val main = toMain(member)
        waitFor { main.page is HomeFragment && main.homeWallet() == "1,500" }
        main.findViewById<View>(R.id.item_vip_center).performClick()
        val titled = next(TitleWebViewActivity::class.java)
        // The VIP item opens the titled page with vip_prize and the vip_canter title.
        assertEquals(app.URL!!.vip_prize, titled.findViewById<View>(R.id.web_view).loadedUrl())
        assertEquals(main.getString(R.string.vip_canter), titled.text(R.id.toolbar_title))
        titled.click(R.id.back_arrow)
        assertTrue(titled.isFinishing)

        val plain = start(WebViewActivity::class.java, Intent(main, WebViewActivity::class.java).putExtra("url", app.URL!!.partner))
        assertEquals(app.URL!!.partner, plain.findViewById<View>(R.id.web_view).loadedUrl())
        // The plain page's header shows the member's nickname and the balance with two decimals,
        // 1500.00.
        assertEquals(member.nickname, plain.text(R.id.toolbar_id))
        assertEquals("1500.00", plain.text(R.id.toolbar_amount))
        onPageThread { (plain.findViewById<View>(R.id.web_view).bridge() as WebViewActivity.JSBridge).openLogin() }
        assertStarts(LoginActivity::class.java)
    }
}
