/*
 * Tests the game mall both as GameMallActivity, opened from home's show-all link or provider
 * search, and as GameMallFragment navigated to inside the main screen. Each path waits until the
 * grid holds the expected number of games before tapping rows. A guest is sent to login, and
 * auto_to_game launches at once. Otherwise a dialog offers to go in or to move money from the main
 * wallet first. Balances and game wallets are checked in the server state, and each error ends
 * with a notice and the loading overlay hidden.
 */
package com.kotlin.sbapp.ui.game

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.GameWebViewActivity
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MaintainActivity
import com.kotlin.sbapp.repository.result.GameProviderResult
import com.kotlin.sbapp.stub.StubError
import com.kotlin.sbapp.stub.homeDesk
import com.kotlin.sbapp.stub.ok
import com.kotlin.sbapp.ui.home.HomeTestBase
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The game mall, GameMallActivity from the home page and GameMallFragment in the main screen. */
class GameMallTest : HomeTestBase() {

    /** Home's "show all" of the Slots row (category 2). */
    private fun showAllSlots() =
        home.viewBinding.gameCategoryRecyclerview.row(1).findViewById<View>(R.id.showallText).performClick()

    /**
     * member decides whether home opens signed in; the Slots mall holds four games.
     */
    private fun mallOfSlots(member: Boolean): GameMallActivity {
        toHome(loggedIn = member)
        showAllSlots()
        return mall(4)
    }

    /** Home's provider search, its first provider: Jili (101), with three games. */
    private fun mallOfJili(): GameMallActivity {
        toHome()
        home.viewBinding.btnProvider.performClick()
        dialog(R.id.searchProviderListRecyclerview).findViewById<RecyclerView>(R.id.searchProviderListRecyclerview)
            .row(0).performClick()
        return mall(3)
    }

    /**
     * Games load asynchronously, so this returns the started mall only once its adapter reports
     * the expected count.
     */
    private fun mall(games: Int) = next(GameMallActivity::class.java).also { waitUntil { it.grid.adapter?.itemCount == games } }

    private val Activity.grid: RecyclerView get() = findViewById(R.id.game_mall_recyclerview)

    private fun Dialog.enter(amount: String) {
        findViewById<EditText>(R.id.editAmount).setText(amount)
        click(R.id.btnSure)
    }

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map { row(it).text(R.id.tvGameName) }

    /**
     * Drawables are compared by constantState, because getDrawable returns a new instance on each
     * call.
     */
    private fun assertBadge(drawable: Int, row: View) =
        assertEquals(row.context.getDrawable(drawable)!!.constantState, row.findViewById<View>(R.id.brandImg).background.constantState)

    @Test
    fun aCategoryShowsItsGamesUnderItsTitleAndAGuestTappingOneIsSentToLogin() {
        // Gives the fifth home game TOP as its category tag, so the grid holds a game tagged with
        // neither HOT nor NEW.
        server.data["home"].asJsonObject["games"].asJsonArray[4].asJsonObject.add("brand_game_category_id", JsonArray().apply { add("TOP") })
        val mall = mallOfSlots(member = false)
        assertEquals(View.VISIBLE, mall.findViewById<View>(R.id.include_toolbar).visibility)
        assertEquals("Slots", mall.text(R.id.toolbar_title))
        // Home hands over its providers in their sort order.
        assertEquals(listOf(102, 101, 201, 202, 301),
            mall.intent.getParcelableArrayListExtra<GameProviderResult.Data>("gameProvider")!!.map { it.id })
        assertEquals(listOf("Super Ace", "Fortune Gems", "Gates of Olympus", "Sweet Bonanza"), mall.grid.names())
        assertBadge(R.drawable.item_game_hot, mall.grid.row(0))
        assertBadge(R.drawable.item_game_new, mall.grid.row(1))
        assertNull(mall.grid.row(3).findViewById<View>(R.id.brandImg).background)
        // The HOT row, bound again to a game whose first tag is neither HOT nor NEW, loses its badge.
        val recycled = mall.grid.findViewHolderForAdapterPosition(0)!!
        @Suppress("UNCHECKED_CAST")
        (mall.grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(recycled, 3)
        assertNull(recycled.itemView.findViewById<View>(R.id.brandImg).background)
        waitUntil { mall.grid.row(0).findViewById<ImageView>(R.id.ivGameImg).drawable != null }

        mall.grid.row(0).performClick()
        assertStarts(LoginActivity::class.java)
    }

    @Test
    fun aProviderShowsItsGamesUnderItsNameAndAutoToGameLaunchesAtOnce() {
        // auto_to_game 1 skips the confirm dialog.
        server.state.members[0].auto_to_game = 1
        val mall = mallOfJili()
        assertEquals("Jili", mall.text(R.id.toolbar_title))
        assertEquals(listOf("Super Ace", "Fortune Gems", "Boxing King"), mall.grid.names())

        mall.grid.row(2).performClick()
        assertLaunches(1003)
    }

    @Test
    fun theConfirmDialogGoesInOrMovesTheAmountIntoTheGameBeforeLaunching() {
        val mall = mallOfJili()
        mall.grid.row(0).performClick()
        // Going in launches game 1001 without moving any money.
        dialog(R.id.btnGoIn).click(R.id.btnGoIn)
        assertLaunches(1001)

        mall.grid.row(0).performClick()
        dialog(R.id.btnGoIn).click(R.id.btnTransfer)
        val transfer = dialog(R.id.editAmount)
        // Both wallets are formatted to two decimals: 1500.00 in the main wallet and 0.00 in the
        // game.
        assertEquals(mall.getString(R.string.home_main_wallet, "1500.00"), transfer.text(R.id.mainWallet))
        assertEquals(mall.getString(R.string.home_game_wallet, "0.00"), transfer.text(R.id.gameBalance))
        assertFalse(mall.loadingDialog.isShowing)
        // More than the main wallet holds: the stand-in refuses, the notice says why, nothing opens.
        transfer.enter("5000")
        assertEquals("Your main wallet holds less than 5000.00.", notice())
        assertFalse(mall.loadingDialog.isShowing)
        // Dismissing the notice returns to the grid with nothing launched.
        dialog(R.id.btn_confirm).click(R.id.btn_confirm)

        mall.grid.row(0).performClick()
        dialog(R.id.btnGoIn).click(R.id.btnTransfer)
        // 200 moves out of the 1500 into the 1/101 game wallet, leaving 1300, and then the game
        // launches.
        dialog(R.id.editAmount).enter("200")
        assertLaunches(1001)
        assertEquals(1300.0, server.state.members[0].balance, 0.001)
        assertEquals(200.0, server.homeDesk.gameWallets["1/101"]!!, 0.001)

        // Gold info without data: the transfer stops there, and so does the loading.
        server.route("payment/gold-info") { ok(null) }
        mall.grid.row(0).performClick()
        dialog(R.id.btnGoIn).click(R.id.btnTransfer)
        // The wait fails if the overlay stays up after the transfer stops.
        waitUntil { !mall.loadingDialog.isShowing }
    }

    @Test
    fun backFromTheGameTheMallLeavesItWithTheReturnedGameId() {
        server.state.members[0].auto_to_game = 1
        val left = AtomicReference<String>()
        // Records the game_id of each leave request so the test can wait for it.
        server.route("game/leave") { call -> call.member(); left.set(call["game_id"]); ok(null) }
        val mall = mallOfJili()
        mall.grid.row(1).performClick()
        val request = assertLaunches(1002)
        val game = Robolectric.buildActivity(GameWebViewActivity::class.java, request).setup().get()
        // Going back finishes the game page with a result intent, which is handed to the mall as
        // RESULT_OK.
        game.onBackPressed()
        assertTrue(game.isFinishing)

        shadowOf(mall).receiveResult(request, Activity.RESULT_OK, shadowOf(game).resultIntent)
        waitUntil { left.get() == "1002" }
    }

    @Test
    fun theToolbarGoesBackAndOpensCustomerService() {
        val mall = mallOfSlots(member = false)
        mall.findViewById<View>(R.id.customer_icon).performClick()
        val service = started()
        assertEquals(Intent.ACTION_VIEW, service.action)
        assertEquals(app.brandData!!.urlInfo.csUrl, service.dataString)

        mall.findViewById<View>(R.id.back_arrow).performClick()
        assertTrue(mall.isFinishing)
    }

    @Test
    fun theFragmentShowsAProvidersGamesInTheMainScreenAndMovesTheAmountBeforeLaunching() {
        toHome()
        main.findNavController(R.id.mainContainer)
            .navigate(R.id.gameMallFragment, bundleOf("gameBrandTitle" to "Jili", "gameBrandCode" to "101"))
        var fragment: GameMallFragment? = null
        // The fragment sits in the nav host's child manager; the loop waits until it exists and
        // has a view.
        waitUntil {
            fragment = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!
                .childFragmentManager.fragments.firstOrNull() as? GameMallFragment
            fragment?.view != null
        }
        val page = fragment!!.requireView()
        assertEquals("Jili", page.text(R.id.title1))
        val grid = page.findViewById<RecyclerView>(R.id.game_mall_recyclerview)
        waitUntil { grid.adapter?.itemCount == 3 }
        assertEquals(listOf("Super Ace", "Fortune Gems", "Boxing King"), grid.names())

        grid.row(0).performClick()
        dialog(R.id.btnGoIn).click(R.id.btnTransfer)
        val transfer = dialog(R.id.editAmount)
        // The loading overlay is gone while the dialog asks for the amount.
        assertFalse(main.loadingDialog.isShowing)
        transfer.enter("100")
        assertLaunches(1001)
        // 100 moved out of 1500 leaves 1400.
        assertEquals(1400.0, server.state.members[0].balance, 0.001)
    }

    @Test
    fun maintenanceClosesTheMallAndARefusedLaunchIsShown() {
        toHome()
        // With maintenance on, the mall opens, finishes itself and starts MaintainActivity with
        // the server's maintenance message.
        server.state.maintenance = true
        showAllSlots()
        val closed = next(GameMallActivity::class.java)
        val page = started()
        assertEquals(MaintainActivity::class.java.name, page.component?.className)
        assertEquals(server.state.maintenanceMessage, page.getStringExtra("content"))
        assertTrue(closed.isFinishing)

        server.state.maintenance = false
        // Every launch is now refused with a 400, whose message becomes the notice.
        server.route("game/launch") { throw StubError(400, "This game is closed for now.") }
        showAllSlots()
        val mall = mall(4)
        mall.grid.row(0).performClick()
        dialog(R.id.btnGoIn).click(R.id.btnGoIn)
        assertEquals("This game is closed for now.", notice())
        assertFalse(mall.loadingDialog.isShowing)
    }
}
