/*
 * Exercises the My tab of the main screen: the member's figures and labels, the wallet refresh,
 * the rows that open other screens or web pages, the roll room, the language choice, logout and an
 * expired session. Each test signs in through toMy and then changes the server's state or taps a
 * view. It then reads the next started intent, the shown dialog or the values the app stores, such
 * as token, language and amount.
 */
package com.kotlin.sbapp.ui.my

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LaunchActivity
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.PopWebViewActivity
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.ui.bank.BankCardActivity
import com.kotlin.sbapp.ui.personal.PersonalMsgActivity
import com.kotlin.sbapp.ui.withdrawal.WithdrawalActivity
import com.kotlin.sbapp.utils.ApiInfo
import com.kotlin.sbapp.utils.AppContent
import com.kotlin.sbapp.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MyFragmentTest : MyAreaTest() {

    @Test
    fun theMyTabShowsTheMembersMoneyNameLogoLanguageAndVersionAndRefreshesTheWallet() {
        val my = toMy()
        val view = my.requireView()
        // The withdrawable amount goes through the fragment's own formatString and the point
        // wallet through Utils.formatString; both are checked against 1500.0.
        assertEquals(my.formatString(1500.0), view.text(R.id.member_can_withdrawal))
        assertEquals(Utils.formatString(1500.0), view.text(R.id.point_wallet))
        assertEquals("Lucky Juan", view.text(R.id.member_name))
        // the greeting is readable on the orange header
        assertTrue(ColorUtils.calculateContrast(view.findViewById<TextView>(R.id.textView24).currentTextColor, my.requireContext().getColor(R.color.orange_f7931e)) >= 4.5)
        assertEquals(my.getString(R.string.language_select_en), view.findViewById<View>(R.id.change_language_view).text(R.id.item_right_text))
        assertEquals("1.4.2", view.text(R.id.version_name))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.roll_room_view).visibility)
        waitFor { view.findViewById<ImageView>(R.id.big_logo).drawable != null }

        // Raising the balance on the server and tapping refresh must update the wallet text and
        // BaseApp.amount, which keeps two decimals: 2345.5 becomes 2345.50.
        server.state.members[0].balance = 2345.5
        view.click(R.id.refresh_user_wallet)
        waitFor { view.text(R.id.member_wallet) == my.formatString(2345.5) }
        assertEquals("2345.50", BaseApp.amount)
    }

    @Test
    fun aBrandWithoutRollRoomHidesItsRow() {
        // enable_roll is set to 0 in the launch data before sign-in, so the brand permissions the
        // app loads hide both the roll room row and its under line.
        server.data["launch"].asJsonObject["brand"].asJsonObject["permissionInfo"].asJsonObject.addProperty("enable_roll", 0)
        val view = toMy().requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.roll_room_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.under_line6).visibility)
    }

    @Test
    fun eachRowOpensItsScreenOrPageWithItsTitle() {
        val my = toMy()
        val view = my.requireView()
        val url = app.getURL()!!
        // Taps the row, takes the next started intent and checks its class and its url and title
        // extras. The page and title default to null for screens that take neither.
        fun opens(id: Int, type: Class<*>, page: String? = null, title: Int? = null): Intent {
            view.click(id)
            val intent = started()
            assertEquals(type.name, intent.component?.className)
            assertEquals(page, intent.getStringExtra("url"))
            assertEquals(title?.let { my.getString(it) }, intent.getStringExtra("title"))
            return intent
        }
        opens(R.id.account_Detail_group, MyDataOverViewActivity::class.java)
        opens(R.id.partner_icon, TitleWebViewActivity::class.java, url.partner, R.string.text_official_partner)
        opens(R.id.main_wallet_detail_view, PopWebViewActivity::class.java, url.transaction, R.string.toolbar_main_wallet_center)
        opens(R.id.bet_detail_view, PopWebViewActivity::class.java, url.bet, R.string.toolbar_bet_detail)
        opens(R.id.manage_bank_view, BankCardActivity::class.java)
        opens(R.id.personal_data_view, PersonalMsgActivity::class.java)
        opens(R.id.recommand_friend_view, PopWebViewActivity::class.java, url.user_friend, R.string.recommand_friend)
        opens(R.id.bonus_center_view, PopWebViewActivity::class.java, url.task, R.string.bonus_center_title)
        opens(R.id.notify_center_view, PopWebViewActivity::class.java, url.letter, R.string.toolbar_notify_msg)
        // The deposit page is built from the host, the current token and the language en.
        opens(R.id.view_deposite, TitleWebViewActivity::class.java,
            "${app.hostUrl}/web/payment/deposit?token=${BaseApp.userToken}&language=en", R.string.toolbar_title_deposit)
        opens(R.id.view_withdraw, WithdrawalActivity::class.java)
        opens(R.id.view_transfer, PopWebViewActivity::class.java, url.wallet, R.string.wallet_center)
        opens(R.id.vip_center_view, TitleWebViewActivity::class.java, url.vip_prize, R.string.vip_canter)
        // Customer service leaves the app through a view intent that carries the brand's customer
        // service link.
        view.click(R.id.customer_icon)
        val service = started()
        assertEquals(Intent.ACTION_VIEW, service.action)
        assertEquals(app.getBrandData()!!.urlInfo.csUrl, service.dataString)

        // The rules screen is run from its intent to check that its web view loads the rule page
        // under the withdraw rule title.
        val rules = Robolectric.buildActivity(WithdrawRuleActivity::class.java, opens(R.id.info_user_wallet, WithdrawRuleActivity::class.java)).setup().get()
        assertEquals(rules.getString(R.string.my_withdraw_rule_title), rules.text(R.id.toolbar_title))
        assertEquals(url.rule, shadowOf(rules.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun theRollRoomIsLaunchedThenItsPageOpens() {
        val my = toMy()
        my.requireView().click(R.id.roll_room_view)
        val page = started(PopWebViewActivity::class.java)
        assertEquals("${server.baseUrl}/web/roll-room?token=${BaseApp.userToken}", page.getStringExtra("url"))
        assertEquals(my.getString(R.string.roll_room_title), page.getStringExtra("title"))
        // The app keeps the roll room address it opened in rollUrl.
        assertEquals(page.getStringExtra("url"), app.rollUrl)
    }

    @Test
    fun choosingALanguageRestartsTheAppInIt() {
        val my = toMy()
        my.requireView().click(R.id.change_language_view)
        val dialog = ShadowDialog.getLatestDialog()
        val languages = dialog.findViewById<RadioGroup>(R.id.language_group)
        // There is one radio button per Language_select value; the first is checked and the second
        // carries the language_select_ph label.
        assertEquals(AppContent.Language_select.values().size, languages.childCount)
        assertTrue((languages.getChildAt(0) as RadioButton).isChecked)
        assertEquals(my.getString(R.string.language_select_ph), (languages.getChildAt(1) as RadioButton).text.toString())

        // Picking the second language closes the dialog, restarts through LaunchActivity and
        // finishes the main screen. It also stores ph as both the language code and the selected
        // enum value.
        languages.getChildAt(1).performClick()
        assertFalse(dialog.isShowing)
        started(LaunchActivity::class.java)
        assertTrue(main.isFinishing)
        assertEquals("ph", BaseApp.language)
        assertEquals(AppContent.Language_select.ph, AppContent.SELECT_LANGUAGE)
    }

    /** The tab's observers are set up once, so coming back to it before logging out opens one login screen. */
    @Test
    fun logoutFetchesThePagesWithoutTokenLogsOutAndOpensLoginOnceAfterAReturnToTheTab() {
        val my = toMy()
        // Pausing and resuming the main screen acts as leaving the tab and coming back before
        // logging out.
        mainController.pause().resume()
        my.requireView().click(R.id.btn_logout)
        waitFor { main.isFinishing }
        // Drains every intent started so far, until nextStartedActivity returns null; exactly one
        // LoginActivity must be among them.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(LoginActivity::class.java.name), opened)
        assertEquals("", BaseApp.userToken)
        assertFalse(app.getIsLogin())
        assertEquals(ApiInfo.BOTTOM_HOME, app.bottomCount)
        // After logout the page addresses are rebuilt with an empty token, so the partner page
        // ends in token=&language=en.
        assertEquals("${server.baseUrl}/web/partner?token=&language=en", app.getURL()!!.partner)
    }

    @Test
    fun anExpiredSessionOnTheWalletRefreshShowsTheNoticeThatLeadsToLogin() {
        val my = toMy()
        // Clearing the member's tokens on the server makes the next wallet call fail as expired.
        // Confirming the notice opens login and finishes the main screen.
        server.state.members[0].tokens.clear()
        my.requireView().click(R.id.refresh_user_wallet)
        val notice = shownNotice()
        assertEquals("Your session has expired. Please sign in again.", notice.text(R.id.dialog_content))
        notice.findViewById<View>(R.id.btn_confirm).performClick()
        started(LoginActivity::class.java)
        assertTrue(main.isFinishing)
    }
}
