/*
 * Shows the signed-in member's account summary: VIP upgrade and retention progress, period totals
 * for a date range picked from tabs, and two win/other pie charts. Requests go out through
 * MyViewModel with multipart form bodies, and the results come back through LiveData observers
 * registered in observeViewModel. Each summary response triggers the personal and promotion
 * analysis requests, so the charts refresh whenever the period changes. A loading indicator starts
 * with each request batch and is stopped by the analysis and me observers. mMeResult must be
 * assigned by the me observer before updateMeDate reads it.
 */
package com.kotlin.sbapp.ui.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import coil.load
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.priletor.imf88.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.FragmentMyDataOverviewBinding
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.utils.Utils
import com.kotlin.sbapp.utils.getColorFromAttrId
import okhttp3.MultipartBody

class MyDataOverViewActivity : BaseActivity(), View.OnClickListener {

    private lateinit var viewBinding: FragmentMyDataOverviewBinding
    private val viewModel: MyViewModel by viewModels()
    /**
     * Lateinit; it is assigned only in the meResponse observer right before updateMeDate, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mMeResult: MeResult
    /**
     * Tab positions index straight into this array, so tab order follows DateEnum's declaration
     * order.
     */
    private val mDateList = DateEnum.values()
    /**
     * Login data from BaseApp; the VIP image always comes from here, not from the me response.
     */
    private var mMemberData: LoginResult.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = FragmentMyDataOverviewBinding.inflate(layoutInflater)
        val view = viewBinding.root
        setContentView(view)
        // Views and tabs are built before the observers are registered, and both come before the
        // first requests go out.
        initView()
        observeViewModel()
        initData()
    }

    override fun onClick(v: View) {

    }

    fun initView() {
        settingToolBar(getString(R.string.toolbar_title_account_detail))
        mMemberData = BaseApp.instance?.loginData
        viewBinding.includeViewAccountDetail.vipimage.load(mMemberData?.member_info?.image)
        // Each tab gets a custom view with its label and selection line, with 2dp margins on each
        // side.
        for (i in mDateList.indices) {
            val tab = viewBinding.includePersonalData.tabLayout.newTab()
            val tabView = layoutInflater.inflate(R.layout.item_membercenter_tab, null)
            val layoutparams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutparams.marginStart = Utils.dpToPx(this, 2)
            layoutparams.marginEnd = Utils.dpToPx(this, 2)
            tabView.layoutParams = layoutparams
            tab.customView = tabView
            val tabText: TextView = tabView.findViewById(R.id.home_tab_text)
            val tabLine: ImageView = tabView.findViewById(R.id.select_line)

            tabText.text = getString(mDateList[i].dataString)
            // TabLayout selects the first tab it is given, but the listener is attached only after
            // the loop, so no onTabSelected fires for it; its selected look is set here by hand
            // and its data is requested in initData.
            if (i == 0) {
                tabText?.setTextColor(getColorResCompat(this, R.attr.MT1))
                tabLine.visibility = View.VISIBLE
            }

            viewBinding.includePersonalData.tabLayout.addTab(tab)
        }
        viewBinding.includePersonalData.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Restyles the chosen tab and requests the summary for its period; the summary
            // observer then chains the two analysis requests.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val dateParam = mDateList[tab.position].dateparam

                val tabText: TextView? = tab.customView?.findViewById(R.id.home_tab_text)
                val tabLine: ImageView? = tab.customView?.findViewById(R.id.select_line)
                tabText?.setTextColor(getColorResCompat(this@MyDataOverViewActivity,
                    R.attr.MT1))
                tabLine?.visibility = View.VISIBLE
                val token = BaseApp.userToken
                // A null language throws here, before any request is built; a null token is sent
                // as an empty field.
                val language = BaseApp.language!!
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", token ?: "")
                    .addFormDataPart("type", dateParam)
                    .addFormDataPart("language", language)
                    .build()
                startLoading()
                viewModel.getPersonalSummary(requestBody)
            }

            // Undoes the selected look so that only one tab is highlighted at a time.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabText: TextView? = tab.customView?.findViewById(R.id.home_tab_text)
                val tabLine: ImageView? = tab.customView?.findViewById(R.id.select_line)
                tabText?.setTextColor(getColorResCompat(this@MyDataOverViewActivity,
                    R.attr.MT2))
                tabLine?.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Fetches the member profile and the summary for the TODAY period, which covers the initial
     * tab selection that onTabSelected never sees.
     */
    fun initData() {
        startLoading()
        viewModel.getMe(getBasicRequestBody())
        val token = BaseApp.userToken
        val language = BaseApp.language!!
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", token ?: "")
            .addFormDataPart("type", DateEnum.TODAY.dateparam)
            .addFormDataPart("language", language)
            .build()
        viewModel.getPersonalSummary(requestBody)
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) {
            // The first element is parsed as an integer code, and a non-numeric value throws
            // NumberFormatException.
            handleErrorResponse(it[0].toInt(), it[1])
        }

        viewModel.personalSummaryResponse.observe(this) {
            // Both analysis requests are sent on every summary response, whatever its status, so
            // the charts are reloaded even when the summary fails.
            viewModel.getPersonalAnalysis(getBasicRequestBody())
            viewModel.getPromotionAnalysis(getBasicRequestBody())
            //心得 戰報
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                viewBinding.includePersonalData.customDeposite.setNumber(it.data.deposit)
                viewBinding.includePersonalData.customWithdraw.setNumber(it.data.withdrawal)
                viewBinding.includePersonalData.customValidBet.setNumber(it.data.valid_bet)
                viewBinding.includePersonalData.customBonus.setNumber(it.data.bonus)
                viewBinding.includePersonalData.customReturnWater.setNumber(it.data.rebate)
                viewBinding.includePersonalData.customCommission.setNumber(it.data.commission)
            }
        }

        viewModel.personalAnalysisResponse.observe(this) {
            stopLoading()
            // 投注 圖表
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                //赢
                val win: Int = it.data.sport.total_win_count + it.data.game.total_win_count
                //总
                val total = it.data.sport.total_count + it.data.game.total_count
                // When the win count is zero, the percentage is 0 without dividing. Otherwise it
                // is win over total times 100.
                var percentage: Float = if (win == 0) {
                    0f
                } else {
                    (win.toFloat() / total.toFloat() * 100)
                } //輸 為剩餘的部分
                // Truncates the value to one decimal place. For example, 7 wins out of 9 gives
                // 77.777…, which becomes 777.77 when multiplied by 10, floors to 777, and ends as
                // 77.7.
                percentage = Math.floor((percentage * 10.0f).toDouble()).toFloat() / 10.0f //無條件捨去到小數第1位

                val winPercent = percentage //總共100% 贏 是百分比
                // The second slice is whatever remains of 100, so 77.7 wins leaves 22.3.
                val losePercent = 100 - percentage //輸

                // Each entry's value sets its share of the pie, so the two slices always add up to
                // 100.
                val entries = mutableListOf(PieEntry(winPercent), PieEntry(losePercent))
                val dataSet = PieDataSet(entries, "")
                // A text size of 0 hides the value labels on the slices.
                dataSet.valueTextSize = 0f

                dataSet.colors = mutableListOf(getColorResCompat(
                    this,
                    R.attr.M1_right),
                    getColor(R.color.grey_c4c4c4))
                val pieData = PieData(dataSet)
                viewBinding.includeDataAnalysis.pieChart.setData(pieData)
                viewBinding.includeDataAnalysis.pieChart.invalidate()
            }
        }

        viewModel.promotionAnalysisResponse.observe(this) {
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // When either count is zero the result is 0, which also avoids a division by zero.
                // It is not rounded, so 3 deposits among 8 children gives 37.5.
                var winPercent: Float =
                    if (it.data.children_deposit_count == 0 || it.data.children_count == 0) {
                        0f
                    } else {
                        it.data.children_deposit_count.toFloat() / it.data.children_count * 100
                    }
                val losePercent: Float = 100 - winPercent

                val entries = mutableListOf(PieEntry(winPercent), PieEntry(losePercent))
                val dataSet = PieDataSet(entries, "")
                dataSet.valueTextSize = 0f
                dataSet.colors = mutableListOf(getColorResCompat(
                    this,
                    R.attr.M1_right),
                    getColor(R.color.grey_c4c4c4))
                val pieData = PieData(dataSet)
                viewBinding.includeDataAnalysis.pieChartPromotion.setData(pieData)
                viewBinding.includeDataAnalysis.pieChartPromotion.invalidate()
            }
        }

        // Only a successful response with data is stored; otherwise mMeResult stays as it was and
        // the view is not refreshed.
        viewModel.meResponse.observe(this) {
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                this.mMeResult = it
                updateMeDate()
            }
        }

    }

    /**
     * Requires mMeResult to be set, and fills in the upgrade progress, the retention targets and
     * the last upgrade time.
     */
    fun updateMeDate() {
        viewBinding.includeViewAccountDetail.memberName.text = mMeResult.data.member_info.nickname
        viewBinding.includeViewAccountDetail.vipLevel.text =
            mMeResult.data.vip_info.currentVipName
        // Reloads the image from the login data captured in initView, not from the me response.
        viewBinding.includeViewAccountDetail.vipimage.load(mMemberData?.member_info?.image)

        // Both amounts are truncated to integers for display, so 150.9 of 500 reads as "150/500".
        viewBinding.includeViewAccountDetail.upgradeDeposite.text = "${
            mMeResult.data.vip_info.upgradeCurrentDepositAmount.toInt()
        }/${mMeResult.data.vip_info.upgradeNeedDepositAmount.toInt()}"

        // The progress bar uses the same truncated integers as the label, so the bar and the text
        // always match.
        viewBinding.includeViewAccountDetail.depositeProgressBar.max =
            mMeResult.data.vip_info.upgradeNeedDepositAmount.toInt()
        viewBinding.includeViewAccountDetail.depositeProgressBar.progress =
            mMeResult.data.vip_info.upgradeCurrentDepositAmount.toInt()

        // The completion check compares the untruncated values, so 499.5 against 500 shows
        // "499/500" and counts as not complete.
        if (mMeResult.data.vip_info.upgradeCurrentDepositAmount >=
            mMeResult.data.vip_info.upgradeNeedDepositAmount) {
            viewBinding.includeViewAccountDetail.completeDeposit.background =
                this.getDrawable(R.drawable.ic_completed)
        } else {
            viewBinding.includeViewAccountDetail.completeDeposit.background =
                this.getDrawable(R.drawable.ic_not_complete)
        }

        // Performance follows the same pattern as deposits, with the label, the bar and then the
        // completion icon.
        viewBinding.includeViewAccountDetail.upgradeWater.text =
            "${mMeResult.data.vip_info.upgradeCurrentPerformance.toInt()}/${
                mMeResult.data.vip_info.upgradeNeedPerformance.toInt()
            }"
        viewBinding.includeViewAccountDetail.waterProgressBar.max =
            mMeResult.data.vip_info.upgradeNeedPerformance.toInt()
        viewBinding.includeViewAccountDetail.waterProgressBar.progress =
            mMeResult.data.vip_info.upgradeCurrentPerformance.toInt()
        if (mMeResult.data.vip_info.upgradeCurrentPerformance >=
            mMeResult.data.vip_info.upgradeNeedPerformance) {
            viewBinding.includeViewAccountDetail.completeWater.background =
                this.getDrawable(R.drawable.ic_completed)
        } else {
            viewBinding.includeViewAccountDetail.completeWater.background =
                this.getDrawable(R.drawable.ic_not_complete)
        }
        // A time of zero or below means no upgrade has happened, so the text is cleared instead of
        // being formatted.
        if (mMeResult.data.vip_info.last_upgrade_time > 0) {
            viewBinding.includeViewAccountDetail.lastupdateText.text =
                getString(R.string.last_update_text,
                    Utils.formatTheDate(mMeResult.data.vip_info.last_upgrade_time))
        } else {
            viewBinding.includeViewAccountDetail.lastupdateText.text = ""
        }
        // The retention targets reuse the current upgrade deposit and performance figures and
        // measure them against the keep thresholds.
        viewBinding.includeKeepYourVip.customLeft.setNumber("${
            mMeResult.data.vip_info.upgradeCurrentDepositAmount.toInt()
        }/${mMeResult.data.vip_info.keep_deposit.toInt()}")
        viewBinding.includeKeepYourVip.customRight.setNumber("${
            mMeResult.data.vip_info.upgradeCurrentPerformance.toInt()
        }/${mMeResult.data.vip_info.keep_bet_amount.toInt()}")
        // As with the upgrade checks, this compares the raw values rather than the truncated ones
        // shown in the label.
        if (mMeResult.data.vip_info.upgradeCurrentDepositAmount >=
            mMeResult.data.vip_info.keep_deposit) {
            viewBinding.includeKeepYourVip.customLeft.setCompleteIcon(true)
        } else {
            viewBinding.includeKeepYourVip.customLeft.setCompleteIcon(false)
        }
        if (mMeResult.data.vip_info.upgradeCurrentPerformance >=
            mMeResult.data.vip_info.keep_bet_amount) {
            viewBinding.includeKeepYourVip.customRight.setCompleteIcon(true)
        } else {
            viewBinding.includeKeepYourVip.customRight.setCompleteIcon(false)
        }
    }


    /**
     * An empty title hides the whole toolbar, and no click listeners are set in that case.
     */
    fun settingToolBar(title: String) {
        if (title.isEmpty()) viewBinding.includeToolbar.root.visibility = View.GONE else {
            viewBinding.includeToolbar.root.visibility = View.VISIBLE
            viewBinding.includeToolbar.toolbarTitle.text = title
            viewBinding.includeToolbar.backArrow.setOnClickListener {
                finish()
            }
            viewBinding.includeToolbar.customerIcon.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // Returns without starting anything when no customer-service URL is set, so the
                // intent is only launched with a real address.
                BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener
                intent.data = Uri.parse(BaseApp.instance?.brandData?.urlInfo?.csUrl ?: "")
                startActivity(intent)
            }
        }
    }//fun

}//class
