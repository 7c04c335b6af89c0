/*
 * Checks the home page of MainTwoActivity under Robolectric, covering what it loads and where each
 * of its entries leads. Most tests start from toHome with a remembered login or as a guest. The
 * maintenance test goes through launch and the guest button instead. Actions go through the
 * fragment's view binding or the drawer views. Results are read with the base helpers: started()
 * and assertStarts take the next intent, dialog() and notice() take the latest dialog, and row()
 * with waitUntil waits for lists that fill asynchronously. Before the screen loads, server.route
 * can replace the answer for a path, server.state holds member data, and server.calls counts the
 * requests made to each path.
 */
package com.kotlin.sbapp.ui.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.activity.MaintainActivity
import com.kotlin.sbapp.activity.PopWebViewActivity
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.KeepYourVipCustomView
import com.kotlin.sbapp.ui.bank.BankCardActivity
import com.kotlin.sbapp.ui.daily.DailyActivity
import com.kotlin.sbapp.ui.game.GameMallActivity
import com.kotlin.sbapp.ui.my.MyDataOverViewActivity
import com.kotlin.sbapp.ui.personal.PersonalMsgActivity
import com.kotlin.sbapp.stub.EmptyError
import com.kotlin.sbapp.stub.homeDesk
import com.kotlin.sbapp.stub.ok
import com.kotlin.sbapp.ui.withdrawal.WithdrawalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class HomeScreenTest : HomeTestBase() {

    /**
     * The labels sit in each tab's custom view under home_tab_text. A tab without a custom view
     * would throw here.
     */
    private fun TabLayout.texts() = (0 until tabCount).map { getTabAt(it)!!.customView!!.text(R.id.home_tab_text) }

    @Test
    fun theHomePageLoadsBannerMenusCategoriesQuickBarShowOffBetsAndTournament() {
        val b = toHome().viewBinding
        val banner = b.includeHomeBanner
        // Three banners give three adapter pages and one indicator dot each.
        assertEquals(3, banner.bannerView.adapter!!.count)
        assertEquals(3, banner.dotsIndicator.childCount)
        val page = banner.bannerView.currentItem
        // Advancing the clock 4000 ms moves the carousel one page on and wraps at the end. From
        // page 2, for example, (2 + 1) % 3 = 0.
        settle(4000)
        assertEquals((page + 1) % 3, banner.bannerView.currentItem)
        assertTrue(banner.dotsIndicator.getChildAt(banner.bannerView.currentItem).isSelected)
        // A TextView marquee scrolls only while selected. The text starts with the announcements
        // joined by runs of spaces.
        assertTrue(b.homeMarqueeView.isSelected && b.homeMarqueeView.text.startsWith("Welcome to the brand! Play responsibly.     Check in"))
        assertEquals(listOf("Slots", "Live Casino", "Sports"), b.tabPrivider.texts())
        // The search button's label carries the count of searchable games, 8, which the game
        // search dialog later lists.
        assertEquals(home.getString(R.string.text_search_games, "8"), b.searchgame.text.toString())
        // Each category row gets its own games; the show-off row keeps the last four bets, each
        // named from the games of its provider.
        val list = b.gameCategoryRecyclerview
        // Each of the first three category rows loads its own games, giving 3, 4 and 2.
        waitUntil { (0..2).map { list.row(it).findViewById<RecyclerView>(R.id.gameListRecycler).adapter!!.itemCount } == listOf(3, 4, 2) }
        assertEquals("Hot Games", list.row(0).text(R.id.topTitle))
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.progressBar).visibility)
        val bets = list.row(4).findViewById<RecyclerView>(R.id.showoffRecyclerView)
        waitUntil { (0..3).map { bets.row(it).text(R.id.showOffGame) } == listOf("Gates of Olympus", "Boxing King", "Sexy Baccarat Lobby", "Sweet Bonanza") }
        // The win amount is shown with a grouping comma.
        assertEquals("Won 1,200", bets.row(1).text(R.id.showOffWin))
        // The quick bar shows the "app" entries and opens to the width of all of them.
        assertEquals(4, b.quickBarRecyclerView.adapter!!.itemCount)
        b.expandBar.performClick()
        settle(500)
        // Expanded, the bar takes the width of its invisible full-size copy. Collapsed again, it
        // is narrower.
        assertEquals(b.expandBarInvible.width, b.expandBar.width)
        b.expandBar.performClick()
        settle(500)
        assertTrue(b.expandBar.width < b.expandBarInvible.width)
    }

    @Test
    fun theHeaderShowsTheMemberAndWalletWhichRefreshesAndFollowsTheSocket() {
        val top = toHome().viewBinding.includeTopPartner
        // The header fills in from the signed-in member, with the 1500 balance shown as "1,500".
        waitUntil { top.userName.text == "Lucky Juan" && top.userWallet.text == "1,500" }
        assertEquals(View.VISIBLE, top.alreadyLoginGroup.visibility)
        assertEquals(View.GONE, top.viewNotlogin.visibility)
        // The balance is changed on the server and then reloaded with the refresh icon. 564.3 is
        // shown without a grouping comma or padded decimals.
        server.state.members[0].balance = 564.3
        top.imageView12.performClick()
        waitUntil { top.userWallet.text == "564.3" }
        // updateHomeGold writes the given text into the header at once, since the check that
        // follows does not wait.
        main.updateHomeGold("99")
        assertEquals("99", top.userWallet.text.toString())
    }

    @Test
    fun aGuestSeesTheLoginPromptWhichOpensLoginAsDoesPlayingAGame() {
        val b = toHome(loggedIn = false).viewBinding
        assertEquals(View.VISIBLE, b.includeTopPartner.viewNotlogin.visibility)
        // For a guest, the logged-in group is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, b.includeTopPartner.alreadyLoginGroup.visibility)
        b.includeTopPartner.viewNotlogin.performClick()
        assertStarts(LoginActivity::class.java)
        val games = b.gameCategoryRecyclerview.row(0).findViewById<RecyclerView>(R.id.gameListRecycler)
        games.row(0).performClick()
        // A guest playing a game is sent to login instead of the game.
        assertStarts(LoginActivity::class.java)
    }

    @Test
    fun theDrawerOpensAndEachEntryOpensItsPageWithItsTitle() {
        toHome()
        // The drawer animates open, so the test records whether it ever reached STATE_SETTLING
        // instead of checking that it is open.
        var opening = false
        main.mDrawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                opening = opening || newState == DrawerLayout.STATE_SETTLING
            }
        })
        home.viewBinding.includeTopPartner.iconDrawer.performClick()
        assertTrue(opening)
        val url = BaseApp.getInstance().getURL()!!
        val pages = listOf(
            Triple(R.id.item_transfer, url.wallet, R.string.text_transfer),
            Triple(R.id.item_bonus, url.event, R.string.toolbar_title_event),
            Triple(R.id.item_wallet_detail, url.transaction, R.string.toolbar_main_wallet_center),
            Triple(R.id.item_bet_detail, url.bet, R.string.toolbar_bet_detail),
            Triple(R.id.item_bonus_center, url.task, R.string.bonus_center_title),
            Triple(R.id.item_recommand_friend, url.user_friend, R.string.recommand_friend)
        )
        // Each of these entries opens PopWebViewActivity with its page URL and its title as
        // extras.
        for ((id, page, title) in pages) {
            main.findViewById<View>(id).performClick()
            val intent = started()
            assertEquals(PopWebViewActivity::class.java.name, intent.component?.className)
            assertEquals(page, intent.getStringExtra("url"))
            assertEquals(main.getString(title), intent.getStringExtra("title"))
        }
        // The VIP center opens TitleWebViewActivity, and only its URL is checked.
        main.findViewById<View>(R.id.item_vip_center).performClick()
        started().let {
            assertEquals(TitleWebViewActivity::class.java.name, it.component?.className)
            assertEquals(url.vip_prize, it.getStringExtra("url"))
        }
        // These entries open native activities rather than web pages.
        for ((id, type) in listOf(R.id.item_withdrawal to WithdrawalActivity::class.java, R.id.item_setting_bank to BankCardActivity::class.java,
                R.id.item_personal_msg to PersonalMsgActivity::class.java)) {
            main.findViewById<View>(id).performClick()
            assertStarts(type)
        }
        // The account detail's keep-your-VIP counters: deposit 2000 of 500 and bets 6000 of 2500, both met.
        main.findViewById<View>(R.id.item_account_detail).performClick()
        val detail = next(MyDataOverViewActivity::class.java)
        val left = detail.findViewById<KeepYourVipCustomView>(R.id.custom_left)
        // The counter reads "achieved/required", so 2000 deposited against 500 needed means the
        // deposit goal is met.
        waitUntil { left.text(R.id.keep_number) == "2000/500" }
        assertEquals(detail.getString(R.string.home_keep_vip_deposit), left.text(R.id.keep_content))
        // Comparing constantState matches the drawable resource rather than the object instance.
        assertEquals(detail.getDrawable(R.drawable.ic_completed)!!.constantState, left.findViewById<View>(R.id.icon_complete).background.constantState)
    }

    /**
     * On a 640dp tall screen the category list cannot show every row, so selecting a category tab
     * has to scroll.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theSearchDialogsFilterByNameAndTheTabsOpenMenusOrScrollToTheirRow() {
        val b = toHome().viewBinding
        b.btnProvider.performClick()
        var dialog = dialog(R.id.searchProviderListRecyclerview)
        val providers = dialog.findViewById<RecyclerView>(R.id.searchProviderListRecyclerview)
        assertEquals(5, providers.adapter!!.itemCount)
        // The filter ignores case: "JI" narrows five providers to the one named Jili.
        dialog.findViewById<EditText>(R.id.searchMenuText).setText("JI")
        assertEquals(1, providers.adapter!!.itemCount)
        providers.row(0).performClick()
        started().let {
            assertEquals(GameMallActivity::class.java.name, it.component?.className)
            assertEquals("Jili", it.getStringExtra("gameBrandTitle"))
            // The brand code is passed as a string extra.
            assertEquals("101", it.getStringExtra("gameBrandCode"))
        }
        // closed by the back key, it lists each provider once when opened again
        dialog.onBackPressed()
        b.btnProvider.performClick()
        dialog(R.id.searchProviderListRecyclerview).run {
            assertEquals(5, findViewById<RecyclerView>(R.id.searchProviderListRecyclerview).adapter!!.itemCount)
            onBackPressed()
        }

        b.searchgame.performClick()
        dialog = dialog(R.id.searchGameListRecyclerview)
        val games = dialog.findViewById<RecyclerView>(R.id.searchGameListRecyclerview)
        waitUntil { games.adapter!!.itemCount == 8 }
        // The lowercase "bonanza" still matches "Sweet Bonanza".
        dialog.findViewById<EditText>(R.id.searchMenuText).setText("bonanza")
        assertEquals("Sweet Bonanza", games.row(0).text(R.id.menuName))
        games.row(0).performClick()
        // Clicking a game asks for confirmation first. Cancelling leaves the search dialog open
        // for the back key.
        dialog(R.id.btnGoIn).click(R.id.btnCancel)
        dialog.onBackPressed()
        b.searchgame.performClick()
        dialog(R.id.searchGameListRecyclerview).run {
            assertEquals(8, findViewById<RecyclerView>(R.id.searchGameListRecyclerview).adapter!!.itemCount)
            onBackPressed()
        }

        // Selecting provider tab 1 opens the provider dialog set to Live Casino, which has two
        // providers.
        b.tabPrivider.getTabAt(1)!!.select()
        dialog = dialog(R.id.providerRecyclerview)
        assertEquals("Live Casino", dialog.findViewById<View>(R.id.selectMenuLayout).text(R.id.selectMenuText))
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.providerRecyclerview).adapter!!.itemCount)
        // The menu list opens as a dropdown. Picking Sports relabels the selector, narrows the
        // list to one provider and hides the dropdown.
        dialog.click(R.id.selectMenuLayout)
        val menus = dialog.findViewById<RecyclerView>(R.id.menuInListRecyclerview)
        assertEquals(View.VISIBLE, menus.visibility)
        menus.row(2).performClick()
        assertEquals("Sports", dialog.findViewById<View>(R.id.selectMenuLayout).text(R.id.selectMenuText))
        assertEquals(1, dialog.findViewById<RecyclerView>(R.id.providerRecyclerview).adapter!!.itemCount)
        assertEquals(View.GONE, menus.visibility)
        dialog.click(R.id.icClose)

        val rows = b.gameCategoryRecyclerview.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // At first no more than rows 0 and 1 are fully visible, and selecting category tab 2
        // starts a smooth scroll towards its row.
        assertTrue(rows.findLastVisibleItemPosition() < 2)
        b.tabCategory.getTabAt(2)!!.select()
        assertTrue(rows.isSmoothScrolling)

        // A refused search whose answer has no body stops the loading all the same.
        server.route("game") { throw EmptyError(502) }
        b.searchgame.performClick()
        // The loading overlay must close even on this failure.
        waitUntil { !main.loadingDialog.isShowing }
    }

    @Test
    fun theShowOffBetsArePolledOnceAMinute() {
        val path = "game/get-show-off-game-bets"
        // Every poll gets an empty list of bets.
        server.route(path) { ok(emptyList<Any>()) }
        toHome()
        // Each poll's answer has no bets; the polls must not multiply with them.
        for (expected in 1..3) {
            // 65 seconds is past one minute, so exactly one more poll is due.
            if (expected > 1) settle(65_000)
            waitUntil { (server.calls[path] ?: 0) >= expected }
            // Short real sleeps between settles let answers from background threads arrive. If an
            // empty answer started extra polls, the count would exceed the one expected.
            repeat(20) { settle(); Thread.sleep(20) }
        }
        // Three minutes of polling give exactly three requests.
        assertEquals(3, server.calls[path])
    }

    @Test
    fun bannerQuickBarAndCategoryLinksOpenTheirPages() {
        val b = toHome().viewBinding
        val token = BaseApp.userToken
        // Carousel: DailyAttend opens the daily attendance, other links a titled web page with the token.
        val carousel = b.includeHomeBanner.bannerView.adapter!!
        // The pages are built straight from the carousel adapter so each one can be clicked
        // without swiping.
        fun page(position: Int) = carousel.instantiateItem(FrameLayout(main), position) as View
        page(0).performClick()
        assertStarts(DailyActivity::class.java)
        page(1).performClick()
        started().let {
            assertEquals(TitleWebViewActivity::class.java.name, it.component?.className)
            // The web link gets the member's token appended as a query parameter.
            assertEquals(server.baseUrl + "/web/welcome-bonus?token=$token", it.getStringExtra("url"))
        }
        // Quick bar, opened: _self in the app with the token, _blank in the browser with {TOKEN} replaced.
        b.expandBar.performClick()
        settle(500)
        val quick = b.quickBarRecyclerView
        // Row 2 is a _self entry and opens in the app with the token. Row 3 is a _blank entry and
        // opens the browser with {TOKEN} replaced.
        quick.row(2).performClick()
        assertEquals(server.baseUrl + "/web/vip-club?token=$token", started().getStringExtra("url"))
        quick.row(3).performClick()
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(server.baseUrl + "/web/partner?token=$token", it.dataString)
        }
        // DailyBox without a GCash card: the bottom notice, whose button opens the bank cards.
        quick.row(0).performClick()
        // Without a GCash card, the DailyBox entry shows this notice instead of opening the box.
        assertEquals("Please remember to link your Gcash card.", notice())
        dialog(R.id.btn_confirm).click(R.id.btn_confirm)
        // Confirming the notice opens the bank cards.
        assertStarts(BankCardActivity::class.java)
        // The category banners follow their own open type.
        val banners = b.gameCategoryRecyclerview.row(3).findViewById<RecyclerView>(R.id.gameListRecycler)
        // Category row 3 holds two banners, and the first opens a web page with the token.
        assertEquals(2, banners.adapter!!.itemCount)
        banners.row(0).findViewById<View>(R.id.ivGameImg).performClick()
        assertEquals(server.baseUrl + "/web/slots-race?token=$token", started().getStringExtra("url"))
    }

    @Test
    fun theTournamentButtonOpensTheChampionDialogWhoseSidesOpenTheirRanking() {
        // The movable tournament button opens the champion dialog.
        toHome().viewBinding.moveableView.performClick()
        val dialog = dialog(R.id.rankingLeft)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.rankingRight).visibility)
        dialog.click(R.id.rankingRight)
        started().let {
            assertEquals(TitleWebViewActivity::class.java.name, it.component?.className)
            // The right side adds "&type=2" to the championship URL and uses the tournament title.
            assertEquals(BaseApp.getInstance().getURL()!!.championship + "&type=2", it.getStringExtra("url"))
            assertEquals(main.getString(R.string.title_tournament), it.getStringExtra("title"))
        }
        // The dialog closes once a side has been chosen.
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aForbiddenEventHostOpensTheMaintenancePage() {
        // With the event host closed, the home page sends the user to maintenance.
        server.homeDesk.eventHostOpen = false
        launch()
        next(LoginActivity::class.java).findViewById<View>(R.id.not_login_guest_in).performClick()
        next(MainTwoActivity::class.java)
        // The main screen starts MaintainActivity as soon as it runs.
        assertStarts(MaintainActivity::class.java)
    }
}
