/*
 * Tests the bank card list opened from the My tab and its two add forms, against member data held
 * in the server state. open reaches the screen through the main screen, then checks the title and
 * row count. add taps an add button, builds the form activity from the intent that tap started,
 * and submits it. Rows are read through the RecyclerView, while saved cards are checked on
 * member.bank_cards.
 */
package com.kotlin.sbapp.ui.bank

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.sbapp.R
import com.kotlin.sbapp.ui.withdrawal.MoneyTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The bank card screen, opened from the My tab, and its add-card and add-e-wallet forms. */
class BankCardActivityTest : MoneyTestBase() {
    /**
     * Kept as a controller so the list can be paused and resumed, which makes it show the cards
     * added since.
     */
    private lateinit var screen: ActivityController<BankCardActivity>
    private val root: View get() = screen.get().window.decorView

    private fun open(cards: Int) {
        toMain()
        screen = fromMy(R.id.manage_bank_view, BankCardActivity::class.java)
        assertEquals(app.getString(R.string.toolbar_title_bank_card), root.text(R.id.toolbar_title))
        cards().count(cards)
    }

    private fun cards() = root.findViewById<RecyclerView>(R.id.bank_card_recyclerview)

    /** Taps the add button [id], fills the form that opens with [fields] (view id to text) and saves it. */
    private fun <T : Activity> add(id: Int, type: Class<T>, fields: Map<Int, String>): T {
        root.click(id)
        // Robolectric does not launch a started intent on its own, so the form is built from that
        // intent here.
        val form = Robolectric.buildActivity(type, started(type)).setup().get()
        fields.forEach { (field, text) -> form.window.decorView.typeIn(field, text) }
        form.window.decorView.click(R.id.btn_sure)
        return form
    }

    @Test
    fun listsTheCardsAndDeletesOneAfterAsking() {
        addCard(7, "BDO Unibank", "001234567890")
        addCard(8, "Metrobank", "987654321")
        open(cards = 2)
        assertEquals(listOf("BDO Unibank", "Juan Dela Cruz", "001234567890"),
            listOf(R.id.bank_name, R.id.account_name, R.id.card_number).map { cards().row(0).text(it) })

        cards().row(0).click(R.id.btn_delete)
        // Cancel leaves both cards on the server; only the confirm after the second tap deletes.
        dialog(R.id.btn_cancel).click(R.id.btn_cancel)
        assertEquals(2, member.bank_cards.size)
        cards().row(0).click(R.id.btn_delete)
        dialog(R.id.btn_cancel).click(R.id.btn_confirm)
        cards().count(1)
        assertEquals("Metrobank", cards().row(0).text(R.id.bank_name))
        // The card with id 7 was deleted, leaving only id 8.
        assertEquals(listOf(8), member.bank_cards.map { (it["id"] as Number).toInt() })
    }

    @Test
    fun aBankCardAndAnEwalletAreAddedAndListed() {
        open(cards = 0)
        val bank = add(R.id.add_bankcard_btn, AddBankCardActivity::class.java, mapOf(
            R.id.custom_bank_name to "BDO Unibank", R.id.custom_branch to "Makati",
            R.id.custom_account_name to "Juan Dela Cruz", R.id.custom_card_number to "001234567890"))
        dialogSaying("The card has been added.").click(R.id.btn_confirm)
        assertTrue(bank.isFinishing)

        val wallet = add(R.id.add_ecwallet_btn, AddDigitalBankActivity::class.java, mapOf(
            R.id.custom_account_name to "Juan Dela Cruz", R.id.custom_account_number to "09171234567"))
        dialogSaying("The card has been added.").click(R.id.btn_confirm)
        assertTrue(wallet.isFinishing)

        // Without this pause and resume, the list would still show none of the cards added while
        // it was in the background.
        screen.pause().resume()
        cards().count(2)
        assertEquals(listOf("BDO Unibank", "GCash"), (0..1).map { cards().row(it).text(R.id.bank_name) })
        // The server records a different bank_id for the bank card form and the e-wallet form.
        assertEquals(listOf(10, 30), member.bank_cards.map { (it["bank_id"] as Number).toInt() })
    }

    @Test
    fun aRefusedCardShowsWhyAndTheFormStays() {
        open(cards = 0)
        val form = add(R.id.add_bankcard_btn, AddBankCardActivity::class.java, mapOf(
            R.id.custom_bank_name to "BDO Unibank", R.id.custom_account_name to "Juan Dela Cruz", R.id.custom_card_number to "12-34"))
        dialogSaying("Please enter a valid card number.").click(R.id.btn_confirm)
        // After a refusal, confirming the dialog leaves the form open and saves nothing.
        assertFalse(form.isFinishing)
        assertTrue(member.bank_cards.isEmpty())
    }
}
