/*
 * Drives the deposit page of the main screen: its deposit types, per-type limits, preset amounts
 * and bonus, the gateway and manual-transfer submissions, and error handling. openDeposit returns
 * the page, whose viewBinding and state (mDataList, price, priceIndex, mJoinBonus) the tests read
 * directly. Submissions are checked on screen, through the deposit desk's lastForm and through the
 * member's balance in the server state. Leaving the payment page without a result, or confirming
 * the transfer notice, opens the transaction web page.
 */
package com.kotlin.sbapp.ui.deposit

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.PopWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.stub.depositDesk
import com.kotlin.sbapp.stub.ok
import com.kotlin.sbapp.ui.withdrawal.MoneyTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The deposit page of the main screen (navigation_deposite). */
class DepositFragmentTest : MoneyTestBase() {

    @Test
    fun opensWithTheTypesAndEachTypeOpensItsForm() {
        val page = openDeposit()
        val b = page.viewBinding
        // deposit-type's three types, then the internal bank card entry
        assertEquals(listOf("gcash", "maya", "manual", "depositBank"), page.mDataList.map { it.code })
        // The adapter has one row for each mDataList entry, the bank card entry included.
        assertEquals(4, b.depositRecyclerview.adapter!!.itemCount)
        assertEquals(View.GONE, b.artificialLayout.visibility)
        // The first type, gcash, opens in the gateway layout with two channels listed and no
        // extra-field section.
        assertEquals(2, b.normalDepositRecyclerView.adapter!!.itemCount)
        assertEquals("Limit: 100 ~ 50000", b.depositLimitedNormal.str())
        assertEquals(View.GONE, b.layoutOther.visibility)
        // each preset carries the bonus of the deposit_v2 event's tier it falls in
        assertEquals(listOf("100", "500", "1000", "5000"), page.price.map { it.price })
        // The prize is a percentage: 100 and 500 fall in the 5% tier, and 1000 and 5000 fall in
        // the 10% tier.
        assertEquals(listOf("5", "5", "10", "10"), page.price.map { it.prize })
        // player01 has deposited before: no first-deposit notice
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.left_dialog_content) != null })

        // Switching to maya replaces the limits and presets and shows the extra-field section with
        // one row.
        b.depositRecyclerview.tap(1)
        assertEquals("Limit: 300 ~ 30000", b.depositLimitedNormal.str())
        assertEquals(View.VISIBLE, b.layoutOther.visibility)
        assertEquals(1, b.anotherfieldRecyclerView.adapter!!.itemCount)
        assertEquals(listOf("300", "1000", "3000"), page.price.map { it.price })

        // manual switches to the bank-transfer layout, hides the gateway one and lists bank names
        // in the spinner.
        b.depositRecyclerview.tap(2)
        assertEquals(View.VISIBLE, b.artificialLayout.visibility)
        assertEquals(View.GONE, b.normalLayout.visibility)
        assertEquals(listOf("BPI", "BDO"), b.spinner.getItems<String>())

        // depositBank opens no form; its message's OK opens customer service at the
        // bank-card-deposit path.
        b.depositRecyclerview.tap(3)
        val message = dialogSaying("Bank card deposits are arranged with customer service. Tap OK to contact us.")
        message.click(R.id.btn_confirm)
        assertEquals(server.baseUrl + "/cs/bank-card-deposit", started().dataString)
    }

    @Test
    fun firstDepositNoticeShowsForABalanceWithoutADeposit() {
        val player02 = server.state.findMember("player02")!!
        // player02 is given a balance with no deposit, the case that shows the first-deposit
        // notice; BaseApp.amount is awaited so the page sees that balance when it opens.
        player02.balance = 300.0
        toMain(player02)
        waitFor { BaseApp.amount.toDouble() > 0.0 }
        openDeposit()
        val notice = dialogSaying(app.getString(R.string.deposite_firstclean_notice), R.id.left_dialog_content)
        assertEquals(View.GONE, notice.findViewById<View>(R.id.left_dialog_title).visibility)
    }

    @Test
    fun gatewaySubmitChecksTheFormThenOpensThePaymentPage() {
        mayaAsksForMore()
        val page = openDeposit()
        val b = page.viewBinding
        // An empty amount only turns the limit line into a prompt, while an amount below the
        // minimum of 100 is refused with a dialog.
        b.btnSureNormal.performClick()
        assertEquals(app.getString(R.string.deposite_please_enter_price), b.depositLimitedNormal.str())
        b.depositEditAmountNormal.setText("50")
        b.btnSureNormal.performClick()
        dialogSaying("The amount must be between 100 and 50000.").click(R.id.btn_confirm)

        b.depositRecyclerview.tap(1)
        b.depositEditAmountNormal.setText("1000")
        b.btnSureNormal.performClick()
        dialogSaying("Maya number is required.").click(R.id.btn_confirm)
        // Fills maya's extra fields in row order; the form below shows the account and city values
        // arriving.
        b.anotherfieldRecyclerView.fill("09171234567", "Juan", "juan@example.com", "Makati")
        b.btnSureNormal.performClick()
        val pay = started()
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertTrue(pay.dataString!!.startsWith(server.baseUrl + "/pay/"))
        val form = server.depositDesk.lastForm
        // event_join is true because the bonus toggle starts on.
        assertEquals(listOf("13", "1000", "09171234567", "Makati", "true"),
            listOf("payment_id", "amount", "maya_account", "maya_city", "event_join").map { form[it] })
        // The opening 1500, plus the 1000 deposited, plus its 10% bonus of 100.
        assertEquals(1500.0 + 1000.0 + 100.0, member.balance, 0.001)

        // back from the payment page without a result: the wallet page opens
        shadowOf(main).receiveResult(pay, Activity.RESULT_CANCELED, null)
        assertEquals(app.URL!!.transaction, started(PopWebViewActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun withoutEventsTheFirstTypeOpensWithoutABonus() {
        // With an empty event list no tier applies, yet the loading dialog must still close and
        // the bonus row stay hidden.
        server.route("event/get-event") { ok(mapOf("list" to emptyList<Any>())) }
        val b = openDeposit().viewBinding
        assertFalse(main.loadingDialog.isShowing)
        assertEquals(View.GONE, b.bonusLayout.visibility)
    }

    @Test
    fun presetsTypingAndTheBonusToggleRecomputeTheTotals() {
        val page = openDeposit()
        val b = page.viewBinding
        // Preset 500 fills the amount at once, but the row's selected state comes later, hence the
        // wait.
        b.priceRecyclerViewNormal.tap(1)
        assertEquals("500", b.depositEditAmountNormal.str())
        waitUntil { b.priceRecyclerViewNormal.row(1).isSelected }
        // 500 in the 5% tier gives a bonus of 25.
        assertEquals(listOf("Bonus: 25", "Total: 525"), listOf(b.textBonus.str(), b.textTotalBonus.str()))

        b.depositEditAmountNormal.setText("3000")
        // Typing moves priceIndex to 0. 3000 in the 10% tier gives 300, and the total is shown
        // with a thousands separator as 3,300.
        assertEquals(0, page.priceIndex)
        assertEquals(listOf("Bonus: 300", "Total: 3,300"), listOf(b.textBonus.str(), b.textTotalBonus.str()))
        // 50 is under the minimum of 100, so the limit line shows; 130 hides it and earns 5%,
        // which is 6.5.
        b.depositEditAmountNormal.setText("50")
        assertEquals(View.VISIBLE, b.depositLimitedNormal.visibility)
        b.depositEditAmountNormal.setText("130")
        assertEquals(View.GONE, b.depositLimitedNormal.visibility)
        assertEquals(listOf("Bonus: 6.5", "Total: 136.5"), listOf(b.textBonus.str(), b.textTotalBonus.str()))

        // The check icon flips mJoinBonus between the strings true and false; when off, the bonus
        // is 0 and the total is the bare amount.
        b.iconCheck.performClick()
        assertEquals("false", page.mJoinBonus)
        assertEquals(listOf("Bonus: 0", "Total: 130"), listOf(b.textBonus.str(), b.textTotalBonus.str()))
        b.iconCheck.performClick()
        assertEquals(listOf("Bonus: 6.5", "Total: 136.5"), listOf(b.textBonus.str(), b.textTotalBonus.str()))
    }

    @Test
    fun manualTransferIsRecordedAndShowsTheBankDetails() {
        val page = openDeposit()
        val b = page.viewBinding
        b.depositRecyclerview.tap(2)
        // the list leaves out the item shown, so its first row is BDO
        b.spinner.listView.performItemClick(null, 0, 0L)
        // The chosen bank's own limits replace the type's.
        assertEquals("Limit: 500 ~ 100000", b.depositLimited.str())
        // The copy button puts the bank name on the clipboard and shows a toast.
        b.depositBankCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("BDO Unibank", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        b.priceRecyclerView.tap(0)
        assertEquals("1000", b.depositEditAmount.str())
        // 1000 at 10% gives 100; the manual layout has its own bonus views with the af prefix.
        assertEquals(listOf("Bonus: 100", "Total: 1,100"), listOf(b.aftextBonus.str(), b.aftextTotalBonus.str()))
        b.aficonCheck.performClick()
        assertEquals(listOf("Bonus: 0", "Total: 1,000"), listOf(b.aftextBonus.str(), b.aftextTotalBonus.str()))

        // Without a name and reference number, submitting shows the fill-data dialog.
        b.btnSure.performClick()
        dialogSaying(app.getString(R.string.dialog_notice_fill_data)).click(R.id.btn_confirm)
        b.depositEdittextName.editText.setText("Juan Dela Cruz")
        b.depositBanknumber.editText.setText("REF-778")
        b.btnSure.performClick()
        val notice = dialog(R.id.notice_bank_name)
        assertEquals(listOf("Bank: BDO Unibank", "Account number: 0012-3456-7890", "Amount: 1000"),
            listOf(notice.text(R.id.notice_bank_name), notice.text(R.id.notice_card_number), notice.text(R.id.notice_amount)))
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.notice_qr_code).visibility)
        // The transfer is credited without a bonus because the toggle was turned off: 1500 + 1000.
        assertEquals(2500.0, member.balance, 0.001)

        notice.click(R.id.notice_btn)
        assertEquals(app.URL!!.transaction, started(PopWebViewActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun customerServiceAndServerErrors() {
        val page = openDeposit()
        val b = page.viewBinding
        assertTrue(b.includeToolbar.customerIcon.isShown)
        b.includeToolbar.customerIcon.performClick()
        // The toolbar's customer icon opens the brand's customer-service URL as a view intent.
        assertEquals(app.brandData!!.urlInfo.csUrl, started().dataString)

        // signed in again elsewhere (409): the server's message
        server.state.signIn(member)
        b.depositEditAmountNormal.setText("500")
        b.btnSureNormal.performClick()
        // The server's own message is shown as it stands.
        dialogSaying("This account is signed in elsewhere.").click(R.id.btn_confirm)

        // session gone (401): confirming the message leads to the login screen
        member.tokens.clear()
        b.btnSureNormal.performClick()
        dialogSaying("Your session has expired. Please sign in again.").click(R.id.btn_confirm)
        started(LoginActivity::class.java)
    }
}
