/*
 * Drives WithdrawalFragment, reached by navigating the main screen's controller to
 * navigation_withdrawal, through the same flows as the activity test. Cards are chosen from a
 * target list: one row per card, then the manage row, and a to-main row after those while the
 * commission wallet is selected. The helpers read whatever root holds, so open() sets it, and the
 * tests reset it whenever a new fragment view is shown. Here the success and missing-card messages
 * come with the md_ text and button ids, and the other messages with btn_confirm.
 */
package com.kotlin.sbapp.ui.withdrawal

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.sbapp.R
import com.kotlin.sbapp.stub.StubError
import com.kotlin.sbapp.ui.bank.AddBankCardFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The withdrawal page inside the main screen (navigation destination navigation_withdrawal, which
 * no code of the app opens; the tests navigate to it).
 */
class WithdrawalFragmentTest : MoneyTestBase() {
    private lateinit var root: View

    /**
     * targets is the expected number of target rows, one per card plus the manage row: 2 with one
     * card, 1 with none.
     */
    private fun open(targets: Int): WithdrawalFragment {
        toMain()
        Navigation.findNavController(main, R.id.mainContainer).navigate(R.id.navigation_withdrawal)
        val page = shown(WithdrawalFragment::class.java)
        root = page.requireView()
        wallets().count(2)
        targets().count(targets)
        return page
    }

    private fun wallets() = root.findViewById<RecyclerView>(R.id.wallet_recycler_view)

    private fun targets() = root.findViewById<RecyclerView>(R.id.withdrawal_recyclerview)

    private fun submit(amount: String, password: String) {
        root.type(R.id.withdrawal_edit_amount, amount)
        root.typeIn(R.id.withdrawal_edittext_password, password)
        root.click(R.id.btn_sure)
    }

    @Test
    fun walletsTargetsToMainWalletAndAWithdrawal() {
        addCard(7, "BDO Unibank", "001234567890")
        open(targets = 2)
        assertEquals("Main wallet", wallets().row(0).text(R.id.wallet_name))
        assertEquals(listOf("BDO Unibank", "管理银行卡"), (0..1).map { targets().row(it).text(R.id.withdrawal_bank) })
        assertEquals(app.getString(R.string.withdrawal_limit_text, 100, 1500), root.text(R.id.withdrawal_limited))
        root.click(R.id.withdrawal_all)
        assertEquals("1500", root.text(R.id.withdrawal_edit_amount))

        wallets().tap(1)
        // The commission wallet adds the to-main row as the third target; moving 100 through it
        // makes the main balance 1500 + 100 = 1600.
        targets().count(3)
        targets().tap(2)
        root.type(R.id.withdrawal_edit_amount, "100")
        root.click(R.id.btn_sure)
        dialogSaying("100.00 has been moved to the main wallet.", R.id.md_text_message).click(R.id.md_button_positive)
        assertEquals(1600.0, member.balance, 0.001)

        // Back on the main wallet, the to-main row has gone and the card is the target again.
        wallets().tap(0)
        targets().count(2)
        submit("600", "123456")
        val preview = dialog(R.id.trade_fee)
        // At the 1% fee, 600 gives 594.0 received, and the main balance falls from 1600 to 1000.
        assertEquals("You receive: 594.0", preview.text(R.id.trade_actual_amount))
        preview.click(R.id.btn_confirm)
        dialogSaying("Your withdrawal of 600.00 has been submitted.", R.id.md_text_message).click(R.id.md_button_positive)
        assertEquals(1000.0, member.balance, 0.001)
        waitUntil { page() !is WithdrawalFragment }
    }

    @Test
    fun theManageRowAddsACardAndComesBack() {
        open(targets = 1)
        // With no card the manage row is the only target, and tapping it opens the add-card form.
        targets().tap(0)
        val form = shown(AddBankCardFragment::class.java).requireView()
        form.typeIn(R.id.custom_bank_name, "BPI")
        form.typeIn(R.id.custom_branch, "Ortigas")
        form.typeIn(R.id.custom_account_name, "Juan Dela Cruz")
        form.typeIn(R.id.custom_card_number, "1122334455")
        form.click(R.id.btn_sure)
        dialogSaying("The card has been added.").click(R.id.btn_confirm)
        root = shown(WithdrawalFragment::class.java).requireView()
        targets().count(2)
        // The new card is listed before the manage row, and the stored card carries bank id 12
        // although only a bank name was typed.
        assertEquals("BPI", targets().row(0).text(R.id.withdrawal_bank))
        assertEquals(12, (member.bank_cards.single()["bank_id"] as Number).toInt())
    }

    @Test
    fun aDeniedCheckAndAMissingCard() {
        addCard(7, "BDO Unibank", "001234567890")
        open(targets = 2)
        submit("50", "123456")
        dialogSaying("The amount must be between 100 and 1500.").click(R.id.btn_confirm)
        // The cards are cleared while the page stays open; the next submit finds none and opens
        // the add-card form.
        member.bank_cards.clear()
        submit("200", "123456")
        dialogSaying("Please add a bank card before withdrawing.", R.id.md_text_message).click(R.id.md_button_positive)
        shown(AddBankCardFragment::class.java)
    }

    @Test
    fun theWalletsAndWithdrawAllDoNotWaitForWhatHasNotArrived() {
        // With the card list request failing with 503, the wallets still load, and the commission
        // wallet still sets the 50-250 range.
        server.route("bank") { throw StubError(503, "The card list is not available.") }
        toMain()
        val pages = Navigation.findNavController(main, R.id.mainContainer)
        pages.navigate(R.id.navigation_withdrawal)
        root = shown(WithdrawalFragment::class.java).requireView()
        wallets().count(2)
        wallets().tap(1)
        assertEquals(app.getString(R.string.withdrawal_limit_text, 50, 250), root.text(R.id.withdrawal_limited))

        server.route("payment/withdrawal-wallet") { throw StubError(503, "The wallets are not available.") }
        pages.navigate(R.id.navigation_withdrawal)
        // Opening the page again makes a new fragment, so the test waits for a view other than the
        // old root before using it; with the wallet request also failing, withdraw-all has no
        // amount to use and leaves the field empty.
        waitUntil { page()?.view?.let { it != root } == true }
        root = page()!!.requireView()
        root.click(R.id.withdrawal_all)
        assertEquals("", root.text(R.id.withdrawal_edit_amount))
    }
}
