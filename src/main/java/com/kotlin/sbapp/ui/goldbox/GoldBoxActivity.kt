/*
 * Shows an event's day settings as a four-column grid and sends a join request for a chosen day.
 * onCreate registers the observers first, then asks the view model for the event list. The
 * event-list response picks the first "signup_v3" entry, stores its id in mEventID and requests
 * that event's detail. The detail response refills mEventDetailSettingList, which the adapter
 * shows. callEventV2 posts the join request, and handleFail turns its result into a notice dialog.
 */
package com.kotlin.sbapp.ui.goldbox

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.databinding.ActivityGoldboxBinding
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.EventDetailResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.zhy.adapter.recyclerview.CommonAdapter
import okhttp3.MultipartBody

class GoldBoxActivity : BaseActivity(), View.OnClickListener {
    // ViewBinding
    private lateinit var viewBinding: ActivityGoldboxBinding
    /**
     * Every network call goes through this view model, and each result comes back on one of the
     * LiveData fields observed in observeViewModel.
     */
    private val viewModel: GoldboxViewModel by viewModels()

    // 本頁面調用的相關資料變數
    private var mEventID: Int = 0
    private var mGameProviderId: Int = 0
    /**
     * The same list instance is handed to SettingAdapter in initView, so the detail observer
     * clears and refills it in place instead of assigning a new list.
     */
    var mEventDetailSettingList: MutableList<EventDetailResult.Data.Setting> =
        mutableListOf()
    /**
     * Assigned only when a detail response arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEventDetailResult: EventDetailResult
    lateinit var mAdapter: CommonAdapter<EventDetailResult.Data.Setting>
    lateinit var mGoldInfoRsult: GoldInfoResult

    private var mGameId: String = ""
    private var mGameName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityGoldboxBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val titleName = getString(R.string.toolbar_title_goldbox)
        settingToolBar(titleName)
        // Observers are attached before initData starts the first request. initView must also have
        // run before getEventDetailResponse fires, because that observer calls the lateinit
        // mAdapter.
        observeViewModel()
        initData()
        initView()
    }


    override fun onClick(v: View?) {
    }

    fun initView() {
        // Four columns; the decoration below is given the same span count of 4 so its spacing
        // matches the grid.
        val layoutManager = GridLayoutManager(this, 4)
        viewBinding.dayRecyclerview.setLayoutManager(layoutManager)
        viewBinding.dayRecyclerview.addItemDecoration(
            GridItemDecoration(
                4,
                resources.getDimension(R.dimen.margin_5).toInt(),
                resources.getDimension(R.dimen.margin_9).toInt(),
                resources.getDimension(R.dimen.margin_9).toInt()
            )
        )
        viewBinding.dayRecyclerview.setNestedScrollingEnabled(false)
        mAdapter = SettingAdapter(this, mEventDetailSettingList)
        viewBinding.dayRecyclerview.setAdapter(mAdapter)
    }

    fun initData() {
        startLoading()
        viewModel.getEvent(getBasicRequestBody())
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) { message ->
            stopLoading()
            // message holds the status code as text at index 0 and the message at index 1. A
            // non-numeric code makes toInt throw. A 403 closes the page after the error is
            // handled.
            handleErrorResponse(message[0].toInt(), message[1])
            if (message[0].toInt() == 403) {
                finish()
            }
        }
        viewModel.getEventResponse.observe(this) {
            // The comparison with true is the same as checking that the list is not empty.
            if (it.data.list.isEmpty() != true) {
                // With no signup_v3 entry, or an empty list, mEventID stays 0, no detail is
                // requested and the loading stops.
                val signupV3Item =
                    it.data.list.firstOrNull { it.type == "signup_v3" }
                        ?: return@observe stopLoading()
                mEventID = signupV3Item.id
                getEventDetail()
            } else {
                stopLoading()
            }
        }
        // Loading stops here for the whole event-list and detail chain that initData started.
        viewModel.getEventDetailResponse.observe(this) {
            stopLoading()
            mEventDetailResult = it
            mEventDetailSettingList.clear()
            mEventDetailSettingList.addAll(it.data.setting)
            mAdapter.notifyDataSetChanged()
        }
        viewModel.joinEventV2Response.observe(this) {
            stopLoading()
            handleFail(it)
        }
    }

    fun settingToolBar(title: String) {
        // title is a non-null String, so this only checks for an empty title; an empty title hides
        // the whole toolbar.
        if (title.isNullOrEmpty()) {
            viewBinding.includeToolbar.root.visibility = View.GONE
        } else {
            viewBinding.includeToolbar.root.visibility = View.VISIBLE
            viewBinding.includeToolbar.toolbarTitle.text = title
            viewBinding.includeToolbar.backArrow.setOnClickListener { finish() }

            //客服圖案傳遞客服連結
            viewBinding.includeToolbar.customerIcon.setOnClickListener(View.OnClickListener {
                val browser = Intent(Intent.ACTION_VIEW)
                // With no customer-service URL the click does nothing; otherwise the URL opens in
                // whatever app handles ACTION_VIEW.
                if (BaseApp.instance?.brandData?.urlInfo?.csUrl == null) {
                    return@OnClickListener
                }
                var csUrl = ""
                BaseApp.instance?.brandData?.urlInfo?.csUrl?.let {
                    csUrl = it
                }
                browser.setData(Uri.parse(csUrl))
                startActivity(browser)
            })
        }
    }

    /**
     * The form fields are code, token (sent as "" when userToken is null), event_id and day_index.
     * The result returns through joinEventV2Response and is handled by handleFail.
     */
    internal fun callEventV2(dayIndex: Int) {
        startLoading()
        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("event_id", mEventID.toString())
            .addFormDataPart("day_index", dayIndex.toString())
            .build()

        viewModel.getJoinEventV2(multipart)
    }

    private fun getEventDetail() {
        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("event_id", mEventID.toString())
            .build()
        viewModel.getEventDetail(multipart)
    }

    /**
     * With status 400, the "join_failure" and "member_level_not_allow_join_event" messages show
     * the member-level notice, and "vip_level_not_allow_join_event" shows the VIP notice. Any
     * other message with status 400 shows nothing, for example status 400 with msg "other". Any
     * status other than 400 shows the "Get bonus." dialog.
     */
    private fun handleFail(result: BaseResult) {
        if (result.status == 400) {
            when (result.msg) {
                "join_failure", "member_level_not_allow_join_event" -> {
                    val title = getString(R.string.text_notice)
                    val message = getString(R.string.notice_member_level_not_allow)
                    val listener: OnItemClickListener = object : OnItemClickListener {
                        override fun onItemClick() {
                        }
                    }
                    val oneBtnDialog = OneBtnTitleContentDialog(this, title, message, listener)
                    oneBtnDialog.show()
                }

                "vip_level_not_allow_join_event" -> {
                    val title = getString(R.string.text_notice)
                    val message = getString(R.string.notice_vip_level_not_allow)
                    val listener: OnItemClickListener = object : OnItemClickListener {
                        override fun onItemClick() {
                        }
                    }
                    val oneBtnDialog = OneBtnTitleContentDialog(this, title, message, listener)
                    oneBtnDialog.show()
                }
            }
        } else {
            val title = getString(R.string.text_notice)
            val message = "Get bonus."
            val listener: OnItemClickListener = object : OnItemClickListener {
                // Confirming reloads the event detail so the grid shows the state after joining.
                override fun onItemClick() {
                    startLoading()
                    getEventDetail()
                }
            }
            val oneBtnDialog = OneBtnTitleContentDialog(this, title, message, listener)
            oneBtnDialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
