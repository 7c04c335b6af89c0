/*
 * Runs the separate deposit activity through a gateway payment, a manual transfer, an empty event
 * list and its two ways of closing. open builds the activity directly and waits until either its
 * gateway layout is visible or the activity has finished, because a refused load closes it.
 * Results are checked through the deposit desk's lastForm and by the screen finishing once each
 * flow ends.
 */
package com.kotlin.sbapp.ui.deposit

import android.app.Activity
import android.view.View
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.PopWebViewActivity
import com.kotlin.sbapp.stub.depositDesk
import com.kotlin.sbapp.stub.ok
import com.kotlin.sbapp.ui.withdrawal.MoneyTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The stand-alone deposit screen (same forms as the deposit page, with its own toolbar). */
class DepositeActivityTest : MoneyTestBase() {

    private fun open(): DepositeActivity {
        val screen = Robolectric.buildActivity(DepositeActivity::class.java).setup().get()
        // Waiting on either outcome lets the 403 case return a finished screen instead of timing
        // out.
        waitUntil { screen.isFinishing || screen.viewBinding.normalLayout.visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun gatewayDepositThenTheWalletPage() {
        mayaAsksForMore()
        toMain()
        val screen = open()
        val b = screen.viewBinding
        assertEquals(app.getString(R.string.toolbar_title_deposit), b.includeToolbar.toolbarTitle.str())
        assertEquals(4, b.depositRecyclerview.adapter!!.itemCount)
        // The third preset, 1000, in the 10% tier gives a bonus of 100.
        b.priceRecyclerViewNormal.tap(2)
        assertEquals(listOf("Bonus: 100", "Total: 1,100"), listOf(b.textBonus.str(), b.textTotalBonus.str()))
        // Maya's four extra fields are wider than the screen; each is sent.
        b.depositRecyclerview.tap(1)
        b.depositEditAmountNormal.setText("1000")
        b.anotherfieldRecyclerView.fill("09171234567", "Juan", "juan@example.com", "Makati")
        b.btnSureNormal.performClick()
        val pay = started()
        assertEquals(listOf("1000", "Makati"), listOf("amount", "maya_city").map { server.depositDesk.lastForm[it] })

        // The cancelled payment page opens the transaction page, and this activity then finishes
        // itself.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_CANCELED, null)
        assertEquals(app.URL!!.transaction, started(PopWebViewActivity::class.java).getStringExtra("url"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun manualTransferNoticeLeadsToTheWalletPage() {
        toMain()
        val screen = open()
        val b = screen.viewBinding
        b.depositRecyclerview.tap(2)
        // The first account, shown without being picked, is the one transferred to.
        b.depositEditAmount.setText("1000")
        b.depositEdittextName.editText.setText("Juan Dela Cruz")
        b.depositBanknumber.editText.setText("REF-1")
        b.btnSure.performClick()
        val notice = dialog(R.id.notice_bank_name)
        // The notice shows the bank's full name and the amount typed.
        assertEquals(listOf("Bank: Bank of the Philippine Islands", "Amount: 1000"),
            listOf(notice.text(R.id.notice_bank_name), notice.text(R.id.notice_amount)))
        // Confirming the notice opens the transaction page and closes this screen.
        notice.click(R.id.notice_btn)
        started(PopWebViewActivity::class.java)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutEventsTheFirstTypeOpensWithoutABonus() {
        server.route("event/get-event") { ok(mapOf("list" to emptyList<Any>())) }
        toMain()
        val screen = open()
        assertFalse(screen.loadingDialog.isShowing)
        assertEquals(View.GONE, screen.viewBinding.bonusLayout.visibility)
    }

    @Test
    fun backArrowAndA403CloseTheScreen() {
        toMain()
        val screen = open()
        screen.viewBinding.includeToolbar.backArrow.performClick()
        assertTrue(screen.isFinishing)

        // With the desk closed, the load is refused with a 403 and the screen finishes itself.
        server.depositDesk.open = false
        assertTrue(open().isFinishing)
    }
}
