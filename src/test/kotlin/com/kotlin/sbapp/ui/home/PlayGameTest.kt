/*
 * Drives the home screen's game tiles and provider tabs and checks what each tap starts. With the
 * member's auto_to_game flag on, a tile launches at once. Without it, a confirm dialog offers to
 * go in, or first to move money from the main wallet into the game's wallet, and the test checks
 * both balances after the move.
 */
package com.kotlin.sbapp.ui.home

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.sbapp.R
import com.kotlin.sbapp.stub.homeDesk
import com.kotlin.sbapp.ui.game.GameMallActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayGameTest : HomeTestBase() {

    /** The game tile `index` of category row `row`. */
    private fun tile(row: Int, index: Int): View =
        home.viewBinding.gameCategoryRecyclerview.row(row).findViewById<RecyclerView>(R.id.gameListRecycler).row(index)

    @Test
    fun withAutoToGameAGameLaunchesAtOnceAndAProviderOfManyGamesOpensTheMall() {
        // Set before toHome so the signed-in member already carries the flag when the tile is
        // tapped.
        server.state.members[0].auto_to_game = 1
        toHome()
        tile(0, 0).performClick()
        assertLaunches(1001)
        home.viewBinding.tabPrivider.getTabAt(1)!!.select()
        dialog(R.id.providerRecyclerview).findViewById<RecyclerView>(R.id.providerRecyclerview).row(0)
            .findViewById<View>(R.id.game_list_layout).performClick()
        assertLaunches(2001)
        // The dialog closed itself for the launch; the next menu shows only its own providers.
        home.viewBinding.tabPrivider.getTabAt(0)!!.select()
        dialog(R.id.providerRecyclerview).findViewById<RecyclerView>(R.id.providerRecyclerview).row(1)
            .findViewById<View>(R.id.game_list_layout).performClick()
        val intent = started()
        assertEquals(GameMallActivity::class.java.name, intent.component?.className)
        assertEquals("Pragmatic Play", intent.getStringExtra("gameBrandTitle"))
        assertEquals("102", intent.getStringExtra("gameBrandCode"))
    }

    @Test
    fun theConfirmDialogGoesInOrMovesTheAmountIntoTheGameBeforeLaunching() {
        toHome()
        tile(0, 0).performClick()
        dialog(R.id.btnGoIn).click(R.id.btnGoIn)
        assertLaunches(1001)

        tile(0, 0).performClick()
        dialog(R.id.btnGoIn).click(R.id.btnTransfer)
        val transfer = dialog(R.id.editAmount)
        assertEquals("Main wallet: 1500.00", transfer.text(R.id.mainWallet))
        assertEquals("Game wallet: 0.00", transfer.text(R.id.gameBalance))
        // With no amount entered, Sure only reveals the error text.
        transfer.click(R.id.btnSure)
        assertEquals(View.VISIBLE, transfer.findViewById<View>(R.id.errorText).visibility)
        // More than the main wallet holds: the stand-in refuses and the notice says why.
        transfer.findViewById<EditText>(R.id.editAmount).setText("5000")
        transfer.click(R.id.btnSure)
        assertEquals("Your main wallet holds less than 5000.00.", notice())
        dialog(R.id.btn_confirm).click(R.id.btn_confirm)

        // The third try moves 200 in: 1500 minus 200 leaves 1300 in the main wallet and 200 in the
        // game's wallet, and then the game launches.
        tile(0, 0).performClick()
        dialog(R.id.btnGoIn).click(R.id.btnTransfer)
        dialog(R.id.editAmount).apply {
            findViewById<EditText>(R.id.editAmount).setText("200")
            click(R.id.btnSure)
        }
        assertLaunches(1001)
        assertEquals(1300.0, server.state.members[0].balance, 0.001)
        assertEquals(200.0, server.homeDesk.gameWallets["1/101"]!!, 0.001)
    }
}
