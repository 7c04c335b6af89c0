/*
 * Tests DepositeNormalActivity, which takes a type code and title from its intent and its payment
 * list from BaseApp, so that list is saved before the activity is built. The test walks the amount
 * checks and the preset list, whose index 0 is an other-amount entry. It then goes through
 * extra-field validation and payment, which opens a titled web page with the payment URL.
 */
package com.kotlin.sbapp.ui.deposit

import android.content.Intent
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.stub.depositDesk
import com.kotlin.sbapp.ui.withdrawal.MoneyTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The single-type gateway form, fed from BaseApp's deposit list. */
class DepositeNormalActivityTest : MoneyTestBase() {

    @Test
    fun singleTypeFormChecksTheAmountThenPays() {
        mayaAsksForMore()
        // Index 1 of the page's list is maya; its payments become the list the activity reads.
        val maya = openDeposit().mDataList[1]
        app.saveDepositeDatalist(maya.payments!!)
        val intent = Intent(app, DepositeNormalActivity::class.java).putExtra("code", maya.code).putExtra("title", maya.name)
        val screen = Robolectric.buildActivity(DepositeNormalActivity::class.java, intent).setup().get()
        val b = screen.viewBinding
        assertEquals("Maya", b.titleName.str())
        assertEquals(1, b.depositRecyclerView.adapter!!.itemCount)
        // Index 0 is the other-amount entry, so each preset sits one place later than on the
        // deposit page.
        assertEquals(listOf("Other amount", "300", "1000", "3000"), screen.price)
        val red = app.getColor(R.color.red_bf2844)
        val grey = app.getColor(R.color.grey_758cab)

        b.btnSure.performClick()
        assertEquals(app.getString(R.string.deposite_please_enter_price), b.depositLimited.str())
        // The limit line turns red for an empty amount, for 50 and for an eleven-digit amount; a
        // valid preset turns it grey.
        assertEquals(red, b.depositLimited.currentTextColor)
        b.depositEditAmount.setText("50")
        assertEquals(red, b.depositLimited.currentTextColor)
        b.depositEditAmount.setText("12345678901")
        assertEquals(red, b.depositLimited.currentTextColor)
        b.priceRecyclerView.tap(2)
        assertEquals("1000", b.depositEditAmount.str())
        assertEquals(2, screen.priceIndex)
        assertEquals(grey, b.depositLimited.currentTextColor)
        // Tapping the other-amount entry clears the amount and puts focus on the field for typing.
        b.priceRecyclerView.tap(0)
        assertEquals("", b.depositEditAmount.str())
        assertTrue(b.depositEditAmount.hasFocus())
        b.depositEditAmount.setText("3000")
        // depositClear empties the field and resets priceIndex to -1, meaning no selection.
        b.depositClear.performClick()
        assertEquals(listOf("", -1), listOf(b.depositEditAmount.str(), screen.priceIndex))

        b.depositEditAmount.setText("1000")
        b.btnSure.performClick()
        dialogSaying("Maya number is required.").click(R.id.btn_confirm)
        b.anotherfieldRecyclerView.fill("09170000001", "Juan", "juan@example.com", "Makati")
        b.btnSure.performClick()
        val page = started(TitleWebViewActivity::class.java)
        assertTrue(page.getStringExtra("url")!!.startsWith(server.baseUrl + "/pay/"))
        // The form also carries the app language, en.
        assertEquals(listOf("13", "en", "09170000001", "Makati"),
            listOf("payment_id", "language", "maya_account", "maya_city").map { server.depositDesk.lastForm[it] })

        b.cancelBtn.performClick()
        assertTrue(screen.isFinishing)
    }
}
