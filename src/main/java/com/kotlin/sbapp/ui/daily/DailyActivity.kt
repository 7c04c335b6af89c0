/*
 * Loads the attendance in two steps. getEvent lists the events, and the first one of type
 * signup_v2 gives the id kept in mEventID. getEventDetail with that id then fills mSettingList,
 * which the grid shows. The check-in button sends the day_index of the first day whose status is
 * not 1. Its answer, a refusal or a success, arrives on joinEventV2Response, and after a success
 * the dialog's button reloads the details so the grid shows the day just claimed.
 */
package com.kotlin.sbapp.ui.daily

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.databinding.ActivityDailyBinding
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.EventDetailResult
import com.kotlin.sbapp.ui.goldbox.GoldboxViewModel
import com.kotlin.sbapp.ui.goldbox.SettingAdapter
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import okhttp3.MultipartBody

/**
 * Daily attendance: the days of the signup_v2 event and their prizes; checking in claims the first
 * day not yet claimed.
 */
class DailyActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityDailyBinding
    private val viewModel: GoldboxViewModel by viewModels()

    /**
     * Stays 0 until the event list answers; eventForm sends whatever it holds.
     */
    private var mEventID: Int = 0
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private val mSettingList: MutableList<EventDetailResult.Data.Setting> = mutableListOf()
    private lateinit var mAdapter: SettingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityDailyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        settingToolBar(getString(R.string.daily_title))
        initView()
        observeViewModel()
        startLoading()
        // The loading started here stops where the chain ends: when no signup_v2 event is listed,
        // when the details arrive, or on an error.
        viewModel.getEvent(getBasicRequestBody())
    }

    private fun settingToolBar(title: String) {
        viewBinding.includeToolbar.toolbarTitle.text = title
        viewBinding.includeToolbar.backArrow.setOnClickListener { finish() }
        viewBinding.includeToolbar.customerIcon.setOnClickListener {
            val csUrl = BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(csUrl)))
        }
    }

    private fun initView() {
        // Four days per row; the decoration is given the same span count.
        viewBinding.dayRecyclerview.layoutManager = GridLayoutManager(this, 4)
        viewBinding.dayRecyclerview.addItemDecoration(
            GridItemDecoration(
                4,
                resources.getDimension(R.dimen.margin_5).toInt(),
                resources.getDimension(R.dimen.margin_9).toInt(),
                resources.getDimension(R.dimen.margin_9).toInt()
            )
        )
        // The gold box's grid; here a day is claimed with the check-in button, not by a tap.
        mAdapter = SettingAdapter(this, mSettingList, null)
        viewBinding.dayRecyclerview.adapter = mAdapter
        viewBinding.btnCheckIn.setOnClickListener { checkIn() }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) {
            stopLoading()
            handleErrorResponse(it[0].toInt(), it[1])
        }
        viewModel.getEventResponse.observe(this) {
            // If several signup_v2 events are listed, only the first is used. With none, loading
            // stops and the grid stays empty.
            val event = it.data.list.firstOrNull { item -> item.type == "signup_v2" }
            if (event == null) {
                stopLoading()
                return@observe
            }
            mEventID = event.id
            // Loading stays on across this second request; the getEventDetailResponse observer
            // stops it.
            getEventDetail()
        }
        viewModel.getEventDetailResponse.observe(this) {
            stopLoading()
            mSettingList.clear()
            mSettingList.addAll(it.data.setting)
            mAdapter.notifyDataSetChanged()
        }
        viewModel.joinEventV2Response.observe(this) {
            stopLoading()
            handleFail(it)
        }
    }

    private fun checkIn() {
        // Days are taken in list order, so with statuses 1, 1, 0, 0 the third day is sent. When
        // every day has status 1, the tap does nothing and no loading is shown.
        val day = mSettingList.firstOrNull { it.status != 1 } ?: return
        startLoading()
        viewModel.getJoinEventV2(eventForm().addFormDataPart("day_index", day.day_index.toString()).build())
    }

    private fun getEventDetail() {
        viewModel.getEventDetail(eventForm().build())
    }

    /** The fields that the event's detail and the check-in both send. */
    private fun eventForm(): MultipartBody.Builder = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("code", BaseApp.brandCode)
        .addFormDataPart("token", BaseApp.userToken ?: "")
        .addFormDataPart("event_id", mEventID.toString())

    /**
     * A refusal (status 400) shows why; a check-in that went through says so and reloads the days.
     */
    private fun handleFail(result: BaseResult) {
        val title = getString(R.string.text_notice)
        // Status 400 comes from GoldboxViewModel posting the refusal's body as an answer. Any
        // other status is treated as a completed check-in.
        if (result.status == 400) {
            // msg is matched as a key. Known keys map to localized notices, and unknown ones are
            // shown as they came.
            when (result.msg) {
                "join_failure", "member_level_not_allow_join_event" ->
                    OneBtnTitleContentDialog(this, title, getString(R.string.notice_member_level_not_allow), DailyHandleFailDialogListener1()).show()
                "vip_level_not_allow_join_event" ->
                    OneBtnTitleContentDialog(this, title, getString(R.string.notice_vip_level_not_allow), DailyHandleFailDialogListener2()).show()
                else -> showDialog(result.msg)
            }
        } else {
            val listener = object : OnItemClickListener {
                override fun onItemClick() {
                    // Loading is shown again for the reload and stops when the new details arrive.
                    startLoading()
                    getEventDetail()
                }
            }
            OneBtnTitleContentDialog(this, title, getString(R.string.daily_checked_in), listener).show()
        }
    }
}
