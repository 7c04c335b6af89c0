/*
 * Checks the account detail screen and the data overview page that the main screen shows: the
 * member card, VIP upgrade progress, keep-VIP counters, the six-cell summary of each period and
 * the two pie charts. Each test waits for the loaded values before asserting and reads the pie
 * slices straight from each chart's data. It then switches a period tab to see the summary reload.
 */
package com.kotlin.sbapp.ui.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.google.android.material.tabs.TabLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MyDataOverViewTest : MyAreaTest() {
    /**
     * Summary cells in on-screen order: deposit, withdrawal, valid bet, bonus, return water and
     * commission. summary() reads their numbers in this order.
     */
    private val summaryCells = listOf(R.id.custom_deposite, R.id.custom_withdraw, R.id.custom_valid_bet,
        R.id.custom_bonus, R.id.custom_return_water, R.id.custom_commission)

    private fun View.summary(): List<String> = summaryCells.map { number(it) }

    private fun View.slices(id: Int): List<Float> {
        // Reads the field mData from the chart by reflection; the slices are its data set's entry
        // values, in order.
        val data = PieChart::class.java.getDeclaredField("mData").apply { isAccessible = true }.get(findViewById<PieChart>(id)) as PieData
        return data.dataSet.entries.map { it.value }
    }

    private fun toAccountDetail(): MyDataOverViewActivity {
        toMy().requireView().click(R.id.account_Detail_group)
        val detail = next(MyDataOverViewActivity::class.java)
        // Waiting for the first summary cell to read 500.00 makes sure the default period's
        // summary has arrived, and not only the card.
        waitFor { detail.text(R.id.upgrade_deposite).isNotEmpty() && detail.window.decorView.summary()[0] == "500.00" }
        return detail
    }

    @Test
    fun theAccountDetailShowsTheMemberCardKeepVipCountersAndTheSummaryOfEachPeriod() {
        val detail = toAccountDetail()
        val view = detail.window.decorView
        assertEquals(detail.getString(R.string.toolbar_title_account_detail), detail.text(R.id.toolbar_title))
        assertEquals("Lucky Juan", detail.text(R.id.member_name))
        assertEquals("VIP1", detail.text(R.id.vip_level))
        // The VIP label must keep a contrast ratio of at least 4.5 to 1 against the orange.
        assertTrue(ColorUtils.calculateContrast(detail.findViewById<TextView>(R.id.vip_level).currentTextColor, detail.getColor(R.color.orange_f7931e)) >= 4.5)
        assertEquals("2000/10000", detail.text(R.id.upgrade_deposite))
        assertEquals("6000/50000", detail.text(R.id.upgrade_water))
        val bar = detail.findViewById<ProgressBar>(R.id.deposite_progressBar)
        // The 2000/10000 on the upgrade row means a bar with max 10000 and progress 2000.
        assertEquals(listOf(10000, 2000), listOf(bar.max, bar.progress))
        assertEquals(detail.getString(R.string.last_update_text, Utils.formatTheDate(1700100000)), detail.text(R.id.lastupdateText))
        assertEquals(listOf("2000/500", "6000/2500"), listOf(view.number(R.id.custom_left), view.number(R.id.custom_right)))
        assertEquals(listOf("500.00", "0.00", "1200.00", "20.00", "6.00", "15.00"), view.summary())

        val model = ViewModelProvider(detail)[MyViewModel::class.java]
        waitFor { model.personalAnalysisResponse.value != null && model.promotionAnalysisResponse.value != null }
        assertEquals(listOf(40f, 60f), view.slices(R.id.pie_chart))
        assertEquals(listOf(37.5f, 62.5f), view.slices(R.id.pie_chart_promotion))

        // Counts the personal-summary requests before tab 3 is picked and waits for that period's
        // figures. After a pause it checks that exactly one more request was made.
        val asked = server.calls["user/get-personal-summary"]!!
        detail.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        waitFor { view.summary()[0] == "2000.00" }
        assertEquals(listOf("2000.00", "600.00", "6000.00", "80.00", "30.00", "120.50"), view.summary())
        // The tab asks for its period once.
        Thread.sleep(300)
        assertEquals(asked + 1, server.calls["user/get-personal-summary"])
    }

    /** Opened by the main screen when an activity it started for request 1 comes back done. */
    @Test
    fun theDataOverviewPageShowsTheCardSummaryAndBothPieChartsWithTheirTexts() {
        toMain()
        // Called by reflection with request 1, RESULT_OK and no data; the main screen reacts by
        // showing the overview page.
        MainTwoActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(main, 1, Activity.RESULT_OK, null)
        val view = shown(MyDataOverViewFragment::class.java).requireView()
        waitFor {
            view.text(R.id.upgrade_deposite).isNotEmpty() && view.text(R.id.analysis_content_one).isNotEmpty() &&
                view.text(R.id.promotion_content_one).isNotEmpty() && view.summary()[0] == "500.00"
        }
        assertEquals("Lucky Juan", view.text(R.id.member_name))
        // The page formats the upgrade figures as decimals, 2000.0/10000.0, where the activity
        // shows 2000/10000.
        assertEquals("2000.0/10000.0", view.text(R.id.upgrade_deposite))
        assertEquals(listOf(40f, 60f), view.slices(R.id.pie_chart))
        assertTrue(view.text(R.id.analysis_content_one).contains("40.0%"))
        // 3 of 8 invited friends deposited: 37.5 percent of the pie, as the text says.
        assertEquals(listOf(37.5f, 62.5f), view.slices(R.id.pie_chart_promotion))
        assertTrue(view.text(R.id.promotion_content_one).contains("37.50%"))

        // Tab 2 is the period whose deposit reads 1200.00, so the wait passes only once its
        // summary replaces the first one.
        view.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        waitFor { view.summary()[0] == "1200.00" }
    }
}
