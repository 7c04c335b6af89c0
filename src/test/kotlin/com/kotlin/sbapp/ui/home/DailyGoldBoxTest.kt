/*
 * Drives the daily attendance and gold box screens from the home page and checks the server's
 * member state after each claim. Each claim test reaches the home page through toHome and opens
 * its screen. It waits for the seven day rows and claims one day. It then checks the notice, the
 * claimed row and the new balance. Last, it calls assertRefusals, which edits that event's rules
 * in server.data and checks the two refusal notices. The gold box tests add a GCash card to the
 * first member before toHome, because without one the same quick bar entry only shows a
 * link-your-card notice.
 */
package com.kotlin.sbapp.ui.home

import android.app.Activity
import android.widget.FrameLayout
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.kotlin.sbapp.R
import com.kotlin.sbapp.stub.ok
import com.kotlin.sbapp.ui.daily.DailyActivity
import com.kotlin.sbapp.ui.goldbox.GoldBoxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class DailyGoldBoxTest : HomeTestBase() {

    /** The stand-in's rules of event `id` (data.json "home" eventDetails). */
    private fun rules(id: String): JsonObject = server.data["home"].asJsonObject["eventDetails"].asJsonObject[id].asJsonObject

    /**
     * Both DailyActivity and GoldBoxActivity list their days under this id, so one helper serves
     * both screens.
     */
    private fun Activity.days(): RecyclerView = findViewById(R.id.dayRecyclerview)

    /** Refusals by member level, then by VIP level, each shown with its notice; `join` tries again. */
    private fun assertRefusals(event: String, join: () -> Unit) {
        // With only level 2 allowed, the first member is refused for member level. The next step
        // allows level 1 and sets min_vip_level to 2, so the member check passes and the VIP check
        // refuses. The edits change the rules object held in server.data, so they take effect on
        // the next join without restarting the screen.
        rules(event).add("member_level_ids", JsonArray().apply { add(2) })
        join()
        assertEquals(main.getString(R.string.notice_member_level_not_allow), notice())
        // Each notice is confirmed before the next join, so the following notice() reads the new
        // dialog.
        dialog(R.id.btn_confirm).click(R.id.btn_confirm)
        rules(event).add("member_level_ids", JsonArray().apply { add(1) })
        rules(event).addProperty("min_vip_level", 2)
        join()
        assertEquals(main.getString(R.string.notice_vip_level_not_allow), notice())
        dialog(R.id.btn_confirm).click(R.id.btn_confirm)
    }

    @Test
    fun dailyAttendanceChecksInOnceADayAndShowsWhyItIsRefused() {
        toHome()
        (home.viewBinding.includeHomeBanner.bannerView.adapter!!.instantiateItem(FrameLayout(main), 0) as View).performClick()
        // Banner page 0 is the daily attendance link. The page view is built with instantiateItem
        // and clicked directly, and next() then runs the DailyActivity it started.
        val daily = next(DailyActivity::class.java)
        assertEquals(daily.getString(R.string.daily_title), daily.findViewById<View>(R.id.include_toolbar).text(R.id.toolbar_title))
        // The days arrive asynchronously, so the test waits until all seven rows are in the
        // adapter.
        waitUntil { daily.days().adapter!!.itemCount == 7 }
        assertEquals("1.00", daily.days().row(0).text(R.id.prizeText))

        daily.findViewById<View>(R.id.btnCheckIn).performClick()
        assertEquals(daily.getString(R.string.daily_checked_in), notice())
        dialog(R.id.btn_confirm).click(R.id.btn_confirm)
        waitUntil { daily.days().row(0).text(R.id.prizeText) == daily.getString(R.string.goldbox_claimed) }
        assertTrue(daily.days().row(0).isActivated)
        // The balance goes from 1500 to 1501, which is the day-one prize of 1.00 credited once.
        assertEquals(1501.0, server.state.members[0].balance, 0.001)

        daily.findViewById<View>(R.id.btnCheckIn).performClick()
        // A second check-in on the same day is refused with the server's own message, compared as
        // a literal string.
        assertEquals("You have already checked in today.", notice())
        dialog(R.id.btn_confirm).click(R.id.btn_confirm)

        // Event 42 holds the daily attendance rules that the refusals edit.
        assertRefusals("42") { daily.findViewById<View>(R.id.btnCheckIn).performClick() }
    }

    /** The gold box opens for a member with a GCash card. */
    private fun addGcashCard() {
        server.state.members[0].bank_cards.add(mutableMapOf(
            "id" to 7, "bank_id" to 30, "bank_name" to "GCash", "account_name" to "Juan Dela Cruz", "card_number" to "09171234567",
            "brand_id" to 1, "member_id" to 1, "branch" to "", "currency" to "PHP", "is_default" to 1, "status" to 1,
            "created_at" to 1700000000, "updated_at" to 1700000000, "isSelect" to false
        ))
    }

    @Test
    fun theGoldBoxOfAGcashMemberClaimsADayAndShowsWhyItIsRefused() {
        addGcashCard()
        toHome()
        // Row 0 of the invisible quick bar copy is the DailyBox entry. row() waits until it is
        // laid out, so the bar need not be expanded.
        home.viewBinding.quickBarRecyclerViewInvible.row(0).performClick()
        val box = next(GoldBoxActivity::class.java)
        assertEquals(box.getString(R.string.toolbar_title_goldbox), box.findViewById<View>(R.id.include_toolbar).text(R.id.toolbar_title))
        waitUntil { box.days().adapter!!.itemCount == 7 }

        // Claiming day row 2 shows the server's "Get bonus." text. The row then reads as claimed,
        // row 3 offers 40.00, and the balance rises from 1500 to 1530.
        box.days().row(2).performClick()
        assertEquals("Get bonus.", notice())
        dialog(R.id.btn_confirm).click(R.id.btn_confirm)
        waitUntil { box.days().row(2).text(R.id.prizeText) == box.getString(R.string.goldbox_claimed) }
        assertEquals("40.00", box.days().row(3).text(R.id.prizeText))
        assertEquals(1530.0, server.state.members[0].balance, 0.001)

        // Event 41 holds the gold box rules, and each refusal is triggered by clicking the next
        // day, row 3.
        assertRefusals("41") { box.days().row(3).performClick() }
    }

    @Test
    fun withoutASignupEventTheGoldBoxStopsLoadingAndShowsNoDays() {
        addGcashCard()
        toHome()
        home.viewBinding.quickBarRecyclerViewInvible.row(0).performClick()
        // The intent the quick bar fired is kept and reused to build a fresh GoldBoxActivity for
        // each event list.
        val opened = started()
        // There are two cases, no events at all and only a deposit_v2 event, so neither offers the
        // box a signup event.
        for (events in listOf(emptyList(), listOf(mapOf("id" to 7, "type" to "deposit_v2")))) {
            // The route is replaced before each build, so the new activity loads that list.
            server.route("event/get-event") { ok(mapOf("list" to events)) }
            val box = Robolectric.buildActivity(GoldBoxActivity::class.java, opened).setup().get()
            // The loading dialog must close even though nothing was found, and the list must stay
            // empty.
            waitUntil { !box.loadingDialog.isShowing }
            assertEquals(0, box.days().adapter!!.itemCount)
        }
    }
}
