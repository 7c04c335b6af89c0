/*
 * Drives WithdrawalActivity through its main flows against the test server and the member record.
 * Each test adds cards with addCard and opens the page from the My tab with open(). It then types,
 * taps and checks the views, the dialogs, the screens started and the balances afterwards. The
 * numbers follow from a main wallet of 1500 and a commission wallet of 250, as the limit texts and
 * withdraw-all results show, with minimums of 100 and 50. open() reassigns page each time, and
 * root reads that page's window, so the helpers act on the page opened last.
 */
package com.kotlin.sbapp.ui.withdrawal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.stub.withdrawDesk
import com.kotlin.sbapp.ui.bank.BankCardActivity
import com.kotlin.sbapp.ui.personal.PersonalMsgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The withdrawal page, opened from the My tab. */
class WithdrawalActivityTest : MoneyTestBase() {
    private lateinit var page: WithdrawalActivity
    /**
     * A getter, so each use reads the window of whichever page open() assigned last.
     */
    private val root: View get() = page.window.decorView

    /** Opens the page and waits for its wallets and card list. */
    private fun open(cards: Int = 1): WithdrawalActivity {
        toMain()
        page = fromMy(R.id.view_withdraw, WithdrawalActivity::class.java).get()
        wallets().count(2)
        // Waits until page.data holds the expected number of cards before any check reads the card
        // box; the test that clears the cards passes 0.
        waitUntil { page.data.size == cards }
        return page
    }

    private fun wallets() = root.findViewById<RecyclerView>(R.id.wallet_recycler_view)

    private fun submit(amount: String, password: String) {
        root.type(R.id.withdrawal_edit_amount, amount)
        root.typeIn(R.id.withdrawal_edittext_password, password)
        root.click(R.id.btn_sure)
    }

    @Test
    fun walletsCardsAndWithdrawAll() {
        addCard(7, "BDO Unibank", "001234567890")
        addCard(8, "Metrobank", "987654321")
        open(cards = 2)
        assertEquals(page.getString(R.string.text_withdraw), root.text(R.id.toolbar_title))
        assertEquals(listOf("Main wallet", "1500.00"), listOf(wallets().row(0).text(R.id.wallet_name), wallets().row(0).text(R.id.wallet_amount)))
        assertTrue(wallets().row(0).isSelected)
        assertEquals("Commission wallet", wallets().row(1).text(R.id.wallet_name))
        // For the main wallet the range is 100 to 1500, the same 1500 that withdraw-all enters
        // below.
        assertEquals(page.getString(R.string.withdrawal_limit_text, 100, 1500), root.text(R.id.withdrawal_limited))
        // The first card is chosen by default and labelled with its bank and the last three digits
        // of its number, so 001234567890 gives 890.
        assertEquals("BDO Unibank (890)", root.findViewById<View>(R.id.select_bank_card).text(R.id.withdrawal_bank))
        val toMain = root.findViewById<View>(R.id.withdrawal_to_main)
        assertEquals(View.GONE, toMain.visibility)
        root.findViewById<RecyclerView>(R.id.event_recycler_view).count(1)

        // The commission wallet shows the to-main target and narrows the range to 50-250;
        // withdraw-all then enters its whole 250.
        wallets().tap(1)
        assertEquals(View.VISIBLE, toMain.visibility)
        assertEquals(page.getString(R.string.withdrawal_take_to_main), toMain.text(R.id.withdrawal_bank))
        assertEquals(page.getString(R.string.withdrawal_limit_text, 50, 250), root.text(R.id.withdrawal_limited))
        root.click(R.id.withdrawal_all)
        assertEquals("250", root.text(R.id.withdrawal_edit_amount))

        wallets().tap(0)
        assertEquals(View.GONE, toMain.visibility)
        root.click(R.id.withdrawal_all)
        assertEquals("1500", root.text(R.id.withdrawal_edit_amount))

        root.click(R.id.select_bank_card)
        // The second row of the card dialog is Metrobank, and its number 987654321 gives 321.
        dialog(R.id.bank_recyclerview).findViewById<RecyclerView>(R.id.bank_recyclerview).tap(1)
        assertEquals("Metrobank (321)", root.findViewById<View>(R.id.select_bank_card).text(R.id.withdrawal_bank))
    }

    @Test
    fun aCheckedWithdrawalLowersTheBalanceAndOpensTheWithdrawPage() {
        addCard(7, "BDO Unibank", "001234567890")
        open()
        // An empty password is caught on the page itself: the error shows under the password
        // field, without a dialog.
        submit("1000", "")
        assertEquals(page.getString(R.string.withdrawal_password), root.findViewById<View>(R.id.withdrawal_edittext_password).text(R.id.error_text))

        submit("1000", "123456")
        val preview = dialog(R.id.trade_fee)
        // The fee is 1% here: 1000 gives 10.0, leaving 990.0.
        assertEquals(listOf("Card: 001234567890", "Amount: 1000", "Fee: 10.0", "You receive: 990.0"),
            listOf(R.id.trade_card_number, R.id.trade_amount, R.id.trade_fee, R.id.trade_actual_amount).map { preview.text(it) })
        preview.click(R.id.btn_confirm)
        dialogSaying("Your withdrawal of 1000.00 has been submitted.").click(R.id.btn_confirm)
        // After both confirmations the main balance is 1500 - 1000 = 500, and the server's last
        // withdrawal names card 7, the id given to addCard, as a string.
        assertEquals(500.0, member.balance, 0.001)
        assertEquals("7", server.withdrawDesk.withdrawals.last()["member_bank_id"])
        val web = started(TitleWebViewActivity::class.java)
        assertEquals(app.getURL()!!.withdraw, web.getStringExtra("url"))
    }

    @Test
    fun theCommissionGoesToTheMainWallet() {
        addCard(7, "BDO Unibank", "001234567890")
        open()
        wallets().tap(1)
        // The transfer is submitted with no password typed: 100 leaves the commission wallet (250
        // - 100 = 150) and joins the main one (1500 + 100 = 1600).
        root.click(R.id.withdrawal_to_main)
        assertTrue(root.findViewById<View>(R.id.withdrawal_to_main).isSelected)
        root.type(R.id.withdrawal_edit_amount, "100")
        root.click(R.id.btn_sure)
        dialogSaying("100.00 has been moved to the main wallet.")
        assertEquals(1600.0, member.balance, 0.001)
        assertEquals(150.0, server.withdrawDesk.commission[1]!!, 0.001)
    }

    @Test
    fun manageCardsAndTheEventBannerOpenTheirScreens() {
        addCard(7, "BDO Unibank", "001234567890")
        open()
        root.findViewById<RecyclerView>(R.id.event_recycler_view).tap(0)
        // The banner opens event 51 under the host URL, with the user token as a query parameter.
        assertEquals("${app.hostUrl}/web/event/51?token=${BaseApp.userToken}", started(TitleWebViewActivity::class.java).getStringExtra("url"))
        root.click(R.id.manage_bank_card)
        started(BankCardActivity::class.java)
        assertTrue(page.isFinishing)
    }

    @Test
    fun refusalsShowTheirReasonAndMissingDataLeadsToItsScreen() {
        addCard(7, "BDO Unibank", "001234567890")
        open()
        // 50 is under the minimum of 100 and is refused with no preview, while the wrong password
        // 654321 is refused only after the preview is confirmed; the balance stays at 1500.
        submit("50", "123456")
        dialogSaying("The amount must be between 100 and 1500.").click(R.id.btn_confirm)
        submit("200", "654321")
        dialog(R.id.trade_fee).click(R.id.btn_confirm)
        dialogSaying("The withdrawal password is incorrect.").click(R.id.btn_confirm)
        assertEquals(1500.0, member.balance, 0.001)

        // No card: the card box is hidden, and the check sends the member to the bank cards.
        member.bank_cards.clear()
        open(cards = 0)
        assertEquals(View.GONE, root.findViewById<View>(R.id.select_bank_card).visibility)
        submit("200", "123456")
        dialogSaying("Please add a bank card before withdrawing.").click(R.id.btn_confirm)
        started(BankCardActivity::class.java)
        assertTrue(page.isFinishing)

        // No real name: to the personal data.
        addCard(7, "BDO Unibank", "001234567890")
        // The card is added again because the list was cleared above, so only the empty name
        // blocks the withdrawal.
        member.name = ""
        open()
        submit("200", "123456")
        dialogSaying("Please complete your personal information before withdrawing.").click(R.id.btn_confirm)
        started(PersonalMsgActivity::class.java)
        assertTrue(page.isFinishing)
    }
}
