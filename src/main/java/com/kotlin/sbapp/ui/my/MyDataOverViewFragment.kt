/*
 * Shows the signed-in member's data overview: an account header with avatar, nickname and VIP
 * upgrade progress, a summary of deposits, withdrawals, bets, bonus, rebate and commission for a
 * period picked from tabs, and two pie charts for win rate and promotion deposit rate. Requests go
 * out through MyViewModel, and its LiveData observers fill in the views. Some responses start the
 * next request: the gold info response asks for the member profile, and each summary response asks
 * for both analyses. Profile edits from a dialog or the date picker go through callUpdateUser as
 * multipart form requests.
 */
package com.kotlin.sbapp.ui.my

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import coil.Coil
import coil.request.ImageRequest
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.tabs.TabLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.PersonalInfoDialog
import com.kotlin.sbapp.databinding.FragmentMyDataOverviewBinding
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.utils.ApiInfo
import com.kotlin.sbapp.utils.Utils
import okhttp3.MultipartBody
import java.util.Calendar

/**
 * Implements DatePickerDialog.OnDateSetListener so a date picker can pass the chosen birthday
 * straight into the profile update.
 */
class MyDataOverViewFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    private val viewModel: MyViewModel by viewModels()

    private lateinit var viewBinding: FragmentMyDataOverviewBinding

    /**
     * Read from the "type" argument in onCreateView. It stays 0 when there are no arguments or the
     * key is missing, because Bundle.getInt returns 0 by default.
     */
    var type: Int = 0

    /**
     * Set in onViewCreated by casting the host activity, so this fragment must be hosted by
     * MainTwoActivity or the cast throws. It provides the startLoading and stopLoading calls used
     * around every request.
     */
    private lateinit var mActivity: MainTwoActivity

    /**
     * Taken once from BaseApp in onViewCreated and used only for the avatar URL, so it must be
     * assigned before initView runs.
     */
    private var mMemberData: LoginResult.Data? = null

    /**
     * Holds the last profile response whose status was success with non-null data; failed
     * responses leave the previous value in place.
     */
    private var mMeResult: MeResult? = null

    /**
     * The tab at position i shows entry i of this array, so a selected tab's position maps
     * directly to its period parameter.
     */
    private val mDateList = DateEnum.values()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are optional, and type keeps its default when none are set.
        arguments?.let { bundle ->
            type = bundle.getInt("type")
        }

        viewBinding = FragmentMyDataOverviewBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This assignment must come before initView and the observers, because both use mActivity.
        mActivity = activity as MainTwoActivity


        mMemberData = BaseApp.instance?.getLoginData()



        setToolBar(getString(R.string.personal_data_review))

        // initView adds the tabs before it registers the selection listener. TabLayout
        // auto-selects the first tab it adds, and no listener exists yet to hear it, so the first
        // tab is styled here by hand and its data is requested explicitly below.
        initView()

        observeViewModel()

        mActivity.startLoading()
        // The gold info response is what triggers getMe, and the meResponse observer stops the
        // loading indicator.
        viewModel.getGoldInfo(getBasicRequestBody())


        // Requests today's summary to match the first tab, which is shown as selected but fires no
        // selection callback. The token is sent as an empty string when none is stored, while a
        // null language throws at the `!!`.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.Companion.getBrandCode())
            .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
            .addFormDataPart("type", DateEnum.TODAY.dateparam)
            .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
            .build()
        mActivity.startLoading()
        viewModel.getPersonalSummary(body)

    }

    fun initView() {

        viewBinding.includeDataAnalysis.checkYourPromotion.setOnClickListener(this)

        // Load the image into the ImageView
        val imageLoader = Coil.imageLoader(viewBinding.includeViewAccountDetail.vipimage.context)
        // Loads the member image into the VIP header using the login data captured in
        // onViewCreated.
        val request = ImageRequest.Builder(viewBinding.includeViewAccountDetail.vipimage.context)
            .data(mMemberData?.member_info?.image)
            .target(viewBinding.includeViewAccountDetail.vipimage)
            .build()

        imageLoader.enqueue(request)


        val inflater: LayoutInflater = layoutInflater
        // Builds one custom tab per DateEnum entry, in enum order, which keeps tab positions and
        // mDateList indexes the same.
        for (i in mDateList.indices) {
            val tab = viewBinding.includePersonalData.tabLayout.newTab()
            // The view is inflated with a null root, so layout params from the XML root are
            // dropped, and explicit params are set below instead.
            val tabView: View? =
                inflater.inflate(R.layout.item_membercenter_tab, null)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,  // Set width
                LinearLayout.LayoutParams.WRAP_CONTENT // Set height
            )
            // Adds 2dp on each side, giving 4dp between neighbouring tabs.
            params.marginStart = Utils.dpToPx(requireContext(), 2) // 2dp start margin
            params.marginEnd = Utils.dpToPx(requireContext(), 2)
            tabView?.let {

                it.layoutParams = params
                tab.setCustomView(it)
                val tabText =
                    it.findViewById<TextView>(R.id.home_tab_text)
                val tabLine =
                    it.findViewById<ImageView>(R.id.select_line)
                tabText.text = getString(mDateList[i].dataString)
                // Styles only the first tab as selected: black text and a visible underline. The
                // other tabs keep the layout's default look until the unselect callback restyles
                // them.
                if (i == 0) {
                    tabText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    tabLine.visibility = View.VISIBLE
                }

                viewBinding.includePersonalData.tabLayout.addTab(tab)
            }
        }

        viewBinding.includePersonalData.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Relies on tabs never being removed or reordered, so that tab.position is a valid
                // index into mDateList.
                val dateparam = mDateList[tab.position].dateparam

                val tabText =
                    tab.customView?.findViewById<TextView>(R.id.home_tab_text)
                val tabLine =
                    tab.customView?.findViewById<ImageView>(R.id.select_line)

                tabText?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                tabLine?.visibility = View.VISIBLE

                // Same form as the initial summary request, but with the selected tab's period in
                // "type".
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("type", dateparam)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                mActivity.startLoading()
                viewModel.getPersonalSummary(body)
            }

            // Greys the text and hides the underline with INVISIBLE rather than GONE, so the tab's
            // size does not change between states.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabText =
                    tab.customView?.findViewById<TextView>(R.id.home_tab_text)
                val tabLine =
                    tab.customView?.findViewById<ImageView>(R.id.select_line)

                tabText?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_b3b3b3
                    )
                )
                tabLine?.visibility = View.INVISIBLE
            }

            // Tapping the already selected tab does nothing and sends no new request.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    override fun onClick(v: View?) {

    }

    private fun observeViewModel() {
        // The error payload is read as a list: element 0 is parsed as an integer code, and element
        // 1 is the message. A non-numeric code throws NumberFormatException.
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            handleErrorResponse(Integer.parseInt(it[0]), it[1])
        })

        // Both analysis requests are sent on every summary response, whatever its status, so each
        // tab switch also refreshes the two pie charts. They use only the basic body, so they do
        // not depend on the selected period.
        viewModel.personalSummaryResponse.observe(viewLifecycleOwner, Observer {

            // call api
            viewModel.getPersonalAnalysis(getBasicRequestBody())
            viewModel.getPromotionAnalysis(getBasicRequestBody())

            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {

                viewBinding.includePersonalData.customDeposite.setNumber(it.data.deposit)
                viewBinding.includePersonalData.customWithdraw.setNumber(it.data.withdrawal)
                viewBinding.includePersonalData.customValidBet.setNumber(it.data.valid_bet)
                viewBinding.includePersonalData.customBonus.setNumber(it.data.bonus)
                viewBinding.includePersonalData.customReturnWater.setNumber(it.data.rebate)
                viewBinding.includePersonalData.customCommission.setNumber(it.data.commission)


            }
        })

        viewModel.personalAnalysisResponse.observe(viewLifecycleOwner, Observer {

            mActivity.stopLoading()

            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {

                // Win rate is combined wins over combined bets, times 100. For example, sport 3
                // wins of 6 and game 2 wins of 4 give 5 / 10 * 100 = 50. When there are no wins at
                // all the rate is set straight to 0.
                val percentage=if(it.data!!.sport.total_win_count +  it.data!!.game.total_win_count==0){
                    0F
                }else{
                    (it.data!!.sport.total_win_count + it.data!!.game.total_win_count).toFloat().div((it.data!!.sport.total_count+it.data!!.game.total_count)).times(100)
                }

                // Truncates to one decimal instead of rounding: 2 wins in 3 give 66.666…, times 10
                // is 666.66, floor is 666, divided by 10 is 66.6.
                val total = Math.floor(percentage.times(10).toDouble()).toFloat().div(10)

                // The remainder slice makes the two entries add up to 100, so the first slice
                // shows the win share of a full circle.
                val lightgreen=100f-total



                val pieEntry1: PieEntry = PieEntry(
                    total
                )
                val pieEntry2: PieEntry = PieEntry(
                    lightgreen
                )

                //            Prepare a PieData object to display the pie chart with data
                val pielist = mutableListOf<PieEntry?>()
                pielist.add(pieEntry1)
                pielist.add(pieEntry2)

                // The empty label and zero value text size keep numbers from being drawn on the
                // slices.
                val pieDataSet = PieDataSet(pielist, "")
                pieDataSet?.setValueTextSize(0f)
                // Colors are applied in entry order, so the first color goes to the win slice and
                // the second to the remainder.
                pieDataSet?.colors = mutableListOf(
                    requireContext().getColor(R.color.green_00caa1),
                    requireContext().getColor(R.color.green_036d75)
                )
                val pieData = PieData(pieDataSet)

                viewBinding.includeDataAnalysis.pieChart.getLegend()?.setEnabled(false)
                viewBinding.includeDataAnalysis.pieChart.setData(pieData)
                viewBinding.includeDataAnalysis.pieChart.getDescription()?.setText("")
                // A zero hole radius and a fully transparent circle draw a solid pie instead of a
                // donut, and invalidate makes the chart redraw with the new data.
                viewBinding.includeDataAnalysis.pieChart.setHoleRadius(0f)
                viewBinding.includeDataAnalysis.pieChart.setTransparentCircleAlpha(0)
                viewBinding.includeDataAnalysis.pieChart.setDrawEntryLabels(true)
                viewBinding.includeDataAnalysis.pieChart.invalidate()

                // Fills the HTML string in this order: sport count, game count, total count, sport
                // wins, game wins, total wins, the server's two percentages, and then the locally
                // computed total with a percent sign.
                viewBinding.includeDataAnalysis.analysisContentOne.text = Html.fromHtml(
                    getString(
                        R.string.personal_analysis_text,
                        it.data!!.sport.total_count, it.data!!.game.total_count,
                        (it.data!!.sport.total_count+it.data!!.game.total_count),
                        it.data!!.sport.total_win_count, it.data!!.game.total_win_count,
                        (it.data!!.sport.total_win_count+it.data!!.game.total_win_count),
                        it.data!!.sport.percentage, it.data!!.game.percentage,
                        "$total%"
                        )
                )
            }
        })

        viewModel.promotionAnalysisResponse.observe(viewLifecycleOwner, Observer {

            mActivity.stopLoading()

            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {

                // Deposit rate is depositing children over all children, times 100. For example, 3
                // of 12 gives 25. If either count is zero the rate is 0, which avoids a float
                // division by zero. Unlike the win rate, this value is not truncated.
                val total:Float= if(it.data!!.children_deposit_count==0|| it.data!!.children_count==0){
                    0f
                }

                else{
                    it.data.children_deposit_count.toFloat() / it.data!!.children_count * 100
                }

                val lightgreen=100f-total


                val pieEntry1: PieEntry = PieEntry(
                    total
                )
                val pieEntry2: PieEntry = PieEntry(
                    lightgreen
                )

                //            Prepare a PieData object to display the pie chart with data
                val pielist = mutableListOf<PieEntry?>()
                pielist.add(pieEntry1)
                pielist.add(pieEntry2)

                val pieDataSet = PieDataSet(pielist, "")
                pieDataSet?.setValueTextSize(0f)
                pieDataSet?.colors = mutableListOf(
                    requireContext().getColor(R.color.green_00caa1),
                    requireContext().getColor(R.color.green_036d75)
                )
                val pieData = PieData(pieDataSet)

                viewBinding.includeDataAnalysis.pieChartPromotion.getLegend()?.setEnabled(false)
                viewBinding.includeDataAnalysis.pieChartPromotion.setData(pieData)
                viewBinding.includeDataAnalysis.pieChartPromotion.getDescription()?.setText("")
                viewBinding.includeDataAnalysis.pieChartPromotion.setHoleRadius(0f)
                viewBinding.includeDataAnalysis.pieChartPromotion.setTransparentCircleAlpha(0)
                viewBinding.includeDataAnalysis.pieChartPromotion.setDrawEntryLabels(true)
                viewBinding.includeDataAnalysis.pieChartPromotion.invalidate()

                // The text uses the server's deposite_percentage rather than the locally computed
                // total, so the label and the chart can differ in precision.
                viewBinding.includeDataAnalysis.promotionContentOne.text = Html.fromHtml(
                    getString(
                        R.string.promotion_analysis_text,
                        it.data.children_count,
                        it.data.children_deposit_count,
                        it.data.deposite_percentage,
                        it.data.commission
                    )
                )

            }
        })

        // The gold info payload is not read here. Its arrival only sequences the profile request
        // after it.
        viewModel.goldinfoResponse.observe(viewLifecycleOwner, Observer {
            viewModel.getMe(getBasicRequestBody())
        })

        viewModel.meResponse.observe(viewLifecycleOwner, Observer {

            mActivity.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {


                mMeResult = it

                // Fills the header from the profile response, since the login data supplied only
                // the avatar.
                viewBinding.includeViewAccountDetail.memberName.text = it.data!!.member_info.nickname

                viewBinding.includeViewAccountDetail.vipLevel.text = it.data!!.vip_info.currentVipName

                // Shows progress as "current/needed", for example "1500/3000" for the deposit
                // needed to reach the next VIP level.
                viewBinding.includeViewAccountDetail.upgradeDeposite.text =
                    "${(it.data!!.vip_info.upgradeCurrentDepositAmount)}/${it.data!!.vip_info.upgradeNeedDepositAmount}"

                // ProgressBar takes Int values, so both amounts are converted with toInt. With
                // current 1500 and needed 3000, the bar shows half full.
                viewBinding.includeViewAccountDetail.depositeProgressBar.max =
                    it.data!!.vip_info.upgradeNeedDepositAmount.toInt()
                viewBinding.includeViewAccountDetail.depositeProgressBar.progress =
                    it.data!!.vip_info.upgradeCurrentDepositAmount.toInt()


                // The second bar uses the same current/needed layout, built from the performance
                // figures instead of deposits.
                viewBinding.includeViewAccountDetail.upgradeWater.text =
                    "${(it.data!!.vip_info.upgradeCurrentPerformance)}/${it.data!!.vip_info.upgradeNeedPerformance}"

                viewBinding.includeViewAccountDetail.waterProgressBar.max =
                    it.data!!.vip_info.upgradeNeedPerformance.toInt()
                viewBinding.includeViewAccountDetail.waterProgressBar.progress =
                    it.data!!.vip_info.upgradeCurrentPerformance.toInt()
            }

        })
    }

    /**
     * Sends exactly one profile field, named by the dialog type, together with code, token and
     * language, and all branches go through viewModel.updateUser. A type that matches no branch
     * sends no request after startLoading has already run.
     */
    fun callUpdateUser(type: Int, content: String) {
            mActivity.startLoading()
            if (type == PersonalInfoDialog.TYPE_NICKNAME_SETTING) {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("nickname", content)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                viewModel.updateUser(body)

            } else if (type == PersonalInfoDialog.TYPE_PERSONAL_SETTING) {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("name", content)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                viewModel.updateUser(body)
            } else if (type == PersonalInfoDialog.TYPE_PHONE_NUMBER_SETTING) {

                // The country prefix from ApiInfo is added here, so content is expected to hold
                // the local number without it.
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("phone", ApiInfo.CURRENCY_COUNTRY_NUMBER + content)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                viewModel.updateUser(body)
            } else if (type == PersonalInfoDialog.TYPE_EMAIL_SETTING) {

                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("email", content)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                viewModel.updateUser(body)
            } else if (type == PersonalInfoDialog.TYPE_LOGIN_PASSWORD_SETTING) {
                // Sends the same text as both the new password and its confirmation, so any
                // matching check has to happen before this call.
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("newPassword", content)
                    .addFormDataPart("confirmPassword", content)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                viewModel.updateUser(body)
            } else if (type == PersonalInfoDialog.TYPE_WITHDRAW_PASSWORD_SETTING) {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("withdrawal_pass", content)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                viewModel.updateUser(body)
            } else if (type == PersonalInfoDialog.TYPE_BIRTHDAY_SETTING) {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("birthday", content)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                viewModel.updateUser(body)
            } else if (type == PersonalInfoDialog.TYPE_SHIPP_ADDRESS_SETTING) {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.Companion.getBrandCode())
                    .addFormDataPart("token", BaseApp.Companion.getUserToken() ?: "")
                    .addFormDataPart("address", content)
                    .addFormDataPart("language", BaseApp.Companion.getLanguage()!!)
                    .build()

                viewModel.updateUser(body)
            }

    }

    /**
     * DatePicker months are zero-based, so 1 is added to get the calendar month used in the text.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        val trueMonth = month.plus(1)
        // Create the calendar object
        val calendar = Calendar.getInstance()
        calendar[year, trueMonth] = dayOfMonth

        // Zero-pads month and day to two digits. For example, year 1990, picker month 2 and day 7
        // give trueMonth 3 and the string "1990-03-07".
        val monthStr = if (trueMonth < 10) {
            "0$trueMonth"
        } else {
            trueMonth.toString()
        }

        val dayStr = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            dayOfMonth.toString()
        }

        val finalDate = "$year-$monthStr-$dayStr"


        // Sends the formatted date through the birthday branch of callUpdateUser.
        callUpdateUser(PersonalInfoDialog.TYPE_BIRTHDAY_SETTING, finalDate)

    }


    /**
     * Callback contract for the profile dialog: one method returns an edited value with its
     * setting type, and the other returns a phone number with its verification code.
     */
    interface clickDialog {
        fun onItemCallback(type: Int, content: String)
        fun onPhoneVerify(phone: String, verifycode: String)
    }

}
